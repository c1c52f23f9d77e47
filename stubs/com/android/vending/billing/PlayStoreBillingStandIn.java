// Host side binds it, e.g. Robolectric: shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), new ComponentName("com.android.vending", "InAppBillingService"), new PlayStoreBillingStandIn());
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the Play Store's billing service (its binder). Billing is supported, nothing is
 * owned and every buy request ends unbought. Only setPaid, called by the test that holds this
 * object, makes it report an owned item, with the purchase data and signature that test gives.
 */
public class PlayStoreBillingStandIn extends IInAppBillingService.Stub {

	private static final int RESULT_OK = 0;
	private static final int RESULT_USER_CANCELED = 1;
	private static final int RESULT_ITEM_ALREADY_OWNED = 7;

	private final ArrayList<String> mOwnedItems = new ArrayList<String>();
	private final ArrayList<String> mPurchaseData = new ArrayList<String>();
	private final ArrayList<String> mSignatures = new ArrayList<String>();

	/** For tests only: from now on the item is owned, with this purchase data and signature. */
	public synchronized void setPaid(String sku, String purchaseData, String signature) {
		mOwnedItems.add(sku);
		mPurchaseData.add(purchaseData);
		mSignatures.add(signature);
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return RESULT_OK;
	}

	/** The store has no details for any item. */
	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		Bundle result = new Bundle();
		result.putInt("RESPONSE_CODE", RESULT_OK);
		result.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
		return result;
	}

	/** No purchase flow is offered: the player is taken to have cancelled. */
	@Override
	public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle result = new Bundle();
		result.putInt("RESPONSE_CODE", mOwnedItems.contains(sku) ? RESULT_ITEM_ALREADY_OWNED : RESULT_USER_CANCELED);
		return result;
	}

	@Override
	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle result = new Bundle();
		result.putInt("RESPONSE_CODE", RESULT_OK);
		result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(mOwnedItems));
		result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(mPurchaseData));
		result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>(mSignatures));
		return result;
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return RESULT_OK;
	}
}
