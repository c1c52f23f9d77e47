/*
 * Binds billing module ids to AbstractBillingBackend instances and relays game requests to them by
 * id. A request for an unbound module is silently dropped, so no event follows. Results travel
 * back the other way: a backend calls one of the fire methods, which hands a Runnable to the
 * activity's UI thread, and that Runnable loops over the listener list. Listeners are registered
 * at most once and can be removed, and the list is copy-on-write so it may change while events are
 * delivered.
 */
package com.hg.framework.manager;

import com.hg.framework.FrameworkWrapper;
import com.hg.framework.listener.IBillingBackendListener;
import com.hg.framework.manager.billing.AbstractBillingBackend;
import com.hg.framework.manager.billing.BillingError;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Routes billing calls to the backend of each billing module and fires the backends' events to
 * the registered listeners. Backends may fire from a worker thread; the listeners are always
 * called on the UI thread.
 */
public class BillingManager {

	/**
	 * A configured class that does not extend AbstractBillingBackend fails the cast in
	 * ModuleBackends and leaves the module unbound.
	 */
	private static final ModuleBackends<AbstractBillingBackend> sModules = new ModuleBackends<AbstractBillingBackend>(AbstractBillingBackend.class);
	private static final CopyOnWriteArrayList<IBillingBackendListener> sListeners = new CopyOnWriteArrayList<IBillingBackendListener>();
	/** The callback id is not needed here: the managers call their Java listeners directly. */
	public static void configure(int callbackId) {
	}

	/**
	 * Binds moduleIdentifier to a new backend of the named class made with the given settings.
	 */
	public static void configureModule(String moduleIdentifier, String backendClassName, HashMap<String, String> settings) {
		sModules.configureModule(moduleIdentifier, backendClassName, settings);
	}

	public static void registerBackendListener(IBillingBackendListener listener) {
		// The contains check keeps a listener from being registered twice, and so from getting
		// each event twice.
		if (!sListeners.contains(listener)) {
			sListeners.add(listener);
		}
	}

	public static void unregisterBackendListener(IBillingBackendListener listener) {
		sListeners.remove(listener);
	}

	public static void init(String moduleIdentifier) {
		AbstractBillingBackend backend = sModules.get(moduleIdentifier);
		if (backend != null) {
			backend.init();
		}
	}

	public static void requestInAppPurchaseSupported(String moduleIdentifier) {
		AbstractBillingBackend backend = sModules.get(moduleIdentifier);
		if (backend != null) {
			// Nothing is returned here; the answer comes back later through
			// fireOnInAppPurchaseSupported.
			backend.isBillingSupported();
		}
	}

	public static void requestPurchase(String moduleIdentifier, String itemIdentifier) {
		AbstractBillingBackend backend = sModules.get(moduleIdentifier);
		if (backend != null) {
			backend.requestPurchase(itemIdentifier);
		}
	}

	public static void requestRestorePurchases(String moduleIdentifier) {
		AbstractBillingBackend backend = sModules.get(moduleIdentifier);
		if (backend != null) {
			backend.requestRestoreTransactions();
		}
	}

	// ---- Events from the backends ----

	private static void runOnUiThread(Runnable event) {
		// Activity.runOnUiThread runs the event at once when already on the UI thread and
		// otherwise posts it, so events fired from a worker keep their order in the UI queue.
		FrameworkWrapper.getActivity().runOnUiThread(event);
	}

	public static void fireOnInAppPurchaseSupported(final String moduleIdentifier, final boolean supported) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The list is read when the Runnable runs, not when the event was fired, so a
				// listener removed in between misses the event. Iteration works on a snapshot, so
				// a listener may unregister itself inside its callback.
				for (IBillingBackendListener listener : sListeners) {
					listener.onInAppPurchaseSupported(moduleIdentifier, supported);
				}
			}
		});
	}

	public static void fireCreateNativeItemInformation(final String moduleIdentifier, final String itemIdentifier, final String name, final String price) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (IBillingBackendListener listener : sListeners) {
					listener.onCreateNativeItemInformation(moduleIdentifier, itemIdentifier, name, price);
				}
			}
		});
	}

	public static void fireOnReceivedItemInformation(final String moduleIdentifier) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (IBillingBackendListener listener : sListeners) {
					listener.onReceivedItemInformation(moduleIdentifier);
				}
			}
		});
	}

	/**
	 * The parameters are final so the Runnable captures the values as they were fired.
	 */
	public static void fireOnRequestPurchaseSuccess(final String moduleIdentifier, final String itemIdentifier, final int quantity) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (IBillingBackendListener listener : sListeners) {
					listener.onRequestPurchaseSuccess(moduleIdentifier, itemIdentifier, quantity);
				}
			}
		});
	}

	public static void fireOnRequestPurchaseFailure(final String moduleIdentifier, final String itemIdentifier, final BillingError error) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (IBillingBackendListener listener : sListeners) {
					listener.onRequestPurchaseFailure(moduleIdentifier, itemIdentifier, error);
				}
			}
		});
	}

	public static void fireOnTransactionRestored(final String moduleIdentifier, final String itemIdentifier, final int quantity) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (IBillingBackendListener listener : sListeners) {
					listener.onTransactionRestored(moduleIdentifier, itemIdentifier, quantity);
				}
			}
		});
	}
}
