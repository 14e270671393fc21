/* Stand-in for the Ewan platform SDK, which is not served: only what the adapters call. */
package cn.ewan.supersdk.open;

/** The account that signed in at the platform, and its token. */
public class SuperLogin {

	private final String openid;
	private final String token;

	public SuperLogin(String openid, String token) {
		this.openid = openid;
		this.token = token;
	}

	public String getOpenid() {
		return openid;
	}

	public String getToken() {
		return token;
	}
}
