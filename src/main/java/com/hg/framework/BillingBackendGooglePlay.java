/*
 * Connects the framework's billing manager to the Google Play in-app billing service. It binds the
 * service, runs queries on AsyncTasks, starts purchase flows, checks signed purchase data against
 * the configured public key, and reports every outcome through BillingManager's fire callbacks.
 * Requests made before the binder arrives are queued in mPendingRequests and run from
 * onServiceConnected. A purchase's product id is held in mPendingPurchaseItem until
 * onActivityResult, and tokens of consumable purchases wait in mPurchasesToConsume until
 * consumePurchase spends them. init must run before any request, because it obtains the purchase
 * request code and starts the binding; dispose undoes those registrations.
 */
package com.hg.framework;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;
import com.hg.framework.manager.BillingManager;
import com.hg.framework.manager.billing.AbstractBillingBackend;
import com.hg.framework.manager.billing.BillingError;
import com.hg.framework.manager.billing.ItemData;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class receives the binder as a ServiceConnection, the purchase screen's result as an
 * activity result listener, and resume and pause events as a lifecycle listener, so one object
 * owns the whole billing session.
 */
public class BillingBackendGooglePlay extends AbstractBillingBackend implements ServiceConnection, IActivityResultListener, IActivityLifecycleListener {

    /**
     * Backend property: Enables debug logging for messages from this class only.
     */
    private static final String BACKEND_KEY_ENABLE_DEBUG_LOGS = "googleplay.debug.logs";
    
    
    /** Backend property - Google Play public developer key */
    private static final String BACKEND_KEY_DEVELOPER_KEY = "googleplay.developer.key";
    
    /** Reference to the IInAppService stub object */
    private IInAppBillingService mService;
    
    /** Broadcast receiver used to receive event information during purchase */
    private IabBroadcastReceiver mBroadcastReceiver;
    /**
     * Maps a store product id to the purchase token needed to consume it. Only consumable items
     * are added. A later purchase or restore of the same id overwrites the stored token, and
     * consumePurchase removes the entry.
     */
    private HashMap<String, String> mPurchasesToConsume = new HashMap<String, String>();
    
    /**
     * Tasks created while mService is null. onServiceConnected executes each one with the new
     * service and then empties the list.
     */
    private final ArrayList<AsyncTask<IInAppBillingService, Void, ?>> mPendingRequests;
    /**
     * Each of these three flags is set when its request starts and cleared in that task's
     * onPostExecute. While a flag is set, another call of the same kind returns at once and fires
     * no callback, even if the first task is still queued waiting for the connection.
     */
    private boolean mInAppBillingSupportedRequestActive;
    private boolean mItemInformationRequestActive;
    private boolean mRestoreTransactionsRequestActive;
    
    /**
     * Store product id of the last purchase that BillingAPI accepted. onActivityResult uses it to
     * name the item in failure callbacks, and as the fallback when the purchase JSON has no
     * productId. A rejected request leaves the previous value in place.
     */
    private String mPendingPurchaseItem;
    
    private final boolean mEnableDebugLogs;
    
    /**
     * Base64 text of the X.509 RSA public key that verifyPurchase checks every purchase signature
     * against. The constructor refuses a null value.
     */
    private final String mDeveloperKey;
    
    /** The request code used to identify in-app purchase requests */
    private int mPurchaseRequestCode;

