/* Stand-in for the Ewan platform SDK, which is not served: only what the adapters call. */
package cn.ewan.supersdk.open;

import java.util.Map;

/** One role report. */
public class CollectInfo {

	public final int type;
	public final String serverId;
	public final String serverName;
	public final String roleId;
	public final String roleName;
	public final int roleLevel;
	public final String desc;
	public final Map<String, String> extra;

	public CollectInfo(int type, String serverId, String serverName, String roleId,
			String roleName, int roleLevel, String desc, Map<String, String> extra) {
		this.type = type;
		this.serverId = serverId;
		this.serverName = serverName;
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.desc = desc;
		this.extra = extra;
	}
}
