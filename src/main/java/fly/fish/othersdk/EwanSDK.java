/*
 * Bridges the game's login, payment, role-data and exit calls to SuperPlatform. Each SDK callback
 * becomes an Intent started against MyRemoteService, and the "flag" extra (login, gamelogin,
 * sec_confirmation or pay) tells that service what happened. InitLaunch runs first: it registers
 * the activity with SuperPlatform and stores it in mLogin, which submitData and exitbmitData later
 * use as their Activity. Role details parsed by submitData are cached in static fields so
 * exitbmitData can report the same role on exit, and serverid is also overwritten by paySDK. The
 * host activity forwards its lifecycle events and activity results through the matching static
 * methods.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ewan.supersdk.open.CollectInfo;
import cn.ewan.supersdk.open.InitInfo;
import cn.ewan.supersdk.open.PayInfo;
import cn.ewan.supersdk.open.SuperCollectRoleData;
import cn.ewan.supersdk.open.SuperInitListener;
import cn.ewan.supersdk.open.SuperLogin;
import cn.ewan.supersdk.open.SuperLoginListener;
import cn.ewan.supersdk.open.SuperLogoutListener;
import cn.ewan.supersdk.open.SuperPayListener;
import cn.ewan.supersdk.open.SuperPlatform;

import fly.fish.aidl.CallBackListener;
import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.asdk.SkipActivity;
import fly.fish.tools.FilesTool;
import fly.fish.tools.MLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class EwanSDK {

	/**
	 * Set by InitLaunch and replaced on each loginSDK call; the role-data reports and the exit
	 * report pass it to SuperPlatform, so one of those two calls has to come first.
	 */
	private static Activity mLogin;
	private static String serverid = "";
	private static String appId = "YOUR_APP_ID";
	private static String packetID = "YOUR_PACKET_ID";
	private static String signKey = "YOUR_SIGN_KEY";
	/**
	 * Role fields are filled by submitData and read back by exitbmitData; until submitData parses
	 * them they stay empty, with level 0.
	 */
	private static String roleId = "";
	private static String servername = "";
	private static String rolename = "";
	private static int rolelevel = 0;

	public static void InitLaunch(final Activity activity,
			boolean is_other_sdk, final CallBackListener callback) {
		mLogin = activity;

		// 启动对易玩平台进行初始化
		SuperPlatform.getInstance().onCreate(activity);

		InitInfo initInfo = new InitInfo();
		initInfo.setAppId(appId);
		initInfo.setSignKey(signKey);
		initInfo.setPacketid(packetID);
		initInfo.setDebugMode(1);// 测试模式 1

		// Both outcomes report through callback.callback with true as the second argument: the
		// first argument is 0 on success and 1 on failure, and the failure message is dropped.
		SuperPlatform.getInstance().init(activity, initInfo,
				new SuperInitListener() {

					@Override
					public void onSuccess() {
						// 初始化成功
						callback.callback(0, true);
					}

					@Override
					public void onFail(String msg) {
						// 初始化失败
						callback.callback(1, true);
					}
				});
	}

	public static void loginSDK(final Activity mLogin, final Intent intent) {

		EwanSDK.mLogin = mLogin;
		// The caller's intent is retargeted at MyRemoteService so every login callback below can
		// start that service with it.
		intent.setClass(mLogin, MyRemoteService.class);
		// One extras Bundle is read here and shared by all the callbacks, so keys put by an
		// earlier callback, such as username, remain for later ones; each callback copies it back
		// with putExtras before starting the service.
		final Bundle extras = intent.getExtras();

		SuperPlatform.getInstance().login(mLogin, new SuperLoginListener() {

			@Override
			public void onNoticeGameToSwitchAccount() {
				// 通知游戏切换账号
				extras.putString("flag", "login");
				extras.putString("sessionid", "0");
				extras.putString("accountid", "0");
				extras.putString("status", "2");
				extras
						.putString("custominfo", intent.getExtras().getString(
								"callBackData"));
				intent.putExtras(extras);
				mLogin.startService(intent);
			}

			@Override
			public void onSwitchAccountSuccess(SuperLogin superLogin) {
				// 切换账号成功
				final String openid = superLogin.getOpenid();
				final String token = superLogin.getToken();

				// 2秒后以新账号登录
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					public void run() {
						timer.cancel();
						extras.putString("flag", "gamelogin");
						extras.putString("username", openid);
						extras.putString("sessionid", token);
						extras.putString("callBackData", intent.getExtras()
								.getString("callBackData"));
						// server is the account server URL stored under accountserver in the
						// user_info preferences with gameparam=othersdkloginvalid appended; with
						// nothing stored it is just that suffix. onLoginSuccess builds the same
						// value.
						extras
								.putString(
										"server",
										MyApplication.context
												.getSharedPreferences(
														"user_info",
														Context.MODE_PRIVATE)
												.getString("accountserver", "")
												+ "gameparam=othersdkloginvalid");
						intent.putExtras(extras);
						mLogin.startService(intent);
					}
				}, 2000);

				extras.putString("flag", "login");
				extras.putString("sessionid", "0");
				extras.putString("accountid", "0");
				extras.putString("status", "2");
				extras
						.putString("custominfo", intent.getExtras().getString(
								"callBackData"));
				intent.putExtras(extras);
				mLogin.startService(intent);

			}

			@Override
			public void onLoginSuccess(SuperLogin superLogin) {
				// 直接登录成功

				String openid = superLogin.getOpenid();
				String token = superLogin.getToken();

				// A direct login goes straight to the gamelogin report, with the openid as
				// username and the token as sessionid, and no delay.
				extras.putString("flag", "gamelogin");
				extras.putString("username", openid);
				extras.putString("sessionid", token);
				extras.putString("callBackData", intent.getExtras().getString(
						"callBackData"));
				extras
						.putString(
								"server",
								MyApplication.context.getSharedPreferences(
										"user_info",
										Context.MODE_PRIVATE).getString(
										"accountserver", "")
										+ "gameparam=othersdkloginvalid");

				intent.putExtras(extras);
				mLogin.startService(intent);
			}

			@Override
			public void onLoginFail(String msg) {
				// 登录失败

				extras.putString("flag", "login");
				extras.putString("sessionid", "0");
				extras.putString("accountid", "0");
				extras.putString("status", "1");
				extras
						.putString("custominfo", intent.getExtras().getString(
								"callBackData"));
				intent.putExtras(extras);
				mLogin.startService(intent);
			}

			@Override
			public void onLoginCancel() {
				// 登录取消

				extras.putString("flag", "login");
				extras.putString("sessionid", "0");
				extras.putString("accountid", "0");
				extras.putString("status", "1");
				extras
						.putString("custominfo", intent.getExtras().getString(
								"callBackData"));
				intent.putExtras(extras);
				mLogin.startService(intent);
			}
		});
	}

	public static void paySDK(final Activity act, final Intent intent,
			String custominfo) {
		final Bundle bundle = intent.getExtras();

		String desc = bundle.getString("desc");
		// account stays 0 when the account extra is missing or not an integer, which makes the
		// price and the default product number 0.
		int account = 0;
		try {
			account = Integer.parseInt(bundle.getString("account"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// serverId comes from the cached SkipActivity.userInfo JSON. If parsing fails, the value
		// left by an earlier paySDK or submitData call is kept, and an empty result falls back to
		// "1".
		try {
			serverid = new JSONObject(SkipActivity.userInfo)
					.getString("serverId");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (serverid == null || "".equals(serverid)) {
			serverid = "1";
		}
		PayInfo payInfo = new PayInfo();
		payInfo.setPrice(account);
		payInfo.setServerId(serverid);
		payInfo.setProductName(desc);
		// The default product number is ten per unit of account: account 6 gives 60. The publisher
		// checks below may replace it.
		payInfo.setProductNumber(account * 10);

		String publisher_str = FilesTool.getPublisherStringContent();
		// For kdygfk, account 25 sells one item. 4999 and 9999 become 50000 and 100000, and 1998
		// gives (1998+2)*10 = 20000. Other amounts keep account*10.
		if (publisher_str.contains("kdygfk")) {
			if (account == 25) {
				payInfo.setProductNumber(1);
			} else if (account == 4999 || account == 9999) {
				payInfo.setProductNumber((account + 1) * 10);
			} else if (account == 1998) {
				payInfo.setProductNumber((account + 2) * 10);
			}
		} else if (publisher_str.contains("jdzc")) {
			// For jdzc, fee points 1 to 6 sell one item under desc. Any other fee point, including
			// 0 when feepoint cannot be parsed, sells account*10 under the name 宝石.
			int feepoint = 0;
			try {
				feepoint = Integer.parseInt(bundle.getString("feepoint"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (feepoint >= 1 && feepoint <= 6) {
				payInfo.setProductNumber(1);
			} else {
				payInfo.setProductNumber(account * 10);
				payInfo.setProductName("宝石");
			}
		} else if (publisher_str.contains("czzj")) {
			// For czzj every branch sells one item and only the name changes. With account 30, fee
			// points 1–2 give "30元月卡" and 9–13 give "30元礼包"; anything else, including an
			// unparsable 0, gives "300钻石".
			int feepoint = 0;
			try {
				feepoint = Integer.parseInt(bundle.getString("feepoint"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			MLog.a("=czzj===="+feepoint);
			if (feepoint == 1 || feepoint == 2) {
				payInfo.setProductNumber(1);
				payInfo.setProductName(account + "元月卡");
			} else if (feepoint >= 9 && feepoint <= 13) {
				payInfo.setProductNumber(1);
				payInfo.setProductName(account + "元礼包");
			} else {
				payInfo.setProductNumber(1);
				payInfo.setProductName(account * 10 + "钻石");
			}
		}
		payInfo.setCutsomInfo(custominfo);
		// Success reuses the caller's intent and bundle with flag sec_confirmation, so the service
		// receives every original extra. Failure and cancel build a fresh intent holding only the
		// mapped pay fields, with status 1.
		SuperPlatform.getInstance().pay(act, payInfo, new SuperPayListener() {
			// 支付成功
			@Override
			public void onComplete() {
				intent.setClass(act, MyRemoteService.class);
				bundle.putString("flag", "sec_confirmation");
				intent.putExtras(bundle);
				act.startService(intent);
			}

			// 支付失败
			@Override
			public void onFail(String msg) {
				Intent intent = new Intent();
				intent.setClass(act, MyRemoteService.class);
				Bundle bundle1 = new Bundle();
				bundle1.putString("flag", "pay");
				// desc, account, callBackData and merchantsOrder from the original extras become
				// msg, sum, custominfo and customorderid.
				bundle1.putString("msg", bundle.getString("desc"));
				bundle1.putString("sum", bundle.getString("account"));
				bundle1.putString("chargetype", "pay");
				bundle1.putString("custominfo", bundle.getString("callBackData"));
				bundle1.putString("customorderid", bundle
						.getString("merchantsOrder"));
				bundle1.putString("status", "1");
				intent.putExtras(bundle1);
				act.startService(intent);
			}

			// 支付取消
			@Override
			public void onCancel() {
				Intent intent = new Intent();
				intent.setClass(act, MyRemoteService.class);
				Bundle bundle1 = new Bundle();
				bundle1.putString("flag", "pay");
				bundle1.putString("msg", bundle.getString("desc"));
				bundle1.putString("sum", bundle.getString("account"));
				bundle1.putString("chargetype", "pay");
				bundle1.putString("custominfo", bundle.getString("callBackData"));
				bundle1.putString("customorderid", bundle
						.getString("merchantsOrder"));
				bundle1.putString("status", "1");
				intent.putExtras(bundle1);
				act.startService(intent);
			}
		});
	}

	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Activity results are passed to SuperPlatform unchanged.
		SuperPlatform.getInstance().onActivityResult(requestCode, resultCode,
				data);
	}

	// 创建角色表单
	public static void createsubmitData(Activity activity, String serverId,
			String serverName, String roleId, String roleName, int roleLevel,
			Map<String, String> map) {
		CollectInfo createInfo = new CollectInfo(SuperCollectRoleData
				.getCollectRoleDataType(SuperCollectRoleData.createRole),
				serverId, serverName, roleId, roleName, roleLevel,
				"create role", map);

		SuperPlatform.getInstance().collectData(activity, createInfo);
	}

	// 玩家等级上升时
	public static void lvupsubmitData(Activity activity, String serverId,
			String serverName, String roleId, String roleName, int roleLevel,
			Map<String, String> map) {
		CollectInfo levelUpInfo = new CollectInfo(SuperCollectRoleData
				.getCollectRoleDataType(SuperCollectRoleData.lvUpRole),
				serverId, serverName, roleId, roleName, roleLevel,
				"role level up", map);
		SuperPlatform.getInstance().collectData(activity, levelUpInfo);
	}

	/**
	 * Fields are read in order. A JSONException part-way keeps the values parsed before it, leaves
	 * the later fields at their previous values and leaves sceneValue null.
	 */
	public static void submitData(String data) {
		String sceneValue = null;
		try {
			JSONObject object = new JSONObject(data);
			serverid = object.getString("serverId");
			servername = object.getString("serverName");
			roleId = object.getString("playerId");
			rolename = object.getString("playerName");
			rolelevel = Integer.parseInt(object.getString("playerLevel"));
			sceneValue = object.getString("sceneValue");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 创建map对象，如果有其余属性数据栏位想要收集可在此添加向易玩平台提供
		Map<String, String> map = new HashMap<String, String>();

		// sceneValue picks the report: null or "0" is a role login, "1" a role creation and "2" a
		// level-up; any other value sends nothing.
		if (sceneValue == null || "0".equals(sceneValue)) {
			// 角色登录时
			CollectInfo loginInfo = new CollectInfo(SuperCollectRoleData
					.getCollectRoleDataType(SuperCollectRoleData.loginRole),
					serverid, servername, roleId, rolename, rolelevel,
					"role login", map);
			SuperPlatform.getInstance().collectData(mLogin, loginInfo);
		} else if ("1".equals(sceneValue)) {
			// 创建角色时
			createsubmitData(mLogin, serverid, servername, roleId, rolename,
					rolelevel, map);
		} else if ("2".equals(sceneValue)) {
			// 等级上升时
			lvupsubmitData(mLogin, serverid, servername, roleId, rolename,
					rolelevel, map);
		}
	}

	public static void exitbmitData() {
		// Reports only when user info is cached. It sends whatever role fields submitData last
		// stored, with the serverid that paySDK may have overwritten since.
		if (SkipActivity.userInfo != null && !"".equals(SkipActivity.userInfo)) {
			// 角色退出时
			Map<String, String> map = new HashMap<String, String>();
			CollectInfo logoutInfo = new CollectInfo(SuperCollectRoleData
					.getCollectRoleDataType(SuperCollectRoleData.exitRole),
					serverid, servername, roleId, rolename, rolelevel,
					"exit role", map);
			SuperPlatform.getInstance().collectData(mLogin, logoutInfo);
		}

	}

	/**
	 * Each lifecycle method passes the activity straight to the SuperPlatform method of the same
	 * name.
	 */
	public static void onRestart(Activity activity) {
		SuperPlatform.getInstance().onRestart(activity);
	}

	public static void onStart(Activity activity) {
		SuperPlatform.getInstance().onStart(activity);

	}

	public static void onResume(Activity activity) {
		SuperPlatform.getInstance().onResume(activity);
	}

	public static void onPause(Activity activity) {
		SuperPlatform.getInstance().onPause(activity);
	}

	public static void onStop(Activity activity) {
		SuperPlatform.getInstance().onStop(activity);
	}

	public static void onDestroy(Activity activity) {
		SuperPlatform.getInstance().onDestroy(activity);
	}

	public static void onNewIntent(Activity activity, Intent intent) {
		SuperPlatform.getInstance().onNewIntent(activity, intent);
	}

	public static void exit(final Activity activity) {
		// Exit goes through SuperPlatform.logout: onGameExit exits at once and onGamePopExitDialog
		// asks first. Both exit paths report the exit role data, then call SuperPlatform.exit,
		// finish the activity and end the process with System.exit(0).
		SuperPlatform.getInstance().logout(activity,
				new SuperLogoutListener() {

					@Override
					public void onGameExit() {

						EwanSDK.exitbmitData();

						SuperPlatform.getInstance().exit(activity);
						activity.finish();
						System.exit(0);
					}

					@Override
					public void onGamePopExitDialog() {

						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setTitle("温馨提示");
						builder.setMessage("您确定退出游戏吗？");
						builder.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {

										EwanSDK.exitbmitData();

										dialog.dismiss();

										SuperPlatform.getInstance().exit(
												activity);
										activity.finish();
										System.exit(0);
									}
								});
						builder.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										// Cancel only closes the dialog and the game keeps
										// running.
										dialog.dismiss();
									}
								});
						// 设置此对话框是否可以取消，true表示用户可点击对话框以外的地方取消对话框，false则表示不可以
						builder.setCancelable(false);
						builder.create().show();

					}
				});

	}
}
