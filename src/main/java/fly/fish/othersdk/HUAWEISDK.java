package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import fly.fish.aidl.CallBackListener;

import unnamed.AuthListener;
import unnamed.IHuaweiPay;
import unnamed.IHwIDOpenSDK;
import unnamed.IPayHandler;

/**
 * Every method here, and the constructor, throws java.lang.Error before reading any argument or
 * field. A call never returns normally, and a catch on Exception will not stop it, since Error is
 * not an Exception.
 */
public class HUAWEISDK {

	/**
	 * All static fields keep their defaults, null or false, because no method body assigns them.
	 */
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

	/**
	 * Creating an instance always throws, just like the static methods.
	 */
	public HUAWEISDK() {
		throw new Error(
				"Unresolved compilation problems: \n\tThe import com.android.huawei cannot be resolved\n\tThe import com.android.huawei cannot be resolved\n\tThe import com.android.huawei cannot be resolved\n\tThe import com.android.huawei cannot be resolved\n\tThe import com.android.huawei cannot be resolved\n\tThe import com.huawei.gamebox.buoy cannot be resolved\n\tThe import com.huawei.gamebox.buoy cannot be resolved\n\tThe import com.huawei.gamebox.buoy cannot be resolved\n\tThe import com.huawei.gamebox.buoy cannot be resolved\n\tThe import com.huawei.gamebox.buoy cannot be resolved\n\tThe import com.huawei.hwid cannot be resolved\n\tThe import com.huawei.hwid cannot be resolved\n\tThe import com.huawei.opensdk cannot be resolved\n\tIHwIDOpenSDK cannot be resolved to a type\n\tIHuaweiPay cannot be resolved to a type\n\tDebugConfig cannot be resolved\n\thwBuoy cannot be resolved or is not a field\n\tBuoyOpenSDK cannot be resolved\n\tOpenSDK cannot be resolved\n\tUserInfo cannot be resolved to a type\n\tThe method dealUserInfo(HashMap<String,String>) of type new UserInfo(){} must override or implement a supertype method\n\tBuoyOpenSDK cannot be resolved\n\tOpenSDK cannot be resolved\n\tRoleInfo cannot be resolved to a variable\n\tRoleInfo cannot be resolved to a variable\n\tRoleInfo cannot be resolved to a variable\n\tRoleInfo cannot be resolved to a variable\n\tBuoyOpenSDK cannot be resolved\n\tAuthListener cannot be resolved to a type\n\tAuthListener cannot be resolved to a type\n\tThe method onUpdateResult(int) of type new AuthListener(){} must override or implement a supertype method\n\tAuthListener cannot be resolved to a variable\n\tAuthListener cannot be resolved to a variable\n\tThe method onCheckResult(int) of type new AuthListener(){} must override or implement a supertype method\n\tAuthListener cannot be resolved to a variable\n\tAuthListener cannot be resolved to a variable\n\tAuthListener cannot be resolved to a variable\n\tOpenSDK cannot be resolved\n\tAuthListener cannot be resolved to a type\n\tAuthListener cannot be resolved to a variable\n\tOpenSDK cannot be resolved\n\tAuthListener cannot be resolved to a type\n\tIPayHandler cannot be resolved to a type\n\tIPayHandler cannot be resolved to a type\n\tIPayHandler cannot be resolved to a type\n\tThe method onFinish(Map<String,String>) of type new IPayHandler(){} must override or implement a supertype method\n\tDebugConfig cannot be resolved\n\tPayParameters cannot be resolved to a variable\n\tPayParameters cannot be resolved to a variable\n\tPayParameters cannot be resolved to a variable\n\tPayParameters cannot be resolved to a variable\n\tPayParameters cannot be resolved to a variable\n\tHuaweiPayUtil cannot be resolved\n\tRsa cannot be resolved\n\tDebugConfig cannot be resolved\n\tDebugConfig cannot be resolved\n\tPayParameters cannot be resolved to a variable\n\tPayParameters cannot be resolved to a variable\n\tDebugConfig cannot be resolved\n\thwBuoy cannot be resolved or is not a field\n\thwBuoy cannot be resolved or is not a field\n\thwBuoy cannot be resolved or is not a field\n\thwBuoy cannot be resolved or is not a field\n\thwBuoy cannot be resolved or is not a field\n\tshowUpdateFlag cannot be resolved or is not a field\n\tOpenHwID cannot be resolved\n\thwBuoy cannot be resolved or is not a field\n\thwBuoy cannot be resolved or is not a field\n\thwBuoy cannot be resolved or is not a field\n");
	}

	/**
	 * Throws before callback is invoked, so a caller waiting on the init callback never gets a
	 * result.
	 */
	public static void InitLaunch(Activity mLoginContext, boolean is_other_sdk,
			CallBackListener callback) {
		throw new Error(
				"Unresolved compilation problem: \n");
	}

	private static void checkAccount(Activity activity) {
		throw new Error(
				"Unresolved compilation problems: \n\tOpenSDK cannot be resolved\n\tAuthListener cannot be resolved to a type\n");
	}

	public static void initSDK(Activity activity) {
		throw new Error(
				"Unresolved compilation problems: \n\tDebugConfig cannot be resolved\n\thwBuoy cannot be resolved or is not a field\n\tBuoyOpenSDK cannot be resolved\n\tOpenSDK cannot be resolved\n\tUserInfo cannot be resolved to a type\n\tThe method dealUserInfo(HashMap<String,String>) of type new UserInfo(){} must override or implement a supertype method\n\tBuoyOpenSDK cannot be resolved\n");
	}

	public static void loginSDK(Activity activity, Intent intent) {
		throw new Error(
				"Unresolved compilation problem: \n\tOpenSDK cannot be resolved\n");
	}

	/**
	 * Throws before the pay flow starts, so MyRemoteService receives no pay result for this
	 * intent.
	 */
	public static void paySDK(Activity activity, final Intent intent,
			String payParams, String reserved) {
		throw new Error(
				"Unresolved compilation problem: \n\tIPayHandler cannot be resolved to a type\n");
	}

	public static void onResume(Activity activity) {
		throw new Error(
				"Unresolved compilation problems: \n\thwBuoy cannot be resolved or is not a field\n\thwBuoy cannot be resolved or is not a field\n");
	}

	public static void onPause(Activity activity) {
		throw new Error(
				"Unresolved compilation problems: \n\thwBuoy cannot be resolved or is not a field\n\thwBuoy cannot be resolved or is not a field\n\thwBuoy cannot be resolved or is not a field\n");
	}

	public static void onDestroy(Activity activity) {
		throw new Error(
				"Unresolved compilation problems: \n\tshowUpdateFlag cannot be resolved or is not a field\n\tOpenHwID cannot be resolved\n\thwBuoy cannot be resolved or is not a field\n\thwBuoy cannot be resolved or is not a field\n\thwBuoy cannot be resolved or is not a field\n");
	}

	public static void saveUserInfo(String custominfo) {
		throw new Error(
				"Unresolved compilation problems: \n\tRoleInfo cannot be resolved to a variable\n\tRoleInfo cannot be resolved to a variable\n\tRoleInfo cannot be resolved to a variable\n\tRoleInfo cannot be resolved to a variable\n\tBuoyOpenSDK cannot be resolved\n");
	}
}
