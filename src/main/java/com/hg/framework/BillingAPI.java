package com.hg.framework;

import android.app.PendingIntent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;
import com.hg.framework.manager.billing.ItemData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Thin wrapper around the Android billing service interface IInAppBillingService.
 */
class BillingAPI {

    // The only billing item type used here is "inapp".
    private static final String ITEM_TYPE_INAPP = "inapp";

    // Bundle key for the list of item IDs passed to getSkuDetails.
    private static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";
    // Bundle key for the optional list of item types (subscriptions are not used).
    private static final String GET_SKU_DETAILS_ITEM_TYPE_LIST = "ITEM_TYPE_LIST";
    // Bundle key for the response code.
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    // Bundle key for the product details returned by getSkuDetails.
    static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
    // Bundle keys for the purchase data returned by getPurchases and purchase results.
    static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    /**
     * The purchase data, signature and item lists are parallel: the same index refers to the same
     * purchase.
     */
    static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";
    // Bundle key for the pending intent returned by getBuyIntent.
    static final String RESPONSE_BUY_INTENT = "BUY_INTENT";

    // Version of the In-App-Billing API in use.
    private static final int BILLING_API_VERSION = 3;

    // Billing response codes.
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /**
     * Check if the billing is currently available.
     * @param mService Service interface
     * @return the response code of the service, BILLING_RESPONSE_RESULT_DEVELOPER_ERROR
     *         if the service is null, or BILLING_RESPONSE_RESULT_ERROR if the call failed.
     */
    static int isBillingSupported(IInAppBillingService mService) {

	// This default is what the method returns when the service call throws.
	int billingSupported = BillingAPI.BILLING_RESPONSE_RESULT_ERROR;

	// A missing service is reported as a developer error, which keeps it distinct from a failed
	// call.
	if (mService == null) {
	    return BillingAPI.BILLING_RESPONSE_RESULT_DEVELOPER_ERROR;
	}

	try {
	    billingSupported = mService.isBillingSupported(BILLING_API_VERSION, FrameworkWrapper.getPackageName(), BillingAPI.ITEM_TYPE_INAPP);

	} catch (Exception e) {
	    FrameworkWrapper.logError("BillingBackendGooglePlay(): isBillingSupported()\n    Exception calling the service: " + e.getMessage());
	}

	return billingSupported;
    }

    /**
     * Query the item details via the android service.
     * @param mService Service interface
     * @param mAvailableItemsDescriptions HashMap with the available item descriptions. Only the keys (item-IDs) are relevant here!
     * @return NULL if calling the service failed. Otherwise, the bundle
     *         contains either a RESPONSE_CODE entry with the error code or
     *         RESPONSE_GET_SKU_DETAILS_LIST with a List of the product details.
     */
    static Bundle getSkuDetails(IInAppBillingService mService, final HashMap<String, ItemData> mAvailableItemsDescriptions) {

	try {

	    final Bundle skusBundle = new Bundle();
	    // Bad arguments are reported inside the bundle. A null return means only that the service
	    // call threw.
	    if (mService == null || mAvailableItemsDescriptions == null) {
		skusBundle.putInt(BillingAPI.RESPONSE_CODE, BillingAPI.BILLING_RESPONSE_RESULT_DEVELOPER_ERROR);
		return skusBundle;
	    }

	    // Prepare the list of SKU item IDs:
	    final ArrayList<String> skuIdList = new ArrayList<String>();
	    // Only the keys are sent. An empty map still produces a request, with an empty
	    // ITEM_ID_LIST.
	    for (final String sku : mAvailableItemsDescriptions.keySet()) {
		skuIdList.add(sku);
	    }
	    // Query the item detail information via the Android service:
	    skusBundle.putStringArrayList(BillingAPI.GET_SKU_DETAILS_ITEM_LIST, skuIdList);
	    return mService.getSkuDetails(BILLING_API_VERSION, FrameworkWrapper.getPackageName(), BillingAPI.ITEM_TYPE_INAPP, skusBundle);

	} catch (Exception e) {
	    FrameworkWrapper.logError("BillingBackendGooglePlay(): getSkuDetails()\n    Exception calling the service: " + e.getMessage());
	    return null;
	}
    }