    /**
     * Reads the debug flag and the developer key from backendKeys. It throws
     * IllegalArgumentException when the key is absent or when the inherited mItemData holds no
     * items.
     */
    public BillingBackendGooglePlay(String identifier, HashMap<String, String> backendKeys) {
        super(identifier, backendKeys);
        
        this.mEnableDebugLogs = FrameworkWrapper.getBooleanProperty(BACKEND_KEY_ENABLE_DEBUG_LOGS, backendKeys, false);
        this.mDeveloperKey = FrameworkWrapper.getStringProperty(BACKEND_KEY_DEVELOPER_KEY, backendKeys, null);
        
        this.mPendingRequests = new ArrayList<AsyncTask<IInAppBillingService,Void,?>>();
        this.mInAppBillingSupportedRequestActive = false;
        this.mItemInformationRequestActive = false;
        this.mRestoreTransactionsRequestActive = false;
        
        // Both problems are collected into one logged message before the throw, so a configuration
        // missing both the key and the items reports both at once.
        if (mDeveloperKey == null || mItemData.size() == 0) {
            StringBuilder error = new StringBuilder();
            error.append(BillingBackendGooglePlay.class.getSimpleName());
            error.append("(");
            error.append(mModuleIdentifier);
            error.append("): ctor()\n");
            error.append("    ERROR creating the plugin");
            
            if (mDeveloperKey == null) {
                error.append("\n    Missing developer key, use ");
                error.append(BACKEND_KEY_DEVELOPER_KEY);
                error.append("to set a valid developer key");
            }
            
            if (mItemData.size() == 0) {
                error.append("\n    No items were registered, use either ");
                error.append("billingmanager.managed.item");
                error.append(".<item index> or ");
                error.append("billingmanager.managed.item");
                error.append(".<item index> to register items");
            }
            
            FrameworkWrapper.logError(error.toString());
            throw new IllegalArgumentException("Failed to create BillingBackend-GooglePlay module: " + mModuleIdentifier);
        }
    }
    
    // MARK: - AbstractBillingBackend

    @Override
    public void init() {
        // Register an activity result listener
        mPurchaseRequestCode = PluginRegistry.registerActivityResultListener(this);
        
        // Binding is asynchronous. mService stays null until onServiceConnected, so processRequest
        // queues any request issued before then.
        bindBillingService();
        
        // Registering as a lifecycle listener lets onResume and onPause bind and unbind the
        // service along with the activity.
        PluginRegistry.registerActivityLifecycleListener(this);
        
        // Starts listening for the purchase update broadcast. The receiver is removed again in
        // dispose.
        registerBroadcastReceiver();
        
        if (mEnableDebugLogs) {
            StringBuilder describe = new StringBuilder();
            describe.append(BillingBackendGooglePlay.class.getSimpleName());
            describe.append("(");
            describe.append(mModuleIdentifier);
            describe.append("): init()\n");
            logPurchaseableItems(describe);
            describe.append("    Developer Key: ").append(mDeveloperKey).append("\n");
            describe.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
            FrameworkWrapper.logDebug(describe.toString());
        }
    }
    
    @Override
    public void dispose() {
        if (mEnableDebugLogs) {
            StringBuilder describe = new StringBuilder();
            describe.append(BillingBackendGooglePlay.class.getSimpleName());
            describe.append("(");
            describe.append(mModuleIdentifier);
            describe.append("): dispose()\n");
            describe.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
            FrameworkWrapper.logDebug(describe.toString());
        }
        
        // Teardown runs in roughly the reverse order of init: receiver, lifecycle listener, result
        // listener, then the service binding.
        unregisterBroadcastReceiver();
        
        PluginRegistry.unregisterActivityLifecycleListener(this);
        
        // Unregister activity result listener
        PluginRegistry.unregisterActivityResultListener(mPurchaseRequestCode);
        
        // Clearing mService after unbinding means a request that arrives later is queued by
        // processRequest instead of running against the released binder.
        if (mService != null) {
            unbindBillingService();
            mService = null;
        }
    }
    
    @Override
    public void isBillingSupported() {
        if (mEnableDebugLogs) {
            StringBuilder describe = new StringBuilder();
            describe.append(BillingBackendGooglePlay.class.getSimpleName());
            describe.append("(");
            describe.append(mModuleIdentifier);
            describe.append("): isBillingSupported()\n");
            describe.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
            FrameworkWrapper.logDebug(describe.toString());
        }
        
        // Block multiple subsequent calls
        if (mInAppBillingSupportedRequestActive) {
            return;
        }
        // The flag is set before processRequest, so repeated calls stay blocked while the task
        // waits in the pending queue as well as while it runs.
        mInAppBillingSupportedRequestActive = true;
        
        processRequest(new AsyncTask<IInAppBillingService, Void, Integer>() {
            @Override
            protected Integer doInBackground(IInAppBillingService... params) {
                // doInBackground runs on a worker thread, which keeps the blocking service call
                // off the main thread. onPostExecute then reports on the main thread.
                return BillingAPI.isBillingSupported(params[0]);
            }
            
            @Override
            protected void onPostExecute(Integer result) {
                if (mEnableDebugLogs) {
                    StringBuilder describe = new StringBuilder();
                    describe.append(BillingBackendGooglePlay.class.getSimpleName());
                    describe.append("(");
                    describe.append(mModuleIdentifier);
                    describe.append("): isBillingSupported()\n");
                    describe.append("    Result: ").append(result).append("\n");
                    describe.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
                    FrameworkWrapper.logDebug(describe.toString());
                }
                
                // The flag is cleared before the callback fires, so a listener may start a new
                // support check from inside its own callback.
                mInAppBillingSupportedRequestActive = false;
                // Only a result of 0 counts as supported; every other value reports false.
                if (result == 0) {
                    BillingManager.fireOnInAppPurchaseSupported(mModuleIdentifier, true);
                } else {
                    BillingManager.fireOnInAppPurchaseSupported(mModuleIdentifier, false);
                }
            }
        });
    }

