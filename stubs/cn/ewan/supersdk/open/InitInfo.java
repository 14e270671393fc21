/* Stand-in for the Ewan platform SDK, which is not served: only what the adapters call. */
package cn.ewan.supersdk.open;

public class InitInfo {

	private String appId;
	private String signKey;
	private String packetid;
	private int debugMode;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}

	public void setPacketid(String packetid) {
		this.packetid = packetid;
	}

	public void setDebugMode(int debugMode) {
		this.debugMode = debugMode;
	}
}
