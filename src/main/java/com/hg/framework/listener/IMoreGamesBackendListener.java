package com.hg.framework.listener;

/**
 * More-games events, fired by MoreGamesManager: the player chose to play this game.
 */
public interface IMoreGamesBackendListener {
	void onPlayButtonClicked(String appName);
}
