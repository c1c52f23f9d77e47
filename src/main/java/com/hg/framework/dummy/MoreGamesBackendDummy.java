package com.hg.framework.dummy;

import com.hg.framework.manager.MoreGamesBackend;
import com.hg.framework.manager.MoreGamesManager;

import java.util.HashMap;

/**
 * More-games backend without a more-games service: displaying answers at once as if the player
 * pressed Play.
 */
public class MoreGamesBackendDummy implements MoreGamesBackend {

	private final String mModuleIdentifier;

	public MoreGamesBackendDummy(String moduleIdentifier, HashMap<String, String> options) {
		mModuleIdentifier = moduleIdentifier;
	}

	@Override
	public void init() {

	}

	@Override
	public void displayMoreGames() {
		MoreGamesManager.fireOnPlayButtonClicked(mModuleIdentifier);
	}
}
