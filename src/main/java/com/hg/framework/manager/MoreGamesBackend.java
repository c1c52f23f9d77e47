package com.hg.framework.manager;

/**
 * A more-games module, driven by MoreGamesManager. It ends with
 * MoreGamesManager.fireOnPlayButtonClicked once the player chooses to play.
 */
public interface MoreGamesBackend {
	void init();

	void displayMoreGames();
}
