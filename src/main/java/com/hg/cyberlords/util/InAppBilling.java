/*
 * Singleton that keeps the set of owned products and connects the game to the billing backend.
 * init registers a listener and asks whether in-app purchases are supported, and the reply
 * triggers a restore request. Both new purchases and restores go through handlePurchaseSuccess,
 * which records only the remove-ads product, sets and saves an option and notifies the one
 * registered observer. Failures only notify that observer.
 */
package com.hg.cyberlords.util;

import android.widget.Toast;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.R;
import com.hg.framework.FrameworkWrapper;
import com.hg.framework.listener.IBillingBackendListener;
import com.hg.framework.manager.BillingManager;
import com.hg.framework.manager.billing.BillingError;

import java.util.HashSet;
import java.util.Set;

public class InAppBilling {

    public interface IapCallbackObserver {
        public void onBuySuccess(String purchaseId);

        public void onBuyFailed(String purchaseId);
    }

    public static final String INAPP_PURCHASE_REMOVE_ADS = "com.hg.cyberlords.remove_ads";
    private static InAppBilling instance;
    /**
     * Shared static set, filled only by handlePurchaseSuccess, so it reflects purchases and
     * restores reported since the process started.
     */
    private static Set<String> ownedItems = new HashSet<String>();
    /**
     * Stays false until the backend answers the support query sent in init.
     */
    private static boolean isBillingSupported = false;
    private static IBillingBackendListener billingBackendListener;
    /**
     * Holds at most one observer; registering another replaces it.
     */
    private IapCallbackObserver mCurrentCallbackObserver = null;

    private InAppBilling() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static InAppBilling getInstance() {
        if (instance == null) {
            instance = new InAppBilling();
        }

        return instance;
    }

    public static boolean isBillingSupported() {
        return isBillingSupported;
    }

    public boolean isItemPurchased(String productId) {
        return ownedItems.contains(productId);
    }

    public void requestPurchase(String productIdentifier) {
        BillingManager.requestPurchase("MyBilling", productIdentifier);
    }

    public void init() {
        BillingManager.init("MyBilling");
        billingBackendListener = new BillingListener();
        // The listener is registered before the support query so that the reply can reach
        // onInAppPurchaseSupported.
        BillingManager.registerBackendListener(billingBackendListener);
        BillingManager.requestInAppPurchaseSupported("MyBilling");
    }

    private void handlePurchaseSuccess(String productIdentifier, boolean isRestore) {
        // Any other product id is ignored, with no set entry, option write or observer call.
        if (productIdentifier.equals(INAPP_PURCHASE_REMOVE_ADS)) {
            ownedItems.add(productIdentifier);

            // Restored purchases skip the thank-you toast; only new purchases show it.
            if (!isRestore)
                Toast.makeText(FrameworkWrapper.getActivity(), FrameworkWrapper.getActivity().getResources().getString(R.string.T_INAPP_THANKS), Toast.LENGTH_LONG)
                        .show();

            // The option is set and then written out so it persists.
            HG.setOption(10, 1, FrameworkWrapper.getActivity());
            HG.writeOptions(FrameworkWrapper.getActivity());
            if (mCurrentCallbackObserver != null) {
                mCurrentCallbackObserver.onBuySuccess(productIdentifier);
            }
        }
    }

    public void onDestroy() {
        if (billingBackendListener != null) {
            BillingManager.unregisterBackendListener(billingBackendListener);
            billingBackendListener = null;
        }
    }

    public void registerObserver(IapCallbackObserver observer) {
        mCurrentCallbackObserver = observer;
    }

    public void unregisterObserver(IapCallbackObserver observer) {
        // Clears only when the same observer is passed, so an old observer's unregister cannot
        // drop a newer one.
        if (mCurrentCallbackObserver == observer)
            mCurrentCallbackObserver = null;
    }

    private class BillingListener implements IBillingBackendListener {

        @Override
        public void onRequestPurchaseSuccess(String billingName, String aProductId, int maxNumUnits) {

            handlePurchaseSuccess(aProductId, false);
        }

        @Override
        public void onRequestPurchaseFailure(String billingname, String aProductId, BillingError error) {
            if (mCurrentCallbackObserver != null) {
                mCurrentCallbackObserver.onBuyFailed(aProductId);
            }
        }

        @Override
        public void onTransactionRestored(String billingName, String aProductId, int maxNumUnits) {
            handlePurchaseSuccess(aProductId, true);
        }

        @Override
        public void onCreateNativeItemInformation(String billingName, String productId, String title, String price) {

        }

        @Override
        public void onInAppPurchaseSupported(String billingName, boolean supported) {
            isBillingSupported = supported;

            // A restore is requested whatever the support answer was.
            BillingManager.requestRestorePurchases("MyBilling");
        }

        @Override
        public void onReceivedItemInformation(String billingName) {

        }

    }

}
