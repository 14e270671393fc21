/*
 * Puts a login account into all three platforms, builds one request from system properties and
 * runs it through SkipActivity. It then drains every started result into MyRemoteService and
 * prints the MLog lines in order, starting with the request line.
 */
package fly.fish.asdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.ewan.supersdk.open.SuperPlatform;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.jolo.sdk.JoloSDK;

import fly.fish.aidl.MyRemoteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: the README's start. It launches SkipActivity as a game does, with the request's flag
 * and extras from -D properties (and -DloginAccount, the account the player gives at the
 * platform's login screen), delivers each result to MyRemoteService and prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	/**
	 * Only properties that are set become extras; an unset one leaves that extra absent, so
	 * getStringExtra returns null for it.
	 */
	private static final String[] EXTRAS = {"flag", "callBackData", "account", "desc", "cpid",
			"gameid", "merchantsOrder", "feepoint", "userInfo", "notifyUrl"};

	@Test
	public void start() {
		// The same account goes to all three platforms, so whichever channel the publisher names
		// sees a signed-in player. Without the property each platform keeps its prior state and
		// the login reports failure.
		String loginAccount = System.getProperty("loginAccount");
		if (loginAccount != null) {
			SuperPlatform.getInstance().account = loginAccount;
			JoloSDK.account = loginAccount;
			HMSAgent.Game.user = new GameUserData(loginAccount, loginAccount, 1, 1);
		}
		Intent request = new Intent();
		for (String key : EXTRAS) {
			if (System.getProperty(key) != null) {
				request.putExtra(key, System.getProperty(key));
			}
		}
		Robolectric.buildActivity(SkipActivity.class, request).setup();
		// A request can start several results, such as Ewan's two status-2 reports on a switch, so
		// this loop drains until none remain.
		for (Intent result; (result = shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedService()) != null;) {
			Robolectric.buildService(MyRemoteService.class, result).create().startCommand(0, 1);
		}
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MLog")) {
			System.out.println(item.msg);
		}
	}
}
