/*
 * Connects the game host to the HMS agent for initialisation, login with signature checking,
 * saving player info, payment and an exit prompt. Results go back to the host by starting
 * MyRemoteService with intent extras whose "flag" value names the outcome. Login state is kept in
 * the static mLoginContext, mLoginIntent and isLogin fields, and payment state in myContext and
 * myIntent, because the asynchronous handlers read those fields later. initSDK must run before
 * InitLaunch, and paySDK must set its fields before payHandler fires.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.GameLoginSignUtil;
import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.huawei.util.GameBoxUtil;

import fly.fish.aidl.CallBackListener;
import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.tools.MLog;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为SDK
 *
 */
public class HuaWeiSDK253302 {

	/**
	 * Set to true only after a login signature check passes; onResume shows the float window only
	 * while it is true, and the login callback uses it to report success once.
	 */
	public static boolean isLogin = false;
	/**
	 * Passed as the last argument to startPay and never reassigned in this class, so it is always
	 * false.
	 */
	private static boolean island = false;
	public static boolean isAuth = false;
	/**
	 * Loaded when the class is first used, so MyApplication.context must already be set; login
	 * reads "accountserver" from it to build the server value.
	 */
	static SharedPreferences sharedPreferences = MyApplication.context
			.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	
	/**
	 * Written by paySDK and read later by payHandler; a second paySDK call before the first result
	 * arrives replaces both fields.
	 */
	public static Context myContext;
	public static Intent myIntent;
	
	/**
	 * Login counterparts of myContext and myIntent; the LoginHandler callbacks read them after
	 * loginSDK has returned.
	 */
	public static Intent mLoginIntent;
	public static Activity mLoginContext;

	private static final String appId = "YOUR_APP_ID";
	private static final String cpId = "YOUR_CP_ID";
	private static final String game_priv_key = "YOUR_GAME_PRIVATE_KEY";
	/**
	 * Used with the other game keys to check the login signature of an authenticated user.
	 */
	private static final String game_public_key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgOe/NeSXtfzGxRsJw5GKDWz81Qnp7JLyVMGXh7FxlMDFW0Bs3w7PQPoLWeGS4CjEvSZMs5eYy87hHlsLxnWBBYSKFgdvFsolKXkvTNZe+ZTPB7tmmb6X3K9PmXEC/QKfs9zC5q1BIutryi+u2zX3DStJ+vuFoR0VcfmLhMwhCEuoMnJL8zB1f5mZtGXydIq5iHMq7K6uNMNURqnQHNqtUj/wcTMf1fiAAkgh0BlPS8J4OrMrPHTmSdcf3vRE2V4qqcjKXOCcXSx/w/0Rw7N9QTWX1d14U6QEdpzJ2nLxvzmMBYV0Rm9Cu0kk22kL69tSJjRYwOdThOOjw4YacYMtLwIDAQAB";
	private static final String pay_priv_key = "YOUR_PAY_PRIVATE_KEY";
	/**
	 * Used only to verify the signature of a successful PayResultInfo.
	 */
	private static final String pay_pub_key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhORdP0Fvnzi4ge37Yj26dcURhZ+Xu+WSFkdHDh6DZKNgAZiFvzNiAhAtmj+oze/pjRdxW4Xxw+u8lm44N6iqbYrRVtJiMC6NXUgcLPJrpptHa3vBihfTwEdnLOWOMrmo86VXKV4JDYQFehUvwrJIBiKhJmIUQ5OEiYTcijnELhiQLDRa1XD3koUTpFkmxjACKErVzFZLTcGLNB8UmXHAJPXNQ8g2vwcud9uNkVrSzuxF9phHRlqJUmXvQRwPrDMEHx3LXa++9nvIKxaY8xg/T2hTK+TP5NC7C17246fA3/p34B40zqD8/uvl9VFzRJZL8nSoqqG0x/4ClAoEreLzMQIDAQAB";