    /**
     * Start the purchase flow for an item.
     * 
     * @param mService Service interface
     * @param consumeReqCode request code passed to startIntentSenderForResult
     * @param skuId item ID
     * @return BILLING_RESPONSE_RESULT_OK if the purchase flow was started,
     *         otherwise an error code.
     */
    static int requestPurchase(IInAppBillingService mService, int consumeReqCode, String skuId) {

	// A negative request code is rejected because startIntentSenderForResult delivers no result
	// for it, so onActivityResult would never see the purchase.
	if (mService == null || consumeReqCode < 0 || skuId == null) {
	    return BillingAPI.BILLING_RESPONSE_RESULT_DEVELOPER_ERROR;
	}

	try {

	    // Request the buy intent via the Android service:
	    Bundle buyIntentBundle = mService.getBuyIntent(BILLING_API_VERSION, FrameworkWrapper.getPackageName(), skuId, BillingAPI.ITEM_TYPE_INAPP,
		    null);

	    // A null bundle or any non-OK code falls through to BILLING_RESPONSE_RESULT_ERROR, so the
	    // caller never receives the service's specific code, such as ITEM_ALREADY_OWNED.
	    if (buyIntentBundle != null && getResponseCodeFromBundle(buyIntentBundle) == BILLING_RESPONSE_RESULT_OK) {

		PendingIntent pendingIntent = buyIntentBundle.getParcelable(BillingAPI.RESPONSE_BUY_INTENT);
		// If the bundle holds no BUY_INTENT, the null dereference throws, is caught below, and the
		// method returns BILLING_RESPONSE_RESULT_ERROR.
		FrameworkWrapper.getActivity().startIntentSenderForResult(pendingIntent.getIntentSender(), consumeReqCode, null, 0, 0, 0);

		// The purchase result arrives asynchronously via onActivityResult(...).
		// Return intermediate result:
		return BillingAPI.BILLING_RESPONSE_RESULT_OK;
	    }

	} catch (Exception e) {
	    FrameworkWrapper.logError("BillingBackendGooglePlay(): requestPurchase()\n    Exception calling the service: " + e.getMessage());
	}

	// Return error code...
	return BillingAPI.BILLING_RESPONSE_RESULT_ERROR;
    }

    /**
     * Query the owned purchases, taking the continuation token into account.
     * @return the bundle returned by the service, or a bundle with a
     *         RESPONSE_CODE entry of BILLING_RESPONSE_RESULT_DEVELOPER_ERROR
     *         if the service is null or the call failed.
     */
    static Bundle getPurchases(IInAppBillingService mService, String continuationToken) {

	if (mService != null) {

	    try {
		// The token taken from a previous response's INAPP_CONTINUATION_TOKEN fetches the next
		// page of owned items.
		return mService.getPurchases(BILLING_API_VERSION, FrameworkWrapper.getPackageName(), BillingAPI.ITEM_TYPE_INAPP, continuationToken);

	    } catch (Exception e) {
		FrameworkWrapper.logError("BillingBackendGooglePlay(): getPurchases()\n    Exception calling the service: " + e.getMessage());
	    }
	}

	// Return error code...
	Bundle ret = new Bundle();
	// A null service and a thrown exception both end here, so callers cannot tell them apart by
	// the code.
	ret.putInt(BillingAPI.RESPONSE_CODE, BillingAPI.BILLING_RESPONSE_RESULT_DEVELOPER_ERROR);
	return ret;
    }

    /**
     * Consume a purchase via the android service.
     * @param mService Service interface
     * @param externItemId purchase token
     */
    static void consumePurchase(IInAppBillingService mService, String externItemId) {

	// Ignore if the service is not connected:
	if (mService != null && externItemId != null) {

	    try {
		// The service's return code is ignored. A failed consume is only visible as a logged
		// exception.
		mService.consumePurchase(BILLING_API_VERSION, FrameworkWrapper.getPackageName(), externItemId);
	    } catch (Exception e) {
		FrameworkWrapper.logError("BillingBackendGooglePlay(): consumePurchase()\n    Exception calling the service: " + e.getMessage());
	    }
	}
    }

    /**
     * Read the response code from a bundle; it may be stored as Integer or Long.
     * @param purchaseDataBundle
     * @return the response code, BILLING_RESPONSE_RESULT_OK if none is present,
     *         or BILLING_RESPONSE_RESULT_ERROR for an unexpected type.
     */
    static int getResponseCodeFromBundle(Bundle purchaseDataBundle) {

	Object code = purchaseDataBundle.get(RESPONSE_CODE);

	if (code == null) {
	    // A missing response code is treated as success.
	    return BillingAPI.BILLING_RESPONSE_RESULT_OK;

	} else if (code instanceof Integer) {
	    return (int) code;
	} else if (code instanceof Long) {
	    // Narrowing to int keeps the value unchanged for every response code defined above, since
	    // they all lie between 0 and 8.
	    return (int) ((long) code);
	}

	// Here code is known to be non-null, so reading its class cannot throw.
	FrameworkWrapper.logError("Unexpected type for bundle response code: " + code.getClass().getName());
	return BillingAPI.BILLING_RESPONSE_RESULT_ERROR;
    }
}
