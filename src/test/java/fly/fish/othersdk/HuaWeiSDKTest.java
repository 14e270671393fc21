/*
 * Exercises HuaWeiSDK253302, HuaWeiSDK_test and HUAWEISDK against static fields on HMSAgent,
 * GameLoginSignUtil and GameBoxUtil, which stand for the agent's user, sign check and pay outcome.
 * setUp clears all of them and the adapter's isLogin. Each test sets the outcome it wants, calls
 * the adapter, and reads either Results or those fields back.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.game.GameLoginSignUtil;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.huawei.util.GameBoxUtil;

import fly.fish.asdk.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** HuaWeiSDK253302, and the two Huawei adapters that stand beside it. */
@RunWith(RobolectricTestRunner.class)
public class HuaWeiSDKTest {

	/**
	 * Login-scene role (sceneValue "0") with a faction; tests derive a scene "1", no-faction
	 * variant by string replacement.
	 */
	private static final String ROLE = "{\"factionName\":\"f\",\"serverName\":\"one\","
			+ "\"playerName\":\"hero\",\"playerLevel\":\"3\",\"sceneValue\":\"0\"}";

	private Activity activity;

	@Before
	public void setUp() {
		HMSAgent.connectResult = 0;
		HMSAgent.updateChecked = false;
		HMSAgent.destroyed = false;
		HMSAgent.Game.user = null;
		HMSAgent.Game.accountChanged = false;
		HMSAgent.Game.floatWindowShown = false;
		HMSAgent.Game.playerInfo = null;
		GameLoginSignUtil.signValid = false;
		GameBoxUtil.retCode = -1;
		GameBoxUtil.payResult = null;
		GameBoxUtil.amount = null;
		HuaWeiSDK253302.isLogin = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void initSdkAndInitLaunchReachTheAgent() {
		// The test application is MyApplication, and initSDK passes that same instance to the
		// agent.
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		HuaWeiSDK253302.initSDK(app);
		assertSame(app, HMSAgent.application);

		final int[] code = {-1};
		// InitLaunch answers 0 through the listener and makes the agent run its update check.
		HuaWeiSDK253302.InitLaunch(activity, false, (c, flag) -> code[0] = c);
		assertEquals(0, code[0]);
		assertTrue(HMSAgent.updateChecked);
	}

	@Test
	public void signedLoginReportsGameLoginAndShowsTheFloatWindow() {
		// A present user with a valid sign gives gamelogin, sets isLogin and shows the float
		// window.
		HMSAgent.Game.user = new GameUserData("p1", "Hero", 1, 3);
		GameLoginSignUtil.signValid = true;
		HuaWeiSDK253302.loginSDK(activity, Results.request("callBackData", "cb"));
		Bundle result = Results.next();
		assertEquals("gamelogin", result.getString("flag"));
		assertEquals("p1", result.getString("username"));
		assertEquals("cb", result.getString("callBackData"));
		assertEquals("gameparam=othersdkloginvalid", result.getString("server"));
		assertTrue(HuaWeiSDK253302.isLogin);
		assertTrue(HMSAgent.Game.floatWindowShown);
	}

	@Test
	public void loginReportsStatusOneOnBadSignOrErrorAndTwoOnChange() {
		HMSAgent.Game.user = new GameUserData("p1", "Hero", 1, 3);
		HuaWeiSDK253302.loginSDK(activity, Results.request("callBackData", "cb"));
		assertLogin(Results.next(), "1");
		assertFalse(HuaWeiSDK253302.isLogin);

		HMSAgent.Game.user = null;
		HuaWeiSDK253302.loginSDK(activity, Results.request("callBackData", "cb"));
		assertLogin(Results.next(), "1");

		HMSAgent.Game.accountChanged = true;
		HuaWeiSDK253302.loginSDK(activity, Results.request("callBackData", "cb"));
		assertLogin(Results.next(), "2");
	}

	private static void assertLogin(Bundle result, String status) {
		assertEquals("login", result.getString("flag"));
		assertEquals(status, result.getString("status"));
		assertEquals("cb", result.getString("custominfo"));
	}

	@Test
	public void saveUserInfoSavesTheRoleOnLoginSceneOnly() {
		HuaWeiSDK253302.saveUserInfo(ROLE.replace("\"factionName\":\"f\",", "")
				.replace("\"0\"", "\"1\""));
		assertNull(HMSAgent.Game.playerInfo);
		HuaWeiSDK253302.saveUserInfo(ROLE);
		assertEquals("one", HMSAgent.Game.playerInfo.area);
		assertEquals("3", HMSAgent.Game.playerInfo.rank);
		assertEquals("hero", HMSAgent.Game.playerInfo.role);
	}

	@Test
	public void payChecksPriceAndNameBeforePaying() {
		HuaWeiSDK253302.paySDK(activity, Results.request("account", "", "desc", "gems"), "o1", "");
		assertEquals("价格必填且精确到小数点后两位", ShadowToast.getTextOfLatestToast());
		HuaWeiSDK253302.paySDK(activity, Results.request("account", "6", "desc", ""), "o1", "");
		assertEquals("道具名称必填", ShadowToast.getTextOfLatestToast());
		HuaWeiSDK253302.paySDK(activity, Results.request("account", "6", "desc", "#"), "o1", "");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("道具名称不能存在"));
		assertNull(GameBoxUtil.amount);
		assertNull(Results.nextIntent());

		HuaWeiSDK253302.paySDK(activity, Results.request("account", "6.5", "desc", "gems"), "o1", "");
		assertEquals("6.00", GameBoxUtil.amount);
	}

