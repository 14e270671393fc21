/* Stand-in for the Huawei HMS agent, which is not served: only what the adapters call. */
package com.huawei.hms.support.api.entity.game;

/** The player that signed in. */
public class GameUserData {

	private final String playerId;
	private final String displayName;
	private final int isAuth;
	private final int playerLevel;

	public GameUserData(String playerId, String displayName, int isAuth, int playerLevel) {
		this.playerId = playerId;
		this.displayName = displayName;
		this.isAuth = isAuth;
		this.playerLevel = playerLevel;
	}

	public String getPlayerId() {
		return playerId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public int getIsAuth() {
		return isAuth;
	}

	public int getPlayerLevel() {
		return playerLevel;
	}
}
