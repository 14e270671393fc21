/*
 * Forwards the game's SDK calls to HuaWeiSDK253302. InitLaunch, loginSDK, paySDK, saveUserInfo and
 * the three lifecycle hooks pass their arguments through unchanged. initSDK instead passes the
 * activity's Application cast to MyApplication. checkAccount has an empty body, and none of the
 * methods here reads or writes the static fields.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import fly.fish.aidl.CallBackListener;
import fly.fish.asdk.MyApplication;

import unnamed.AuthListener;
import unnamed.IHuaweiPay;
import unnamed.IHwIDOpenSDK;
import unnamed.IPayHandler;

/**
 * The older Huawei adapter: each of its methods calls the one of the same name in
 * HuaWeiSDK253302.
 */
public class HUAWEISDK {

	private static final String TAG = null;
	private static AuthListener authListener;
	static SharedPreferences sharedPreferences;
	static IHwIDOpenSDK hwIDOpenSDKInstance;
	static IHuaweiPay payHelper;
	static boolean island;
	public static Activity mLoginContext;
	public static Intent mLoginIntent;
	public static Context myContext;
	public static Intent myIntent;
	public static boolean isloginback;
	public static boolean isPayCallBack;
	public static boolean isLogin;
	private static IPayHandler payHandler;
	/* 渠道信息 */
	private static String BUO_ID;
	private static String BUO_SECRET;
	private static String userName;
	private static String applicationID;
	private static String PAY_RSA_PRIVATE;
	private static String PAY_RSA_PUBLIC;

	public HUAWEISDK() {
	}

	public static void InitLaunch(Activity mLoginContext, boolean is_other_sdk,
			CallBackListener callback) {
		HuaWeiSDK253302.InitLaunch(mLoginContext, is_other_sdk, callback);
	}

	private static void checkAccount(Activity activity) {
	}

	public static void initSDK(Activity activity) {
		// The cast throws ClassCastException unless the app's Application class is MyApplication.
		HuaWeiSDK253302.initSDK((MyApplication) activity.getApplication());
	}

	public static void loginSDK(Activity activity, Intent intent) {
		HuaWeiSDK253302.loginSDK(activity, intent);
	}

	public static void paySDK(Activity activity, final Intent intent,
			String payParams, String reserved) {
		// payParams and reserved are handed over unchanged; any parsing of them happens in
		// HuaWeiSDK253302.
		HuaWeiSDK253302.paySDK(activity, intent, payParams, reserved);
	}

	public static void onResume(Activity activity) {
		HuaWeiSDK253302.onResume(activity);
	}

	public static void onPause(Activity activity) {
		HuaWeiSDK253302.onPause(activity);
	}

	public static void onDestroy(Activity activity) {
		HuaWeiSDK253302.onDestroy(activity);
	}

	public static void saveUserInfo(String custominfo) {
		HuaWeiSDK253302.saveUserInfo(custominfo);
	}
}
