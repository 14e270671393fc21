/* Stand-in for the Ewan platform SDK, which is not served: only what the adapters call. */
package cn.ewan.supersdk.open;

/** The kinds of role report that collectData takes. */
public class SuperCollectRoleData {

	public static final int loginRole = 1;
	public static final int createRole = 2;
	public static final int lvUpRole = 3;
	public static final int exitRole = 4;

	public static int getCollectRoleDataType(int role) {
		return role;
	}
}
