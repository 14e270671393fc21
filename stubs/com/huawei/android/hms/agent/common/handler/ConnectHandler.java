/* Stand-in for the Huawei HMS agent, which is not served: only what the adapters call. */
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {

	void onConnect(int rst);
}
