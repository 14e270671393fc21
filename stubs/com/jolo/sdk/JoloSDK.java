/*
 * Stand-in for the JoLo platform SDK, which is not served: only what JoLoSDK calls. A call that
 * the platform answers answers at once with what its caller set here beforehand; with nothing set,
 * login fails and pay is unpaid. Only a test's own call sets a paid answer.
 */
package com.jolo.sdk;

import android.app.Activity;

import java.util.UUID;

public class JoloSDK {

	public interface LoginListener {

		void onLoginSuccess(String userId, String session);

		void onLoginFail(String msg);
	}

	public interface PayListener {

		void onComplete();

		/** Unpaid: failed or cancelled. */
		void onFail(String msg);
	}

	/** The account that signs in at the platform's login screen; none: the login fails. */
	public static String account;
	/** Set only by a test's own call: the next pay completes. */
	public static boolean paid;

	/** Kept: the game code of init, and the order and notify url of the last pay. */
	public static String gameCode;
	public static String orderId;
	public static String notifyUrl;
	public static boolean released;

	public static void initJoloSDK(Activity activity, String gameCode) {
		JoloSDK.gameCode = gameCode;
		released = false;
	}

	public static void login(Activity activity, LoginListener listener) {
		if (account == null || account.isEmpty()) {
			listener.onLoginFail("no account signed in");
		} else {
			listener.onLoginSuccess(account, UUID.randomUUID().toString());
		}
	}

	public static void pay(Activity activity, String amount, String productName, String orderId,
			String notifyUrl, PayListener listener) {
		JoloSDK.orderId = orderId;
		JoloSDK.notifyUrl = notifyUrl;
		if (paid) {
			paid = false;
			listener.onComplete();
		} else {
			listener.onFail("unpaid");
		}
	}

	public static void releaseJoloSDK() {
		released = true;
	}
}
