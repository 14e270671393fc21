/*
 * Drives EwanSDK directly against the SuperPlatform singleton, which records the calls, role
 * reports and pay info the adapter hands it. Results read what the adapter sends to
 * MyRemoteService. Every test starts from state that setUp resets, including
 * SkipActivity.userInfo, which the adapter reads for pay and exit.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import cn.ewan.supersdk.open.CollectInfo;
import cn.ewan.supersdk.open.SuperCollectRoleData;
import cn.ewan.supersdk.open.SuperLogin;
import cn.ewan.supersdk.open.SuperPlatform;

import fly.fish.asdk.SkipActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EwanSDKTest {

	/**
	 * One instance shared by every test, so any field a test sets must be reset in setUp.
	 */
	private final SuperPlatform platform = SuperPlatform.getInstance();
	private Activity activity;

	/**
	 * Static state outlives a single test, so each field a test changes is cleared here and a
	 * fresh Activity is built.
	 */
	@Before
	public void setUp() {
		platform.initFailure = null;
		platform.account = null;
		platform.paid = false;
		platform.gameExit = false;
		platform.collected.clear();
		platform.calls.clear();
		SkipActivity.userInfo = "";
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void initCallsBackZeroOnSuccessAndOneOnFailure() {
		final int[] codes = new int[2];
		EwanSDK.InitLaunch(activity, false, (code, flag) -> codes[0] = code);
		// A non-null initFailure makes the platform's init fail, so the second InitLaunch must
		// answer 1 where the first answered 0.
		platform.initFailure = "bad key";
		codes[1] = -1;
		EwanSDK.InitLaunch(activity, false, (code, flag) -> codes[1] = code);
		assertEquals(0, codes[0]);
		assertEquals(1, codes[1]);
		// InitLaunch forwards the activity's onCreate to the platform before anything else.
		assertEquals("onCreate", platform.calls.get(0));
	}

	@Test
	public void loginSuccessReportsGameLogin() {
		platform.account = "player1";
		EwanSDK.loginSDK(activity, Results.request("callBackData", "cb"));
		Bundle result = Results.next();
		assertEquals("gamelogin", result.getString("flag"));
		assertEquals("player1", result.getString("username"));
		// The session id is only checked as non-empty.
		assertFalse(result.getString("sessionid").isEmpty());
		assertEquals("cb", result.getString("callBackData"));
		// Every successful login carries this fixed server string.
		assertEquals("gameparam=othersdkloginvalid", result.getString("server"));
	}

	@Test
	public void loginFailAndCancelReportStatusOne() {
		// With no account the login fails at once. The cancel is then fired through the listener
		// the platform kept from that login, and both give the same failed shape.
		EwanSDK.loginSDK(activity, Results.request("callBackData", "cb"));
		assertFailedLogin(Results.next(), "1");
		platform.loginListener.onLoginCancel();
		assertFailedLogin(Results.next(), "1");
	}

	@Test
	public void switchAccountReportsStatusTwoThenTheNewLogin() throws InterruptedException {
		// The snapshot lets the end of the test find only the Timer threads that the switch
		// started.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		EwanSDK.loginSDK(activity, Results.request("callBackData", "cb"));
		Results.next();
		// The platform's switch notice reports status 2 straight away.
		platform.loginListener.onNoticeGameToSwitchAccount();
		assertFailedLogin(Results.next(), "2");

		// A switch success first reports status 2 again. The new login arrives later off this
		// thread, so the loop polls every 100 ms for up to 5000 ms.
		platform.loginListener.onSwitchAccountSuccess(new SuperLogin("player2", "token2"));
		assertFailedLogin(Results.next(), "2");
		Intent later = null;
		for (int waited = 0; later == null && waited < 5000; waited += 100) {
			Thread.sleep(100);
			later = Results.nextIntent();
		}
		assertEquals("gamelogin", later.getStringExtra("flag"));
		assertEquals("player2", later.getStringExtra("username"));
		assertEquals("token2", later.getStringExtra("sessionid"));
		// Any new thread named "Timer" must end within 1 s of the new login, or the test fails.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Timer")) {
				thread.join(1000);
				assertFalse("the switch's timer thread is left running", thread.isAlive());
			}
		}
	}

	/**
	 * A failed login always has sessionid "0", and its custominfo echoes the request's
	 * callBackData.
	 */
	private static void assertFailedLogin(Bundle result, String status) {
		assertEquals("login", result.getString("flag"));
		assertEquals(status, result.getString("status"));
		assertEquals("0", result.getString("sessionid"));
		assertEquals("cb", result.getString("custominfo"));
	}

	@Test
	public void payCompleteForwardsTheRequestForConfirmation() {
		// With paid set, the adapter forwards the request's extras under flag sec_confirmation
		// instead of reporting status 1.
		platform.paid = true;
		EwanSDK.paySDK(activity, Results.request("account", "6", "desc", "gems",
				"merchantsOrder", "o1"), "o1");
		Bundle result = Results.next();
		assertEquals("sec_confirmation", result.getString("flag"));
		assertEquals("o1", result.getString("merchantsOrder"));
		assertEquals("6", result.getString("account"));
	}

	@Test
	public void unpaidPayReportsStatusOne() {
		// An unpaid order echoes desc as msg, account as sum, callBackData as custominfo and the
		// order as customorderid.
		EwanSDK.paySDK(activity, Results.request("account", "6", "desc", "gems",
				"callBackData", "cb", "merchantsOrder", "o1"), "o1");
		Bundle result = Results.next();
		assertEquals("pay", result.getString("flag"));
		assertEquals("1", result.getString("status"));
		assertEquals("gems", result.getString("msg"));
		assertEquals("6", result.getString("sum"));
		assertEquals("cb", result.getString("custominfo"));
		assertEquals("o1", result.getString("customorderid"));
	}

	@Test
	public void payInfoTakesPriceServerAndTenPerUnit() {
		SkipActivity.userInfo = "{\"serverId\":\"s7\"}";
		EwanSDK.paySDK(activity, Results.request("account", "6", "desc", "gems"), "o1");
		assertEquals(6, platform.payInfo.price);
		assertEquals("s7", platform.payInfo.serverId);
		assertEquals(60, platform.payInfo.productNumber);
		assertEquals("gems", platform.payInfo.productName);
		assertEquals("o1", platform.payInfo.cutsomInfo);

		SkipActivity.userInfo = "{\"serverId\":\"\"}";
		EwanSDK.paySDK(activity, Results.request("account", "x", "desc", "gems"), "o2");
		assertEquals("1", platform.payInfo.serverId);
		assertEquals(0, platform.payInfo.price);
		assertEquals(0, platform.payInfo.productNumber);
	}

	@Test
	public void submitDataReportsEachSceneAndExitReportsTheLastRole() {
		EwanSDK.submitData(role("0", "3"));
		EwanSDK.submitData(role("1", "3"));
		EwanSDK.submitData(role("2", "4"));
		EwanSDK.submitData(role("9", "5"));
		EwanSDK.exitbmitData();
		assertEquals(3, platform.collected.size());

		SkipActivity.userInfo = role("2", "5");
		EwanSDK.exitbmitData();
		List<CollectInfo> infos = platform.collected;
		assertEquals(Arrays.asList(SuperCollectRoleData.loginRole,
				SuperCollectRoleData.createRole, SuperCollectRoleData.lvUpRole,
				SuperCollectRoleData.exitRole), Arrays.asList(infos.get(0).type,
				infos.get(1).type, infos.get(2).type, infos.get(3).type));
		CollectInfo exit = infos.get(3);
		assertEquals("s1", exit.serverId);
		assertEquals("r1", exit.roleId);
		assertEquals("hero", exit.roleName);
		assertEquals(5, exit.roleLevel);
	}

	private static String role(String sceneValue, String level) {
		return "{\"serverId\":\"s1\",\"serverName\":\"one\",\"playerId\":\"r1\","
				+ "\"playerName\":\"hero\",\"playerLevel\":\"" + level + "\",\"sceneValue\":\""
				+ sceneValue + "\"}";
	}

	@Test
	public void exitShowsTheGameDialogWhichCanBeDeclined() {
		EwanSDK.exit(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定退出游戏吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dismissal is posted to the main looper, so the looper must idle before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// Declining leaves the activity running and never calls the platform's exit.
		assertFalse(platform.calls.contains("exit"));
	}

	@Test
	public void lifecycleAndActivityResultsReachThePlatform() {
		EwanSDK.onStart(activity);
		EwanSDK.onRestart(activity);
		EwanSDK.onResume(activity);
		EwanSDK.onPause(activity);
		EwanSDK.onStop(activity);
		EwanSDK.onNewIntent(activity, new Intent());
		EwanSDK.onActivityResult(1, Activity.RESULT_OK, null);
		EwanSDK.onDestroy(activity);
		assertEquals(Arrays.asList("onStart", "onRestart", "onResume", "onPause", "onStop",
				"onNewIntent", "onActivityResult", "onDestroy"), platform.calls);
	}
}