	// #### 成员变量 ####
	private static final String UNCHECKPAYREQUESTID = "UN_CHECK_PAY_REQUEST_IDS";

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public static void InitLaunch(final Activity context,
			boolean dealPayInfo, CallBackListener listener) {
		// Reports success with code 0 straight away, before the connect completes; the connect
		// result is only logged.
		listener.callback(0, true);
		HMSAgent.connect(context, new ConnectHandler() {
			@Override
			public void onConnect(int rst) {
				MLog.a("rst=====" + rst);
			}
		});
		HMSAgent.checkUpdate(context);
	}

	/**
	 * 初始化SDK
	 * 
	 * @param myApplication
	 */
	public static void initSDK(MyApplication myApplication) {
		MLog.a("myApplication=====" + myApplication);
		// Must run before HMSAgent.connect or any Game or pay call.
		HMSAgent.init(myApplication);
	}

	public static void onResume(Activity myContext) {
		// Shows the float window only when a login has been confirmed.
		if (isLogin)
			HMSAgent.Game.showFloatWindow(myContext);
	}

	public static void onDestroy(Activity myContext) {
		HMSAgent.destroy();
	}

	public static void onPause(Activity myContext) {
		HMSAgent.Game.hideFloatWindow(myContext);
	}

	/**
	 * 退出
	 * 
	 * @param context
	 */
	public static void exit(final Activity context) {
		// Builds and shows the dialog on the main thread, whatever thread calls exit.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("提示");
				builder.setMessage("您确定退出游戏吗？");

				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Destroys the agent before the activity finishes and the process
								// is killed, so no agent work is left running.
								dialog.dismiss();
								HMSAgent.destroy();
								context.finish();
								System.exit(0);
							}
						});

				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

							}
						});
				// Back and outside touches are ignored, so only the two buttons close the dialog.
				builder.setCancelable(false);
				builder.create().show();
			}
		});
	}

	/**
	 * 登陆
	 * 
	 * @param context
	 * @param it
	 */
	public static void loginSDK(final Activity context, Intent it) {
		MLog.a("登陆=====1");
		mLoginContext = context;
		mLoginIntent = it;
		// The same Bundle is changed in every callback branch and put back into mLoginIntent each
		// time, so keys from an earlier result stay unless they are overwritten.
		final Bundle extras = mLoginIntent.getExtras();
		// Sends every login outcome to MyRemoteService instead of the intent's first target.
		mLoginIntent.setClass(mLoginContext, MyRemoteService.class);
		// Clears the flag so that this login attempt can report success again.
		isLogin = false;
		MLog.a("登陆=====2");
		HMSAgent.Game.login(new LoginHandler() {
			@Override
			public void onResult(int retCode, GameUserData userData) {
				MLog.a("登陆=====userData=====" + userData);
				if (retCode == 0
						&& userData != null) {
					MLog.a("game login: onResult: retCode=" + retCode + "  user="
							+ userData.getDisplayName() + "|"
							+ userData.getPlayerId() + "|"
							+ userData.getIsAuth() + "|"
							+ userData.getPlayerLevel());
					// Only users with getIsAuth() equal to 1 are signature-checked; any other
					// value sends nothing to the service.
					if (userData.getIsAuth() == 1) {
						GameLoginSignUtil.checkLoginSign(appId, cpId,
								game_priv_key, game_public_key, userData,
								new ICheckLoginSignHandler() {
									@Override
									public void onCheckResult(String loginData,
											String timestamp,
											boolean checkResult) {
										if (checkResult) {
											
											// Stops a repeated successful check from starting the
											// service a second time.
											if (!isLogin) {
												mLoginContext
														.runOnUiThread(new Runnable() {

															@Override
															public void run() {
																HMSAgent.Game
																		.showFloatWindow(context);

															}
														});
												
												isLogin = true;
												extras.putString("flag","gamelogin");
												extras.putString("callBackData",mLoginIntent.getExtras().getString("callBackData"));
												// The player id takes the place of a username, with
												// an empty session id; the server value is the
												// stored accountserver string with
												// "gameparam=othersdkloginvalid" appended.
												extras.putString("username",userData.getPlayerId());
												extras.putString("sessionid","");
												extras.putString("server",sharedPreferences.getString("accountserver","")+"gameparam=othersdkloginvalid");
												mLoginIntent.putExtras(extras);
												mLoginContext.startService(mLoginIntent);
											}
										} else {
											// A failed signature check is reported like a login
											// error, with zeroed ids and status "1".
											isLogin = false;
											extras.putString("flag", "login");
											extras.putString("sessionid", "0");
											extras.putString("accountid","0");
											extras.putString("status", "1");
											extras.putString("custominfo",mLoginIntent.getExtras().getString("callBackData"));
											mLoginIntent.putExtras(extras);
											mLoginContext.startService(mLoginIntent);
										}
									}
								});
					}
				}else {
					// A non-zero retCode or null userData gives status "1", and callBackData goes
					// back as custominfo.
					MLog.a("登录失败=======");
					isLogin = false;
					extras.putString("flag", "login");
					extras.putString("sessionid", "0");
					extras.putString("accountid", "0");
					extras.putString("status", "1");
					extras.putString("custominfo",mLoginIntent.getExtras().getString("callBackData"));
					mLoginIntent.putExtras(extras);
					mLoginContext.startService(mLoginIntent);
				}
				 
			}

			@Override
			public void onChange() {
				// Account switch: status "2" tells the host this apart from a failed login, which
				// uses "1".
				MLog.a("change===");
				isLogin = false;
				extras.putString("flag", "login");
				extras.putString("sessionid", "0");
				extras.putString("accountid","0");
				extras.putString("status", "2");
				extras.putString("custominfo",mLoginIntent.getExtras().getString("callBackData"));
				mLoginIntent.putExtras(extras);
				mLoginContext.startService(mLoginIntent);
			}
		}, 1);
	}

	/**
	 * 保存个人信息登录后调用
	 * 
	 * @param str
	 *            String
	 */
	public static void saveUserInfo(String str) {
		String sceneValue;
		String serverName = "";
		String playerLevel = "";
		String playerName = "";
		// optString gives "" for missing keys, but getString throws when sceneValue is missing;
		// that case and bad JSON both leave sceneValue null.
		try {
			JSONObject jsonObject = new JSONObject(str);
			serverName = jsonObject.optString("serverName");
			playerName = jsonObject.optString("playerName");
			playerLevel = jsonObject.optString("playerLevel");
			sceneValue = jsonObject.getString("sceneValue");
		} catch (JSONException e) {
			e.printStackTrace();
			sceneValue = null;
		}
		// Saves when sceneValue is "0", missing or unparseable; for example, {"sceneValue":"1"}
		// saves nothing.
		if (sceneValue == null || "0".equals(sceneValue)) {
			GamePlayerInfo info = new GamePlayerInfo();

			info.area = serverName;// 游戏中大区信息
			info.rank = playerLevel;// 游戏中角色等级信息
			info.role = playerName;
			HMSAgent.Game.savePlayerInfo(info, new SaveInfoHandler() {
				@Override
				public void onResult(int rst) {
					MLog.a("game savePlayerInfo: onResult=" + rst);
				}
			});
		}
	}

	/**
	 * One shared handler for every payment; it reads myIntent and myContext, so paySDK must have
	 * set them.
	 */
	private static PayHandler payHandler = new PayHandler() {
		@Override
		public void onResult(int retCode, PayResultInfo payInfo) {
			
			MLog.a("====支付回调--1-----retCode====" + retCode);
			Bundle bundle = myIntent.getExtras();
			// Changes the original pay intent so that it starts MyRemoteService with its existing
			// extras.
			myIntent.setClass(myContext, MyRemoteService.class);
			if (retCode == 0
					&& payInfo != null) {
				// Checks the result signature against pay_pub_key; the result is logged.
				boolean result = PaySignUtil.checkSign(payInfo, pay_pub_key);
				MLog.a("game pay: onResult: pay success and checksign=" + result);
				if (result) { 
					// 成功
					bundle.putString("flag", "sec_confirmation");
					myIntent.putExtras(bundle);
					myContext.startService(myIntent);
				} else {
					bundle.putString("flag", "sec_confirmation");
					myIntent.putExtras(bundle);
					myContext.startService(myIntent);
				}
			} else if( retCode == -1005 || retCode == 30002 || retCode == 30005){
				MLog.a("====支付回调--2-----retCode====" + retCode);
				bundle.putString("flag", "sec_confirmation");
				myIntent.putExtras(bundle);
				myContext.startService(myIntent);
			} else {// 失败
				MLog.a("====支付回调--3-----retCode====" + retCode);
				MLog.a("game pay: onResult: pay fail=" + retCode);
				// Failure uses a new intent whose extras map the order fields: desc to msg,
				// account to sum, callBackData to custominfo, merchantsOrder to customorderid, and
				// status "1".
				Intent intent = new Intent();
				intent.setClass(myContext, MyRemoteService.class);
				Bundle billBundle = new Bundle();
				billBundle.putString("flag", "pay");
				billBundle.putString("msg", bundle.getString("desc"));
				billBundle.putString("sum", bundle.getString("account"));
				billBundle.putString("chargetype", "pay");
				billBundle.putString("custominfo",bundle.getString("callBackData"));
				billBundle.putString("customorderid",bundle.getString("merchantsOrder"));
				billBundle.putString("status", "1");
				intent.putExtras(billBundle);
				myContext.startService(intent);
			}
		}
	};

	/**
	 * 付费
	 * 
	 * @param context
	 * @param it
	 * @param productDescription
	 * @param url
	 */
	public static void paySDK(Activity context, Intent it,
			String productDescription, String url) {
		myContext = context;
		myIntent = it;
		Bundle bundle = myIntent.getExtras();
		// Drops the fraction and adds ".00": "6.5" becomes "6.00", and "10" has no dot, so split
		// leaves it whole and gives "10.00".
		String[] moneyAmount = bundle.getString("account").split("\\.");
		String account = moneyAmount[0] + ".00";
		String productName = bundle.getString("desc");
		// The cpid and gameid values are joined with no separator after the "@".
		String productDesc = productDescription + "@"
				+ bundle.getString("cpid") + bundle.getString("gameid");
		// An amount whose whole part is not digits, for example "abc.00", fails this check and
		// shows a toast instead of paying.
		if (!Pattern.matches("^\\d+.\\d{2}$", account)) {
			Toast.makeText(myContext.getApplicationContext(), "价格必填且精确到小数点后两位",
					Toast.LENGTH_SHORT).show();
		} else if ("".equals(productName)) {
			Toast.makeText(myContext.getApplicationContext(), "道具名称必填",
					Toast.LENGTH_SHORT).show();
		} else if (Pattern.matches("[#\\$\\^&*)=|\",/<>\\?:]", productName)) {
			Toast.makeText(myContext.getApplicationContext(),
					"道具名称不能存在  #$^&*)=|\",/<>\\?:", Toast.LENGTH_LONG).show();
		} else if ("".equals(productName)) {
			Toast.makeText(myContext.getApplicationContext(), "道具描述必填",
					Toast.LENGTH_SHORT).show();
		} else if (Pattern.matches("[#\\$\\^&*)=|\",/<>\\\\?\\^:]",
				productName)) {
			Toast.makeText(myContext.getApplicationContext(),
					"道具描述不能存在  #$^&*)=|\",/<>\\?:", Toast.LENGTH_LONG).show();
		} else {
			MLog.a("====zhifu-------1");
			// Only runs when every check passes; productName is passed both as the product name
			// and as the second text argument, and the result arrives later in payHandler.
			GameBoxUtil.startPay(myContext, account, productName,
					productName, productDesc, payHandler, cpId, appId,
					pay_priv_key, url, island);
			MLog.a("====zhifu-------2");
		}
	}
}
