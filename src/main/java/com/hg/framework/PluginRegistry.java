/*
 * Keeps two static registries for the host activity: lifecycle listeners that the on* methods call
 * in registration order, and a map from request code to result listener that onActivityResult
 * looks up. Each result registration takes the next value of a counter that starts at 1000. The
 * lifecycle list is copy-on-write, and the result map is guarded by the class lock.
 */
package com.hg.framework;

import android.content.Intent;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fans the host activity's lifecycle and activity results out to the registered backends.
 * Listeners may unregister from inside a callback.
 */
public class PluginRegistry {

	/** Request codes handed out start here, above the codes the game itself might use. */
	private static int sNextRequestCode = 1000;

	private static final CopyOnWriteArrayList<IActivityLifecycleListener> sLifecycleListeners = new CopyOnWriteArrayList<IActivityLifecycleListener>();

	private static final HashMap<Integer, IActivityResultListener> sResultListeners = new HashMap<Integer, IActivityResultListener>();

	public static void registerActivityLifecycleListener(IActivityLifecycleListener listener) {
		// Registering the same listener again changes nothing, so it is still called once per
		// event.
		if (!sLifecycleListeners.contains(listener)) {
			sLifecycleListeners.add(listener);
		}
	}

	public static void unregisterActivityLifecycleListener(IActivityLifecycleListener listener) {
		sLifecycleListeners.remove(listener);
	}

	/**
	 * @return a fresh request code; results with it go to this listener.
	 */
	public static synchronized int registerActivityResultListener(IActivityResultListener listener) {
		int requestCode = sNextRequestCode++;
		sResultListeners.put(requestCode, listener);
		return requestCode;
	}

	public static synchronized void unregisterActivityResultListener(int requestCode) {
		sResultListeners.remove(requestCode);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		IActivityResultListener listener;
		// Only the lookup holds the lock; the callback runs after the lock is released, so a slow
		// listener does not hold up other threads registering codes.
		synchronized (PluginRegistry.class) {
			listener = sResultListeners.get(requestCode);
		}
		// Results whose code was never handed out, or was already unregistered, are dropped.
		if (listener != null) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	public static void onStart() {
		// The loop walks a snapshot of the list, so a listener added or removed during it is first
		// affected by the next event.
		for (IActivityLifecycleListener listener : sLifecycleListeners) {
			listener.onStart();
		}
	}

	public static void onStop() {
		for (IActivityLifecycleListener listener : sLifecycleListeners) {
			listener.onStop();
		}
	}

	public static void onPause() {
		for (IActivityLifecycleListener listener : sLifecycleListeners) {
			listener.onPause();
		}
	}

	public static void onResume() {
		for (IActivityLifecycleListener listener : sLifecycleListeners) {
			listener.onResume();
		}
	}

	public static void onRestart() {
		for (IActivityLifecycleListener listener : sLifecycleListeners) {
			listener.onRestart();
		}
	}

	public static void onDestroy() {
		for (IActivityLifecycleListener listener : sLifecycleListeners) {
			listener.onDestroy();
		}
	}
}
