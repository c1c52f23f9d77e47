package com.hg.framework.listener;

import com.hg.framework.manager.billing.BillingError;

/**
 * Billing events, fired by BillingManager for the module named billingName. Product ids are the
 * game's item ids.
 */
public interface IBillingBackendListener {
	void onRequestPurchaseSuccess(String billingName, String productId, int maxNumUnits);

	void onRequestPurchaseFailure(String billingName, String productId, BillingError error);

	void onTransactionRestored(String billingName, String productId, int maxNumUnits);

	void onCreateNativeItemInformation(String billingName, String productId, String title, String price);

	void onInAppPurchaseSupported(String billingName, boolean supported);

	void onReceivedItemInformation(String billingName);
}
