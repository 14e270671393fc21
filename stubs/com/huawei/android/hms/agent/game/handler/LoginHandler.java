/* Stand-in for the Huawei HMS agent, which is not served: only what the adapters call. */
package com.huawei.android.hms.agent.game.handler;

import com.huawei.hms.support.api.entity.game.GameUserData;

public interface LoginHandler {

	void onResult(int retCode, GameUserData userData);

	void onChange();
}
