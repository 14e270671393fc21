/*
 * Checks JoLoSDK against static fields on JoloSDK, where the game code, order and notify URL are
 * recorded and where account and paid are preset. setUp clears account and paid.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.jolo.sdk.JoloSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoLoSDKTest {

	private Activity activity;

	@Before
	public void setUp() {
		JoloSDK.account = null;
		JoloSDK.paid = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void initPassesTheGameCodeAndDestroyReleases() {
		JoLoSDK.initSDK(activity);
		// initSDK always passes this fixed game code.
		assertEquals("YOUR_GAME_CODE", JoloSDK.gameCode);
		JoLoSDK.onDestroy();
		assertTrue(JoloSDK.released);
	}

	@Test
	public void loginSuccessReportsASignedGameLogin() {
		JoloSDK.account = "player1";
		JoLoSDK.loginSDK(activity, Results.request("callBackData", "cb"));
		Bundle first = Results.next();
		assertEquals("gamelogin", first.getString("flag"));
		assertEquals("player1", first.getString("username"));
		assertEquals("cb", first.getString("callBackData"));
		assertEquals("gameparam=othersdkloginvalid", first.getString("server"));
		// A successful login carries a 44-character sign.
		assertEquals(44, first.getString("sign").length());

		// Each login gets a fresh sessionid and sign, even for the same account and callBackData.
		JoLoSDK.loginSDK(activity, Results.request("callBackData", "cb"));
		Bundle second = Results.next();
		assertNotEquals(first.getString("sessionid"), second.getString("sessionid"));
		assertNotEquals(first.getString("sign"), second.getString("sign"));
	}

	@Test
	public void loginFailureReportsStatusOne() {
		JoLoSDK.loginSDK(activity, Results.request("callBackData", "cb"));
		Bundle result = Results.next();
		assertEquals("login", result.getString("flag"));
		assertEquals("1", result.getString("status"));
		assertEquals("cb", result.getString("custominfo"));
	}

	@Test
	public void payReportsUnpaidOrConfirmsWhenPaid() {
		// Pay hands the order and notify URL to the SDK. Unpaid, it reports status 1 with the
		// order as customorderid; paid, it gives sec_confirmation carrying merchantsOrder.
		JoLoSDK.paySDK(activity, Results.request("account", "6", "desc", "gems",
				"merchantsOrder", "o1"), "o1", "http://notify");
		assertEquals("o1", JoloSDK.orderId);
		assertEquals("http://notify", JoloSDK.notifyUrl);
		Bundle unpaid = Results.next();
		assertEquals("pay", unpaid.getString("flag"));
		assertEquals("1", unpaid.getString("status"));
		assertEquals("o1", unpaid.getString("customorderid"));

		JoloSDK.paid = true;
		JoLoSDK.paySDK(activity, Results.request("account", "6", "desc", "gems",
				"merchantsOrder", "o1"), "o1", "http://notify");
		Bundle paid = Results.next();
		assertEquals("sec_confirmation", paid.getString("flag"));
		assertEquals("o1", paid.getString("merchantsOrder"));
	}
}
