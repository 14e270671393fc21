/* Stand-in for the Huawei HMS agent, which is not served: only what the adapters call. */
package com.huawei.android.hms.agent.game;

import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;

public class GameLoginSignUtil {

	/** The platform's answer to the next sign check; none set: false. */
	public static boolean signValid;

	public static void checkLoginSign(String appId, String cpId, String privateKey,
			String publicKey, GameUserData userData, ICheckLoginSignHandler handler) {
		// The ids, keys and user data are ignored, and resultDesc is only the current time in
		// milliseconds.
		handler.onCheckResult(signValid ? "0" : "-1",
				String.valueOf(System.currentTimeMillis()), signValid);
	}
}
