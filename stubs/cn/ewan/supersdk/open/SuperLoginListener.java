/* Stand-in for the Ewan platform SDK, which is not served: only what the adapters call. */
package cn.ewan.supersdk.open;

public interface SuperLoginListener {

	void onNoticeGameToSwitchAccount();

	void onSwitchAccountSuccess(SuperLogin superLogin);

	void onLoginSuccess(SuperLogin superLogin);

	void onLoginFail(String msg);

	void onLoginCancel();
}
