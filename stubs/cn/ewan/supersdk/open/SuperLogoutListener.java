/* Stand-in for the Ewan platform SDK, which is not served: only what the adapters call. */
package cn.ewan.supersdk.open;

public interface SuperLogoutListener {

	void onGameExit();

	void onGamePopExitDialog();
}
