/*
 * Keeps the application context in a static field for FilesTool, and on a huawei build starts the
 * Huawei SDK before any activity runs.
 */
package fly.fish.asdk;

import android.app.Application;
import android.content.Context;

import fly.fish.othersdk.HuaWeiSDK253302;
import fly.fish.tools.FilesTool;

public class MyApplication extends Application {

	/**
	 * Null until onCreate runs, so FilesTool cannot read the publisher asset before then.
	 */
	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		// Must be set before the publisher read on the next line, which opens the asset through
		// this field.
		context = this;
		// The leading tag comes before the first underscore; an absent asset gives "", which
		// matches no channel.
		if ("huawei".equals(FilesTool.getPublisherStringContent().split("_")[0])) {
			HuaWeiSDK253302.initSDK(this);
		}
	}
}
