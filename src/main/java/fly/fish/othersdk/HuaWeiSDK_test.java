/*
 * Connects a host game to HMS game services. Initialization reports success to the caller right
 * away and then connects HMS. Login is started on the UI thread, and for authenticated players the
 * login signature is checked. The floating window follows the activity's pause and resume. Player
 * info parsed from JSON is saved. Apart from the init callback, every result only reaches the log.
 * All methods are static and share only the constant credentials.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.GameLoginSignUtil;
import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;

import fly.fish.aidl.CallBackListener;
import fly.fish.tools.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaWeiSDK_test {

	private static final String UNCHECKPAYREQUESTID = "UN_CHECK_PAY_REQUEST_IDS";
	private static final String appId="YOUR_APP_ID";
	private static final String cpId="YOUR_CP_ID";	
	private static final String game_priv_key="YOUR_GAME_PRIVATE_KEY";
	private static final String game_public_key="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgOe/NeSXtfzGxRsJw5GKDWz81Qnp7JLyVMGXh7FxlMDFW0Bs3w7PQPoLWeGS4CjEvSZMs5eYy87hHlsLxnWBBYSKFgdvFsolKXkvTNZe+ZTPB7tmmb6X3K9PmXEC/QKfs9zC5q1BIutryi+u2zX3DStJ+vuFoR0VcfmLhMwhCEuoMnJL8zB1f5mZtGXydIq5iHMq7K6uNMNURqnQHNqtUj/wcTMf1fiAAkgh0BlPS8J4OrMrPHTmSdcf3vRE2V4qqcjKXOCcXSx/w/0Rw7N9QTWX1d14U6QEdpzJ2nLxvzmMBYV0Rm9Cu0kk22kL69tSJjRYwOdThOOjw4YacYMtLwIDAQAB";
	private static final String pay_priv_key="YOUR_PAY_PRIVATE_KEY";
	private static final String pay_pub_key="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhORdP0Fvnzi4ge37Yj26dcURhZ+Xu+WSFkdHDh6DZKNgAZiFvzNiAhAtmj+oze/pjRdxW4Xxw+u8lm44N6iqbYrRVtJiMC6NXUgcLPJrpptHa3vBihfTwEdnLOWOMrmo86VXKV4JDYQFehUvwrJIBiKhJmIUQ5OEiYTcijnELhiQLDRa1XD3koUTpFkmxjACKErVzFZLTcGLNB8UmXHAJPXNQ8g2vwcud9uNkVrSzuxF9phHRlqJUmXvQRwPrDMEHx3LXa++9nvIKxaY8xg/T2hTK+TP5NC7C17246fA3/p34B40zqD8/uvl9VFzRJZL8nSoqqG0x/4ClAoEreLzMQIDAQAB";

	/**
	 * The caller gets 0/true before HMSAgent.connect is even started, and the connect code rst is
	 * only logged, so back never reflects the connect outcome.
	 */
	public static void InitLaunch(final Activity activity,boolean isDebug,final CallBackListener back ){
		MLog.a("InitLaunch====初始化====1");

		MLog.s("初始化成功***************");
		back.callback(0, true);
		HMSAgent.connect(activity, new ConnectHandler() {
			
			@Override
			public void onConnect(int rst) {
				MLog.a("HMS connect end:" + rst);
			}
		});
				
	}
	
	public static  void loginSDK( final Activity v, Intent i)
	{
		MLog.s("登录===============1");
		
		 MLog.a("game login: begin");		       
	     // The login call and its result handling are posted to the activity's UI thread rather
	     // than run on the caller's thread.
	     v.runOnUiThread(new Runnable(){
	    	 @Override
		       public void run() {
	    		
	    	        HMSAgent.Game.login(new LoginHandler(){
	    	    	    @Override
	    		        public void onResult(int retCode, GameUserData user) {
	    	    	    	// A result counts as a login only when retCode is 0 and a user object
	    	    	    	// came back; any other combination just logs retCode and goes no
	    	    	    	// further.
	    	    	    	if (retCode == 0 && user != null) {
	    	    	    		
	    	    	    		MLog.a("game login: onResult: retCode=" + retCode + "  user=" + user.getDisplayName() + "|" + user.getPlayerId() + "|" + user.getIsAuth() + "|" + user.getPlayerLevel());
	    			            
	    			            // only authenticated logins have their signature verified
	    			            if (user.getIsAuth() == 1) {
	    			            	// The check uses this class's appId, cpId and game key pair.
	    			            	// Its result is only logged, so a failed check does not undo
	    			            	// or report against the login.
	    			            	GameLoginSignUtil.checkLoginSign(appId, cpId, game_priv_key, game_public_key, user, new ICheckLoginSignHandler(){
										@Override
										public void onCheckResult(String retCode,
												String resultDesc,
												boolean isCheckSuccess) {
											
											MLog.a("game login check sign: onResult: retCode=" + retCode + "  resultDesc=" + resultDesc + "  isCheckSuccess=" + isCheckSuccess);
											
										}
	    			            	});
	    			            }
	    	    	    	}
	    	    	    	else
	    	    	    	{
	    	    	    		MLog.a("game login: onResult: retCode=" + retCode);
	    	    	    		
	    	    	    	}
	    	    	    }

						@Override
						public void onChange() {
							// A changed login is only logged; nothing is re-run or cleared here.
							MLog.a("game login: login changed!");
						}
	    	        }, 1);
	       }
	       });
		
	}
	/**
	 * Hiding the float window on pause and showing it on resume keeps it tied to the activity
	 * being in the foreground, so both must be called from the matching lifecycle callbacks.
	 */
	public static void onPause( Activity v)
	{
		HMSAgent.Game.hideFloatWindow(v);
	}
	public static void onResume( Activity v)
	{
		HMSAgent.Game.showFloatWindow(v);
	}
	public static  void saveUserInfo(String jsonInfo)
	{

		// sceneValue starts as null so that a missing or unparsable field still leads to a save
		// below.
		String sceneValue =null;
		String serverName = "";
		String playerName = "";
		String playerLevel = "";
		// optString turns absent keys into "". getString throws when sceneValue is missing, but it
		// is read last, so earlier values survive. Unparsable JSON leaves all three as "" and
		// sceneValue null.
		try {
			JSONObject jsonObject = new JSONObject(jsonInfo);
			serverName =jsonObject.optString("serverName");
			
			playerName =jsonObject.optString("playerName");
			
			playerLevel =jsonObject.optString("playerLevel");
			
			sceneValue =jsonObject.getString("sceneValue");
			
		} catch (JSONException e) {
		
			e.printStackTrace();
		}
		
		// player info is saved when the scene value is missing or "0"
		if(sceneValue==null||"0".equals(sceneValue)){
			GamePlayerInfo info = new GamePlayerInfo();
			info.area = serverName;
			info.rank = playerLevel;
			info.role = playerName;
			HMSAgent.Game.savePlayerInfo(info ,new SaveInfoHandler(){
				
				@Override
				public void onResult(int rst) {
					// The save result is only logged and not returned to the caller.
					MLog.a("game savePlayerInfo: onResult=" + rst);
				}
			});
		
			
		}

		
	}
}
