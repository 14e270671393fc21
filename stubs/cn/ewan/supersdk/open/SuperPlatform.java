/*
 * Stand-in for the Ewan platform SDK, which is not served: only what the adapters call. Each call
 * that the platform answers answers at once with what its caller set here beforehand; with nothing
 * set, init succeeds, login fails, pay is unpaid and logout leaves the exit to the game's dialog.
 * Calls with no answer are kept for reading.
 */
package cn.ewan.supersdk.open;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SuperPlatform {

	private static final SuperPlatform instance = new SuperPlatform();

	/** Set: init fails with this message. */
	public String initFailure;
	/** The account that signs in at the platform's login screen; none: the login fails. */
	public String account;
	/** Set only by a test's own call: the next pay completes. */
	public boolean paid;
	/** Set: the player confirmed the exit at the platform; none: the game shows its own dialog. */
	public boolean gameExit;

	/** Kept: the listener of the last login, on which the platform reports account switches. */
	public SuperLoginListener loginListener;
	public PayInfo payInfo;
	public final List<CollectInfo> collected = new ArrayList<CollectInfo>();
	/** Kept: the names of the lifecycle, activity-result and exit calls, in order. */
	public final List<String> calls = new ArrayList<String>();

	public static SuperPlatform getInstance() {
		return instance;
	}

	public void init(Activity activity, InitInfo initInfo, SuperInitListener listener) {
		if (initFailure == null) {
			listener.onSuccess();
		} else {
			listener.onFail(initFailure);
		}
	}

	public void login(Activity activity, SuperLoginListener listener) {
		loginListener = listener;
		if (account == null || account.isEmpty()) {
			listener.onLoginFail("no account signed in");
		} else {
			listener.onLoginSuccess(new SuperLogin(account, UUID.randomUUID().toString()));
		}
	}

	public void pay(Activity activity, PayInfo payInfo, SuperPayListener listener) {
		this.payInfo = payInfo;
		if (paid) {
			paid = false;
			listener.onComplete();
		} else {
			listener.onFail("unpaid");
		}
	}

	public void collectData(Activity activity, CollectInfo info) {
		collected.add(info);
	}

	public void logout(Activity activity, SuperLogoutListener listener) {
		if (gameExit) {
			listener.onGameExit();
		} else {
			listener.onGamePopExitDialog();
		}
	}

	public void exit(Activity activity) {
		calls.add("exit");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		calls.add("onActivityResult");
	}

	public void onCreate(Activity activity) {
		calls.add("onCreate");
	}

	public void onRestart(Activity activity) {
		calls.add("onRestart");
	}

	public void onStart(Activity activity) {
		calls.add("onStart");
	}

	public void onResume(Activity activity) {
		calls.add("onResume");
	}

	public void onPause(Activity activity) {
		calls.add("onPause");
	}

	public void onStop(Activity activity) {
		calls.add("onStop");
	}

	public void onDestroy(Activity activity) {
		calls.add("onDestroy");
	}

	public void onNewIntent(Activity activity, Intent intent) {
		calls.add("onNewIntent");
	}
}
