/*
 * Bridges JoloSDK login and payment to MyRemoteService. Each outcome is forwarded as an Intent
 * whose "flag" extra tells the service what happened. On login success the user id and session go
 * into static fields, are signed with an HMAC and are sent with the account-server address for
 * validation. initSDK must run before login or pay, and onDestroy releases the SDK. The session
 * and userId fields are shared state that each successful login overwrites.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.jolo.sdk.JoloSDK;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class JoLoSDK {
	private static String cp_PRIVATE_KEY = "YOUR_CP_PRIVATE_KEY";
	private static String gameCode = "YOUR_GAME_CODE";
	private static String session;
	/**
	 * Read when the class is loaded, so MyApplication.context must already be set before JoLoSDK
	 * is first touched.
	 */
	static SharedPreferences sharedPreferences = MyApplication.context
			.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	private static String userId;

	public JoLoSDK() {
	}

	public static void initSDK(Activity v) {
		JoloSDK.initJoloSDK(v, gameCode);
	}

	public static void loginSDK(final Activity v, final Intent i) {
		// The caller's intent is retargeted at the service and reused, so its existing extras,
		// callBackData included, travel along with the keys added below.
		i.setClass(v, MyRemoteService.class);
		final Bundle extras = i.getExtras();

		JoloSDK.login(v, new JoloSDK.LoginListener() {

			@Override
			public void onLoginSuccess(String userid, String sesid) {
				// The fields are set first because the extras and sign() below read userId and
				// session rather than the callback arguments.
				setUserId(userid);
				setSession(sesid);
				extras.putString("flag", "gamelogin");
				extras.putString("username", userId);
				extras.putString("sessionid", session);
				extras.putString("sign", sign(userId, session));
				extras.putString("callBackData", i.getExtras().getString("callBackData"));
				// The stored accountserver value gets the query fragment appended. For example
				// "x?" becomes "x?gameparam=othersdkloginvalid", and it is just the fragment when
				// nothing is stored.
				extras.putString("server", sharedPreferences.getString("accountserver", "")
						+ "gameparam=othersdkloginvalid");
				i.putExtras(extras);
				v.startService(i);
			}

			@Override
			public void onLoginFail(String msg) {
				// Failure is reported under flag "login" with zero session and account and status
				// "1", echoing callBackData back as custominfo.
				extras.putString("flag", "login");
				extras.putString("sessionid", "0");
				extras.putString("accountid", "0");
				extras.putString("status", "1");
				extras.putString("custominfo", i.getExtras().getString("callBackData"));
				i.putExtras(extras);
				v.startService(i);
			}
		});
	}

	public static void onDestroy() {
		JoloSDK.releaseJoloSDK();
	}

	public static void paySDK(final Activity v, final Intent i, String gaoorderId, String save) {
		final Bundle bundle = i.getExtras();

		JoloSDK.pay(v, bundle.getString("account"), bundle.getString("desc"), gaoorderId, save,
				new JoloSDK.PayListener() {

					@Override
					public void onComplete() {
						// Completion does not report success itself; it hands the original pay
						// extras to the service under flag sec_confirmation.
						i.setClass(v, MyRemoteService.class);
						bundle.putString("flag", "sec_confirmation");
						i.putExtras(bundle);
						v.startService(i);
					}

					@Override
					public void onFail(String msg) {
						// Failure builds a fresh intent carrying only these keys, so extras
						// outside this list do not reach the service.
						Intent intent = new Intent();
						intent.setClass(v, MyRemoteService.class);
						Bundle bundle1 = new Bundle();
						bundle1.putString("flag", "pay");
						bundle1.putString("msg", bundle.getString("desc"));
						bundle1.putString("sum", bundle.getString("account"));
						bundle1.putString("chargetype", "pay");
						bundle1.putString("custominfo", bundle.getString("callBackData"));
						bundle1.putString("customorderid", bundle.getString("merchantsOrder"));
						bundle1.putString("status", "1");
						intent.putExtras(bundle1);
						v.startService(intent);
					}
				});
	}

	public static void setSession(String session) {
		JoLoSDK.session = session;
	}

	public static void setUserId(String userId) {
		JoLoSDK.userId = userId;
	}

	/**
	 * An HMAC-SHA256 of userid and sesid made with cp_PRIVATE_KEY, in Base64.
	 */
	private static String sign(String userid, String sesid) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(cp_PRIVATE_KEY.getBytes(StandardCharsets.UTF_8),
					"HmacSHA256"));
			byte[] signature = mac.doFinal((userid + sesid).getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(signature);
		} catch (GeneralSecurityException e) {
			// Any GeneralSecurityException, such as a missing algorithm, becomes unchecked and
			// propagates out of onLoginSuccess before the service is started.
			throw new IllegalStateException(e);
		}
	}
}
