package com.hg.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hg.framework.manager.BillingManager;

/**
 * Receives the store's "purchases updated" broadcast, sent when a purchase was made outside the
 * app, and restores the purchases of the billing module so the game learns of it.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {

	private final String mModuleIdentifier;
	private final boolean mEnableDebugLogs;

	public IabBroadcastReceiver(String moduleIdentifier, boolean enableDebugLogs) {
		mModuleIdentifier = moduleIdentifier;
		mEnableDebugLogs = enableDebugLogs;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug("IabBroadcastReceiver(" + mModuleIdentifier + "): onReceive()\n    Action: " + intent.getAction());
		}
		BillingManager.requestRestorePurchases(mModuleIdentifier);
	}
}
