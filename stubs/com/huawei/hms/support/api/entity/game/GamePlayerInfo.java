/* Stand-in for the Huawei HMS agent, which is not served: only what the adapters call. */
package com.huawei.hms.support.api.entity.game;

public class GamePlayerInfo {

	public String area;
	public String rank;
	public String role;
}
