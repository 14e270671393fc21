/*
 * Reads the channel once in onCreate and keeps it as three flags, because the lifecycle methods
 * need it again later. At most one flag is true, and an unknown channel leaves all three false, so
 * every request and callback then does nothing. Requests are read only from the launching intent
 * in onCreate; onNewIntent merely forwards its intent to Ewan. On a huawei build, MyApplication
 * has already started that SDK before this activity is created.
 */
package fly.fish.asdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fly.fish.aidl.CallBackListener;
import fly.fish.othersdk.EwanSDK;
import fly.fish.othersdk.HuaWeiSDK253302;
import fly.fish.othersdk.JoLoSDK;
import fly.fish.tools.FilesTool;
import fly.fish.tools.MLog;

/**
 * The game launches this activity with the extra "flag" naming its request (init, login, pay,
 * userinfo or exit) and hands it to the adapter of the channel that the publisher names. The
 * activity's lifecycle goes on to that adapter.
 */
public class SkipActivity extends Activity {

	/** The game's role JSON, as its last userinfo request gave it. */
	public static String userInfo = "";

	/**
	 * Fixed in onCreate from the publisher's tag and read again by every lifecycle callback below.
	 */
	private boolean ewan;
	private boolean huawei;
	private boolean jolo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// "ewan_kdygfk" gives "ewan"; a single tag such as "jolo" is kept whole by split.
		String channel = FilesTool.getPublisherStringContent().split("_")[0];
		ewan = "ewan".equals(channel);
		huawei = "huawei".equals(channel);
		jolo = "jolo".equals(channel);

		Intent intent = getIntent();
		String flag = intent.getStringExtra("flag");
		MLog.a("request=" + flag + " channel=" + channel);
		// Init results are only logged; nothing from init is sent back to the game here.
		CallBackListener initListener = new CallBackListener() {
			@Override
			public void callback(int code, boolean flag) {
				MLog.s("init callback=" + code);
			}
		};
		// A missing or unknown flag matches no branch, so the request line above is all that
		// happens.
		if ("init".equals(flag)) {
			if (ewan) EwanSDK.InitLaunch(this, false, initListener);
			if (huawei) HuaWeiSDK253302.InitLaunch(this, false, initListener);
			// The Jolo init takes no listener, so a jolo init never writes an init callback line.
			if (jolo) JoLoSDK.initSDK(this);
		} else if ("login".equals(flag)) {
			if (ewan) EwanSDK.loginSDK(this, intent);
			if (huawei) HuaWeiSDK253302.loginSDK(this, intent);
			if (jolo) JoLoSDK.loginSDK(this, intent);
		} else if ("pay".equals(flag)) {
			// Either extra is null when the game leaves it out; the Ewan adapter takes only the
			// order, not the notify URL.
			String order = intent.getStringExtra("merchantsOrder");
			String notifyUrl = intent.getStringExtra("notifyUrl");
			if (ewan) EwanSDK.paySDK(this, intent, order);
			if (huawei) HuaWeiSDK253302.paySDK(this, intent, order, notifyUrl);
			if (jolo) JoLoSDK.paySDK(this, intent, order, notifyUrl);
		} else if ("userinfo".equals(flag)) {
			// Stored before the hand-off so later calls can read it: Ewan's pay takes its server
			// id from this field and Ewan's exit report takes its role from it, so userinfo should
			// precede those. A missing extra stores null. Jolo gets no role report.
			userInfo = intent.getStringExtra("userInfo");
			if (ewan) EwanSDK.submitData(userInfo);
			if (huawei) HuaWeiSDK253302.saveUserInfo(userInfo);
		} else if ("exit".equals(flag)) {
			// Only Ewan and Huawei handle exit, each through its own confirm dialog; on a jolo
			// build an exit request does nothing.
			if (ewan) EwanSDK.exit(this);
			if (huawei) HuaWeiSDK253302.exit(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Ewan receives every lifecycle step. Huawei receives only resume, pause and destroy,
		// which show and hide its float window. Jolo receives only destroy, which releases its
		// SDK.
		if (ewan) EwanSDK.onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (ewan) EwanSDK.onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (ewan) EwanSDK.onResume(this);
		if (huawei) HuaWeiSDK253302.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (ewan) EwanSDK.onPause(this);
		if (huawei) HuaWeiSDK253302.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (ewan) EwanSDK.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (ewan) EwanSDK.onDestroy(this);
		if (huawei) HuaWeiSDK253302.onDestroy(this);
		if (jolo) JoLoSDK.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (ewan) EwanSDK.onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (ewan) EwanSDK.onActivityResult(requestCode, resultCode, data);
	}
}
