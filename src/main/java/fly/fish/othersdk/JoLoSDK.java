package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

public class JoLoSDK {
	private static String cp_PRIVATE_KEY;
	private static String gameCode;
	private static String session;
	static SharedPreferences sharedPreferences;
	private static String userId;

	public JoLoSDK() {
		throw new Error("Unresolved compilation problems: \n\tThe import com.htc cannot be resolved\n\tThe import com.jolo cannot be resolved\n\tJoloSDK cannot be resolved\n\tJoloSDK cannot be resolved\n\tJoloSDK cannot be resolved\n\tJoloSDK cannot be resolved\n");
	}

	public static void initSDK(Activity v) {
		throw new Error("Unresolved compilation problem: \n\tJoloSDK cannot be resolved\n");
	}

	public static void loginSDK(Activity v, Intent i) {
		throw new Error("Unresolved compilation problem: \n\tJoloSDK cannot be resolved\n");
	}

	public static void onDestroy() {
		throw new Error("Unresolved compilation problem: \n\tJoloSDK cannot be resolved\n");
	}

	public static void paySDK(Activity v, Intent i, String gaoorderId, String save) {
		throw new Error("Unresolved compilation problem: \n\tJoloSDK cannot be resolved\n");
	}

	public static void setSession(String session) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void setUserId(String userId) {
		throw new Error("Unresolved compilation problem: \n");
	}

	private static String sign(String userid, String sesid) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
