/*
 * Test helpers shared by the adapter tests: they build a request intent from key/value pairs and
 * pop the next recorded service start, checking that it targets MyRemoteService.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import fly.fish.aidl.MyRemoteService;

import org.robolectric.RuntimeEnvironment;

/** Reads the results that the adapters start MyRemoteService with. */
final class Results {

	/**
	 * Each call removes one recorded start, and it returns null once none remain.
	 */
	static Intent nextIntent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
	}

	static Bundle next() {
		Intent intent = nextIntent();
		assertNotNull("no result reached MyRemoteService", intent);
		// Fails if the adapter started some service other than MyRemoteService.
		assertEquals(MyRemoteService.class.getName(), intent.getComponent().getClassName());
		return intent.getExtras();
	}

	/**
	 * Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on the
	 * last key.
	 */
	static Intent request(String... extras) {
		Intent intent = new Intent();
		for (int k = 0; k < extras.length; k += 2) {
			intent.putExtra(extras[k], extras[k + 1]);
		}
		return intent;
	}
}
