/*
 * Both methods log under the one tag "MLog": a at debug level, s at info.
 */
package fly.fish.tools;

import android.util.Log;

public class MLog {

	private static final String TAG = "MLog";

	public static void a(String msg) {
		Log.d(TAG, msg);
	}

	public static void s(String msg) {
		Log.i(TAG, msg);
	}
}
