/*
 * Stand-in for the Huawei HMS agent, which is not served: only what the adapters call. A call that
 * the platform answers answers at once with what its caller set here beforehand; with nothing set,
 * connect succeeds and login fails. Calls with no answer keep what they were handed.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;

public final class HMSAgent {

	/** The answer to connect: 0 is connected. */
	public static int connectResult = 0;

	public static Application application;
	public static boolean updateChecked;
	public static boolean destroyed;

	public static void init(Application app) {
		application = app;
	}

	public static void connect(Activity activity, ConnectHandler handler) {
		handler.onConnect(connectResult);
	}

	public static void checkUpdate(Activity activity) {
		updateChecked = true;
	}

	public static void destroy() {
		destroyed = true;
	}

	public static final class Game {

		/** The player that signs in at the login screen; none: the login fails. */
		public static GameUserData user;
		/** Set: the platform reports that the player changed account. */
		public static boolean accountChanged;

		public static boolean floatWindowShown;
		public static GamePlayerInfo playerInfo;

		/**
		 * forceLogin is ignored here, and an account change is reported before any sign-in result.
		 */
		public static void login(LoginHandler handler, int forceLogin) {
			if (accountChanged) {
				handler.onChange();
			} else if (user == null) {
				handler.onResult(-1, null);
			} else {
				handler.onResult(0, user);
			}
		}

		public static void showFloatWindow(Activity activity) {
			floatWindowShown = true;
		}

		public static void hideFloatWindow(Activity activity) {
			floatWindowShown = false;
		}

		public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
			// The handler is never called in this stub; the real agent reports the save result
			// through it.
			playerInfo = info;
		}
	}
}
