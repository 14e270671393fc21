/*
 * Runs SkipActivity end to end with whatever channel the build's publisher asset names. It feeds
 * the adapter's started result into MyRemoteService by hand and then checks the service's log line
 * or the role the platform recorded.
 */
package fly.fish.asdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import cn.ewan.supersdk.open.SuperCollectRoleData;
import cn.ewan.supersdk.open.SuperPlatform;

import fly.fish.aidl.MyRemoteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SkipActivityTest {

	@Test
	public void loginRequestReachesEwanAndItsResultReachesTheService() {
		// With no account set, the platform's login fails, which the asserts below expect as
		// status=1. The test only passes when the publisher asset begins with "ewan".
		SuperPlatform.getInstance().account = null;
		Robolectric.buildActivity(SkipActivity.class, new Intent()
				.putExtra("flag", "login").putExtra("callBackData", "cb")).setup();
		// Robolectric only records started services without running them, so the recorded intent
		// is passed to the service here.
		Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(MyRemoteService.class, result).create().startCommand(0, 1);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MLog");
		// The service's line is the last MLog entry, after the activity's request line.
		String log = logs.get(logs.size() - 1).msg;
		assertTrue(log, log.startsWith("result flag=login"));
		assertTrue(log, log.contains("status=1") && log.contains("custominfo=cb"));
	}

	@Test
	public void userInfoRequestKeepsTheRoleAndReportsIt() {
		String role = "{\"serverId\":\"s1\",\"serverName\":\"one\",\"playerId\":\"r1\","
				+ "\"playerName\":\"hero\",\"playerLevel\":\"3\",\"sceneValue\":\"1\"}";
		SuperPlatform platform = SuperPlatform.getInstance();
		platform.collected.clear();
		Robolectric.buildActivity(SkipActivity.class, new Intent()
				.putExtra("flag", "userinfo").putExtra("userInfo", role)).setup();
		assertEquals(role, SkipActivity.userInfo);
		// sceneValue "1" is reported as a createRole entry carrying playerName as the role name.
		assertEquals(SuperCollectRoleData.createRole, platform.collected.get(0).type);
		assertEquals("hero", platform.collected.get(0).roleName);
	}
}