    @Override
    public void requestItemInformation() {
        if (mEnableDebugLogs) {
            StringBuilder describe = new StringBuilder();
            describe.append(BillingBackendGooglePlay.class.getSimpleName());
            describe.append("(");
            describe.append(mModuleIdentifier);
            describe.append("): requestItemInformation()\n");
            describe.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
            FrameworkWrapper.logDebug(describe.toString());
        }
        
        // Block multiple requests
        if (mItemInformationRequestActive) {
            return;
        }
        mItemInformationRequestActive = true;
        
        processRequest(new AsyncTask<IInAppBillingService, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(IInAppBillingService... params) {
                // Queries the service for every item registered in mItemData and returns the raw
                // result bundle.
                Bundle skuDetails = BillingAPI.getSkuDetails(params[0], mItemData);
                return skuDetails;
            }
            
            @Override
            protected void onPostExecute(Bundle skuDetails) {
                mItemInformationRequestActive = false;
                
                // When the bundle is null or its response code is non-zero, parsing is skipped,
                // but fireOnReceivedItemInformation below still runs. Callers therefore get a
                // completion signal in every case, with item data only for a successful reply.
                if (skuDetails != null && BillingAPI.getResponseCodeFromBundle(skuDetails) == 0) {
                    ArrayList<String> skuDetailsList = skuDetails.getStringArrayList("DETAILS_LIST");
                    
                    // Each entry is a JSON string keyed by productId. Ids not registered in
                    // mItemData are ignored. A JSONException skips only that entry, and the loop
                    // goes on with the rest.
                    for (String json : skuDetailsList) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String productId = jsonObject.getString("productId");
                            ItemData itemData = mItemData.get(productId);
                            if (itemData != null) {
                                // Synchronize the established item information with the local data
                                itemData.updateFromJsonObject(jsonObject);
                                
                                if (mEnableDebugLogs) {
                                    FrameworkWrapper.logDebug("BillingBackendGooglePlay: received item information: " + productId + " Name: " + itemData.getItemName() + " Price: " + itemData.getItemPriceString());
                                }
                                
                                // Reports the name and price under the game-side identifier,
                                // translated back from the store product id.
                                BillingManager.fireCreateNativeItemInformation(mModuleIdentifier, getGameItemIdentifier(productId), itemData.getItemName(), itemData.getItemPriceString());
                            }
                        } catch (JSONException e) {
                            FrameworkWrapper.logError("BillingBackendGooglePlay: Error processing getSkuDetails(): " + e.getMessage());
                        }
                    }
                }
                
                BillingManager.fireOnReceivedItemInformation(mModuleIdentifier);
            }
        });
    }

    @Override
    public void requestPurchase(String itemIdentifier) {
        // Callers pass the game-side identifier, and the store product id is derived here.
        // getGameItemIdentifier reverses this mapping in the callbacks.
        String productId = getStoreItemIdentifier(itemIdentifier);
        
        if (mEnableDebugLogs) {
            StringBuilder describe = new StringBuilder();
            describe.append(BillingBackendGooglePlay.class.getSimpleName());
            describe.append("(");
            describe.append(mModuleIdentifier);
            describe.append("): requestPurchase()\n");
            describe.append("    Item Identifier: ").append(productId).append("\n");
            describe.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
            FrameworkWrapper.logDebug(describe.toString());
        }
        
        // This call runs directly on the calling thread with mService and does not go through
        // processRequest. A result of 0 stores the item, and the outcome arrives later in
        // onActivityResult under mPurchaseRequestCode. Any other result fails at once with
        // ERROR_UNKNOWN.
        int result = BillingAPI.requestPurchase(mService, mPurchaseRequestCode, productId);
        if (result == 0) {
            // Store the item identifier for later use in onActivityResult()
            mPendingPurchaseItem = productId;
        } else {
            BillingManager.fireOnRequestPurchaseFailure(mModuleIdentifier, getGameItemIdentifier(productId), BillingError.ERROR_UNKNOWN);
        }
    }

    @Override
    public void consumePurchase(String itemIdentifier) {
        String productId = getStoreItemIdentifier(itemIdentifier);
        
        if (mEnableDebugLogs) {
            StringBuilder describe = new StringBuilder();
            describe.append(BillingBackendGooglePlay.class.getSimpleName());
            describe.append("(");
            describe.append(mModuleIdentifier);
            describe.append("): consumePurchase()\n");
            describe.append("    Item Identifier: ").append(productId).append("\n");
            describe.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
            FrameworkWrapper.logDebug(describe.toString());
        }
        
        // Removing the token means a second consume of the same item does nothing. If no token is
        // stored, because the item is not consumable, was never bought here or was already
        // consumed, the call is a silent no-op with no callback.
        String token = mPurchasesToConsume.remove(productId);
        if (token != null) {
            BillingAPI.consumePurchase(mService, token);
        }
    }

    @Override
    public void requestRestoreTransactions() {
        if (mEnableDebugLogs) {
            StringBuilder describe = new StringBuilder();
            describe.append(BillingBackendGooglePlay.class.getSimpleName());
            describe.append("(");
            describe.append(mModuleIdentifier);
            describe.append("): requestRestoreTransactions()\n");
            describe.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
            FrameworkWrapper.logDebug(describe.toString());
        }
        
        if (mRestoreTransactionsRequestActive) {
            return;
        }
        mRestoreTransactionsRequestActive = true;
        
        processRequest(new AsyncTask<IInAppBillingService, Void, Integer>() {
            @Override
            protected Integer doInBackground(IInAppBillingService... params) {
                // Starts paging with a null continuation token, which requests the first page.
                // Each restored item is reported from inside this call, so
                // fireOnTransactionRestored runs on the task's worker thread rather than in
                // onPostExecute.
                return requestRestoreTransactionsRecursive(params[0], null);
            }
            
            @Override
            protected void onPostExecute(Integer response) {
                mRestoreTransactionsRequestActive = false;
                // A non-zero total is only logged. No callback reports either the failure or the
                // end of the restore, and items from pages read before the failure have already
                // been reported.
                if (response != 0) {
                    // Could not restore all purchases, only log the failure
                    FrameworkWrapper.logError("BillingBackendGooglePlay: Error restoring purchases: " + response);
                }
            }
        });
    }
    
    // MARK: - ServiceConnection

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (mEnableDebugLogs) {
            StringBuilder describe = new StringBuilder();
            describe.append(BillingBackendGooglePlay.class.getSimpleName());
            describe.append("(");
            describe.append(mModuleIdentifier);
            describe.append("): onServiceConnected()\n");
            describe.append("    ComponentName: ").append(name).append("\n");
            describe.append("    IBinder: ").append(service).append("\n");
            describe.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
            FrameworkWrapper.logDebug(describe.toString());
        }
        
        // Wraps the raw binder in the billing interface. The queued tasks below need this object
        // as their argument.
        mService = IInAppBillingService.Stub.asInterface(service);
        
        // Process all cached requests
        for (AsyncTask<IInAppBillingService, Void, ?> task : mPendingRequests) {
            // An AsyncTask instance can be executed only once. Each queued task runs exactly once
            // here, and clearing the list afterwards keeps a later connection from running them
            // again.
            task.execute(mService);
        }
        mPendingRequests.clear();
    }
    
    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (mEnableDebugLogs) {
            StringBuilder describe = new StringBuilder();
            describe.append(BillingBackendGooglePlay.class.getSimpleName());
            describe.append("(");
            describe.append(mModuleIdentifier);
            describe.append("): onServiceDisconnected()\n");
            describe.append("    ComponentName: ").append(name).append("\n");
            describe.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
            FrameworkWrapper.logDebug(describe.toString());
        }
        
        // From here on, processRequest queues new requests until the next onServiceConnected.
        mService = null;
    }
    
    // MARK: - IActivityResultListener

    @Override
    public void onActivityResult(int request, int resultCode, Intent data) {
        // The request code is only logged; it is not compared here. The steps below check for a
        // missing intent, then choose a branch from resultCode and RESPONSE_CODE. Each failure
        // fires fireOnRequestPurchaseFailure for mPendingPurchaseItem.
        if (mEnableDebugLogs) {
            StringBuilder describe = new StringBuilder();
            describe.append(BillingBackendGooglePlay.class.getSimpleName());
            describe.append("(");
            describe.append(mModuleIdentifier);
            describe.append("): onActivityResult()\n");
            describe.append("    Request Code: ").append(request).append("\n");
            describe.append("    Result Code: ").append(resultCode).append("\n");
            describe.append("    Intent: ").append(data).append("\n");
            describe.append("    Thread: ").append(FrameworkWrapper.getThreadInfo());
            FrameworkWrapper.logDebug(describe.toString());
        }
        
        // No response data received
        if (data == null) {
            FrameworkWrapper.logError("BillingBackend-GooglePlay: Purchase failed, as we didn't receive any response data");
            BillingManager.fireOnRequestPurchaseFailure(
            		mModuleIdentifier, getGameItemIdentifier(mPendingPurchaseItem), BillingError.ERROR_UNKNOWN);
            return;
        }
        
        // A missing RESPONSE_CODE extra defaults to 0. A RESULT_OK intent without it therefore
        // counts as success, as long as the purchase data and signature are present.
        int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        
        // Branches: RESULT_OK with code 0 verifies and parses the purchase; RESULT_OK with any
        // other code is ERROR_UNKNOWN; RESULT_CANCELED is ERROR_USER_CANCELED; any other
        // resultCode falls through to the final ERROR_UNKNOWN below.
        if (resultCode == Activity.RESULT_OK && responseCode == 0) {
            // Check the purchase data and signature
            if (purchaseData == null || dataSignature == null) {
                FrameworkWrapper.logError("BillingBackend-GooglePlay: Could not determine purchase or signature data");
                BillingManager.fireOnRequestPurchaseFailure(
                		mModuleIdentifier, getGameItemIdentifier(mPendingPurchaseItem), BillingError.ERROR_UNKNOWN);
                return;
            }

            // Verify the purchase signature with the developer key
            if (!verifyPurchase(mDeveloperKey, purchaseData, dataSignature)) {
                FrameworkWrapper.logError("BillingBackend-GooglePlay: Signature verification failed");
                BillingManager.fireOnRequestPurchaseFailure(
                		mModuleIdentifier, getGameItemIdentifier(mPendingPurchaseItem), BillingError.ERROR_DEVELOPER_ERROR);
                return;
            }
            
            try {
                JSONObject jsonObject = new JSONObject(purchaseData);
                // The product id falls back to mPendingPurchaseItem. The token is read from
                // "token", then from "purchaseToken", then defaults to "<unknown token>"; for
                // example, {"productId":"a","purchaseToken":"t"} yields the token t.
                String productId = jsonObject.optString("productId", mPendingPurchaseItem);
                String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken", "<unknown token>")); // Token is required for consuming this purchase
                
                // Only consumable items keep their token for a later consumePurchase. Success is
                // always reported with quantity 1.
                if (isConsumeableItem(productId)) {
                    mPurchasesToConsume.put(productId, purchaseToken);
                }
                BillingManager.fireOnRequestPurchaseSuccess(
                		mModuleIdentifier, getGameItemIdentifier(productId), 1);
            } catch (JSONException e) {
                FrameworkWrapper.logError("BillingBackend-GooglePlay: Exception parsing the server response: " + e.getMessage());
                BillingManager.fireOnRequestPurchaseFailure(
                		mModuleIdentifier, getGameItemIdentifier(mPendingPurchaseItem), BillingError.ERROR_UNKNOWN);
            }
            // Returning here keeps a handled purchase, successful or not, from falling through to
            // the final unknown-error report.
            return;
        } else if (resultCode == Activity.RESULT_OK) {
            FrameworkWrapper.logError("BillingBackend-GooglePlay: Error processing purchase request");
            BillingManager.fireOnRequestPurchaseFailure(
            		mModuleIdentifier, getGameItemIdentifier(mPendingPurchaseItem), BillingError.ERROR_UNKNOWN);
            return;
        } else if (resultCode == Activity.RESULT_CANCELED) {
            FrameworkWrapper.logError("BillingBackend-GooglePlay: Error processing purchase request: User cancelled");
            BillingManager.fireOnRequestPurchaseFailure(
            		mModuleIdentifier, getGameItemIdentifier(mPendingPurchaseItem), BillingError.ERROR_USER_CANCELED);
            return;
        }
        
        FrameworkWrapper.logError("BillingBackend-GooglePlay: Error processing purchase request: Unkown error");
        BillingManager.fireOnRequestPurchaseFailure(
        		mModuleIdentifier, getGameItemIdentifier(mPendingPurchaseItem), BillingError.ERROR_UNKNOWN);
    }
    
    // MARK: - IActivityLifecycleListener

    @Override
    public void onCreate() {
        // Unused
    }

    @Override
    public void onStart() {
        // Unused
    }

    @Override
    public void onResume() {
        // Rebinding on resume pairs with the unbind in onPause, so the service connection follows
        // the activity's foreground state.
        bindBillingService();
    }

    @Override
    public void onPause() {
        // unbindBillingService does nothing unless a service is connected.
        unbindBillingService();
    }

    @Override
    public void onStop() {
        // Unused
    }

    @Override
    public void onRestart() {
        // Unused
    }

    @Override
    public void onDestroy() {
        // Unused
    }
    
    /**
     * Reads one page of owned purchases and calls itself with the page's continuation token, so
     * the recursion depth equals the page count. For three pages, the third call sees no token and
     * returns 0, and that 0 passes back up. A null bundle or non-zero response code on any page
     * stops paging and returns 6.
     */
    private int requestRestoreTransactionsRecursive(IInAppBillingService service, String continuationToken) {
        Bundle ownedItems = BillingAPI.getPurchases(service, continuationToken);
        
        if (ownedItems != null && BillingAPI.getResponseCodeFromBundle(ownedItems) == 0) {
            ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> dataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            String newContinuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
            
            // Check for error condition
            if (signatureList == null || ownedSkus == null || dataList == null) {
                FrameworkWrapper.logError("BillingBackend-GooglePlay: error restoring transactions: Invalid data");
            } else {
                // The three lists are read as parallel by index, and the size of dataList sets the
                // loop count.
                for (int i = 0; i < dataList.size(); i++) {
                    String purchaseData = dataList.get(i);
                    String signature = signatureList.get(i);
                    String productId = ownedSkus.get(i);
                    
                    // An item whose signature fails is logged and skipped; the remaining items are
                    // still processed.
                    if (!verifyPurchase(mDeveloperKey, purchaseData, signature)) {
                        FrameworkWrapper.logError("BillingBackend-GooglePlay: Failed to restore purchase for item " + productId + ": Signature verification failed");
                        
                    } else {
                        try {
                            if (mEnableDebugLogs) {
                                FrameworkWrapper.logDebug("BillingBackend-GooglePlay: Restoring purchase for item " + productId);
                            }
                            
                            JSONObject jsonObject = new JSONObject(purchaseData);
                            String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken", "<unknown token>")); // Token is required for consuming this purchase
                            
                            // The restore is reported before the token is stored. For consumables,
                            // a token from a later page or purchase of the same id replaces the
                            // earlier one.
                            BillingManager.fireOnTransactionRestored(
                            		mModuleIdentifier, getGameItemIdentifier(productId), 1);
                            if (isConsumeableItem(productId)) {
                                mPurchasesToConsume.put(productId, purchaseToken);
                            }
                        } catch (JSONException e) {
                            FrameworkWrapper.logError("BillingBackend-GooglePlay: exception parsing the server response: " + e.getMessage());
                        }
                    }
                }
            }
            
            if (newContinuationToken == null) {
                return 0;
            } else {
                // Recursively fetch items restored to subsequent pages
                return requestRestoreTransactionsRecursive(service, newContinuationToken);
            }
        } else {
            return 6;
        }
    }
    
    /**
     * Runs the task at once when the service is bound; otherwise it parks the task until
     * onServiceConnected executes it.
     */
    private void processRequest(AsyncTask<IInAppBillingService, Void, ?> task) {
        if (mService == null) {
            mPendingRequests.add(task);
        } else {
            task.execute(mService);
        }
    }
    
    /**
     * Decodes the Base64 key text and builds an RSA key from the X.509 bytes on every call. Any
     * exception, such as malformed Base64 or an invalid key spec, is logged and turned into null,
     * which verifyPurchase treats as failure.
     */
    private PublicKey generatePublicKey(String encodedPublicKey) {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (Exception e) {
            FrameworkWrapper.logError("Error generating public key: " + e.getMessage());
            return null;
        }
    }
    
    /**
     * Verifies that the data was signed with the given signature, and returns
     * the verification result.
     *
     * @param base64PublicKey the base64-encoded public key to use for verifying.
     * @param signedData the signed JSON string (signed, not encrypted)
     * @param signature the signature for the data, signed with the private key
     */
    private boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        // Sanity checks on the input data
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            // TextUtils.isEmpty is true for both null and "", so missing data fails before any key
            // parsing.
            FrameworkWrapper.logError("Purchase verification failed: missing data.");
            return false;
        }
        PublicKey key = generatePublicKey(base64PublicKey);

        if (key != null) {
            return verify(key, signedData, signature);
        }
        
        return false;
    }
    
    /**
     * Verifies that the data was signed with the given signature, and returns the verification
     * result.
     *
     * @param publicKey the public key to use to verify the signature
     * @param signedData the signed JSON string (signed, not encrypted)
     * @param signature the signature for the data, signed with the private key
     */
    private boolean verify(PublicKey publicKey, String signedData, String signature) {
        try {
            // Checks an SHA1withRSA signature over the bytes of the signed JSON, encoded in the
            // platform default charset. The signature is Base64-decoded first; malformed Base64
            // throws and ends in the catch, returning false.
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            sig.update(signedData.getBytes());
            if (!sig.verify(Base64.decode(signature, Base64.DEFAULT))) {
                FrameworkWrapper.logError("Error verifying purchase");
                return false;
            }
            return true;
        } catch (Exception e) {
            FrameworkWrapper.logError("Exception verifying purchase: " + e.getMessage());
            return false;
        }
    }
    
    private void bindBillingService() {
        final Activity activity = FrameworkWrapper.getActivity();
        // setPackage makes the intent explicit, which bindService requires on newer Android
        // releases, and limits it to that package. BIND_AUTO_CREATE starts the service if it is
        // not running.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        activity.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }
    
    private void unbindBillingService() {
        try {
            // Unbinding is attempted only while connected. An IllegalArgumentException from
            // unbindService is caught and logged rather than thrown.
            if (mService != null) {
                FrameworkWrapper.getActivity().unbindService(this);
            }
        } catch (IllegalArgumentException e) {
            // The service has not been previously registered
            FrameworkWrapper.logError("Tried to unbind from a non-registered service");
        }
    }
    
    private void registerBroadcastReceiver() {
        // Create the receiver on first use
        if (mBroadcastReceiver == null) {
            // The receiver is created once and reused on later registrations.
            mBroadcastReceiver = new IabBroadcastReceiver(mModuleIdentifier, mEnableDebugLogs);
        }
        
        // Listen for purchase updates broadcast by Google Play
        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        FrameworkWrapper.getActivity().registerReceiver(mBroadcastReceiver, broadcastFilter);
    }
    
    private void unregisterBroadcastReceiver() {
        // Only unregister the receiver if we actually got one
        if (mBroadcastReceiver != null) {
            // mBroadcastReceiver is kept after unregistering, so a later registerBroadcastReceiver
            // reuses the same instance.
            FrameworkWrapper.getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }
}
