/*
 * Turns each result intent into one log line: the flag comes first, then every other extra as
 * key=value. The line goes out through MLog.s at info level under the MLog tag, which is where the
 * tests read it back.
 */
package fly.fish.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import fly.fish.tools.MLog;

/**
 * Receives each login and pay result of the adapters: the extra "flag" says what it is, its
 * companion extras carry the rest. Each result is logged.
 */
public class MyRemoteService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, or one with no extras, logs nothing.
		Bundle extras = intent == null ? null : intent.getExtras();
		if (extras != null) {
			StringBuilder log = new StringBuilder("result flag=" + extras.getString("flag"));
			for (String key : extras.keySet()) {
				// The flag already leads the line, so it is skipped here. The other keys follow in
				// whatever order keySet gives, for example "result flag=login status=1
				// custominfo=cb".
				if (!"flag".equals(key)) {
					log.append(' ').append(key).append('=').append(extras.get(key));
				}
			}
			MLog.s(log.toString());
		}
		// START_NOT_STICKY: a killed service is not recreated just to get a null intent back, and
		// each result is logged once as it arrives.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
