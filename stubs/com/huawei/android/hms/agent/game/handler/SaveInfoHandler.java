/* Stand-in for the Huawei HMS agent, which is not served: only what the adapters call. */
package com.huawei.android.hms.agent.game.handler;

public interface SaveInfoHandler {

	void onResult(int rst);
}
