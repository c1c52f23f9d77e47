package com.hg.framework.manager;

import com.hg.framework.listener.IMoreGamesBackendListener;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Routes more-games calls to the backend of each more-games module and fires its play event to
 * the registered listeners.
 */
public class MoreGamesManager {

	private static final ModuleBackends<MoreGamesBackend> sModules = new ModuleBackends<MoreGamesBackend>(MoreGamesBackend.class);
	private static final CopyOnWriteArrayList<IMoreGamesBackendListener> sListeners = new CopyOnWriteArrayList<IMoreGamesBackendListener>();
	/** The callback id is not needed here: the managers call their Java listeners directly. */
	public static void configure(int callbackId) {
	}

	/**
	 * Binds moduleIdentifier to a new backend of the named class made with the given settings.
	 */
	public static void configureModule(String moduleIdentifier, String backendClassName, HashMap<String, String> settings) {
		sModules.configureModule(moduleIdentifier, backendClassName, settings);
	}

	public static void registerBackendListener(IMoreGamesBackendListener listener) {
		if (!sListeners.contains(listener)) {
			sListeners.add(listener);
		}
	}

	public static void init(String moduleIdentifier) {
		MoreGamesBackend backend = sModules.get(moduleIdentifier);
		if (backend != null) {
			backend.init();
		}
	}

	public static void displayMoreGames(String moduleIdentifier) {
		MoreGamesBackend backend = sModules.get(moduleIdentifier);
		if (backend != null) {
			backend.displayMoreGames();
		}
	}

	public static void fireOnPlayButtonClicked(String moduleIdentifier) {
		for (IMoreGamesBackendListener listener : sListeners) {
			listener.onPlayButtonClicked(moduleIdentifier);
		}
	}
}