	@Test
	public void payResultsConfirmOnSuccessOrPendingAndReportFailure() {
		Intent request = Results.request("account", "6", "desc", "gems", "callBackData", "cb",
				"merchantsOrder", "o1");
		GameBoxUtil.retCode = 0;
		GameBoxUtil.payResult = new PayResultInfo();
		HuaWeiSDK253302.paySDK(activity, request, "o1", "");
		assertEquals("sec_confirmation", Results.next().getString("flag"));

		GameBoxUtil.payResult = null;
		GameBoxUtil.retCode = 30002;
		HuaWeiSDK253302.paySDK(activity, request, "o1", "");
		assertEquals("sec_confirmation", Results.next().getString("flag"));

		GameBoxUtil.retCode = -1;
		HuaWeiSDK253302.paySDK(activity, request, "o1", "");
		Bundle result = Results.next();
		assertEquals("pay", result.getString("flag"));
		assertEquals("1", result.getString("status"));
		assertEquals("6", result.getString("sum"));
		assertEquals("o1", result.getString("customorderid"));
	}

	@Test
	public void exitShowsADialogWhichCanBeDeclined() {
		HuaWeiSDK253302.exit(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Declining the exit dialog never destroys the agent.
		assertFalse(HMSAgent.destroyed);
	}

	@Test
	public void floatWindowShowsOnResumeOnlyWhenLoggedIn() {
		HuaWeiSDK253302.onResume(activity);
		assertFalse(HMSAgent.Game.floatWindowShown);
		HuaWeiSDK253302.isLogin = true;
		HuaWeiSDK253302.onResume(activity);
		assertTrue(HMSAgent.Game.floatWindowShown);
		HuaWeiSDK253302.onPause(activity);
		assertFalse(HMSAgent.Game.floatWindowShown);
		HuaWeiSDK253302.onDestroy(activity);
		assertTrue(HMSAgent.destroyed);
	}

	@Test
	public void testFormInitsLogsInSavesAndTogglesTheFloatWindow() {
		final int[] code = {-1};
		HuaWeiSDK_test.InitLaunch(activity, false, (c, flag) -> code[0] = c);
		assertEquals(0, code[0]);
		HMSAgent.Game.user = new GameUserData("p1", "Hero", 1, 3);
		HuaWeiSDK_test.loginSDK(activity, new Intent());
		assertNull(Results.nextIntent());
		HuaWeiSDK_test.saveUserInfo(ROLE);
		assertEquals("hero", HMSAgent.Game.playerInfo.role);
		HMSAgent.Game.playerInfo = null;
		HuaWeiSDK_test.saveUserInfo(ROLE.replace("\"factionName\":\"f\",", "")
				.replace("\"0\"", "\"1\""));
		assertNull(HMSAgent.Game.playerInfo);
		HuaWeiSDK_test.onResume(activity);
		assertTrue(HMSAgent.Game.floatWindowShown);
		HuaWeiSDK_test.onPause(activity);
		assertFalse(HMSAgent.Game.floatWindowShown);
	}

	@Test
	public void olderAdapterInitsAndReportsAFailedLogin() {
		final int[] code = {-1};
		HUAWEISDK.InitLaunch(activity, false, (c, flag) -> code[0] = c);
		assertEquals(0, code[0]);
		HUAWEISDK.loginSDK(activity, Results.request("callBackData", "cb"));
		assertLogin(Results.next(), "1");
	}
}
