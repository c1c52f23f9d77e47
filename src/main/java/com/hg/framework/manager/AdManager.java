package com.hg.framework.manager;

import com.hg.framework.listener.IAdBackendListener;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Routes ad calls to the backend of each ad module and fires the backends' events to the
 * registered listeners.
 */
public class AdManager {

	private static final ModuleBackends<AdBackend> sModules = new ModuleBackends<AdBackend>(AdBackend.class);
	private static final CopyOnWriteArrayList<IAdBackendListener> sListeners = new CopyOnWriteArrayList<IAdBackendListener>();
	/** The callback id is not needed here: the managers call their Java listeners directly. */
	public static void configure(int callbackId) {
	}

	/**
	 * Binds moduleIdentifier to a new backend of the named class made with the given settings.
	 */
	public static void configureModule(String moduleIdentifier, String backendClassName, HashMap<String, String> settings) {
		sModules.configureModule(moduleIdentifier, backendClassName, settings);
	}

	public static void registerBackendListener(IAdBackendListener listener) {
		if (!sListeners.contains(listener)) {
			sListeners.add(listener);
		}
	}

	public static void init(String moduleIdentifier) {
		AdBackend backend = sModules.get(moduleIdentifier);
		if (backend != null) {
			backend.init();
		}
	}

	/** Disposes the module's backend and unbinds the module. */
	public static void dispose(String moduleIdentifier) {
		AdBackend backend = sModules.remove(moduleIdentifier);
		if (backend != null) {
			backend.dispose();
		}
	}

	public static void requestAd(String moduleIdentifier) {
		AdBackend backend = sModules.get(moduleIdentifier);
		if (backend != null) {
			backend.requestAd();
		}
	}

	/** @return the ad's height in pixels, 0 for an unknown module. */
	public static int getAdHeight(String moduleIdentifier) {
		AdBackend backend = sModules.get(moduleIdentifier);
		return backend != null ? backend.getAdHeight() : 0;
	}

	public static void startRemoveAdButtonAnimation(String moduleIdentifier) {
		AdBackend backend = sModules.get(moduleIdentifier);
		if (backend != null) {
			backend.startRemoveAdButtonAnimation();
		}
	}

	public static void stopRemoveAdButtonAnimation(String moduleIdentifier, boolean reenable) {
		AdBackend backend = sModules.get(moduleIdentifier);
		if (backend != null) {
			backend.stopRemoveAdButtonAnimation(reenable);
		}
	}

	// ---- Events from the backends ----

	public static void fireOnRequestAdSuccess(String moduleIdentifier) {
		for (IAdBackendListener listener : sListeners) {
			listener.onRequestAdSuccess(moduleIdentifier);
		}
	}

	public static void fireOnRequestAdFailure(String moduleIdentifier, AdError error) {
		for (IAdBackendListener listener : sListeners) {
			listener.onRequestAdFailure(moduleIdentifier, error);
		}
	}

	public static void fireOnPressRemoveAdButton(String moduleIdentifier) {
		for (IAdBackendListener listener : sListeners) {
			listener.onPressRemoveAdButton(moduleIdentifier);
		}
	}

	public static void fireOnPresentAd(String moduleIdentifier) {
		for (IAdBackendListener listener : sListeners) {
			listener.onPresentAd(moduleIdentifier);
		}
	}

	public static void fireOnDismissAd(String moduleIdentifier) {
		for (IAdBackendListener listener : sListeners) {
			listener.onDismissAd(moduleIdentifier);
		}
	}

	public static void fireOnLeaveApplication(String moduleIdentifier) {
		for (IAdBackendListener listener : sListeners) {
			listener.onLeaveApplication(moduleIdentifier);
		}
	}
}
