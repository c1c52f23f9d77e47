package com.hg.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.PlayStoreBillingStandIn;
import com.hg.framework.listener.IBillingBackendListener;
import com.hg.framework.manager.BillingManager;
import com.hg.framework.manager.billing.BillingError;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BillingBackendGooglePlayTest {

	private static final String ITEM = "com.hg.cyberlords.remove_ads";

	@Test
	public void unpaidStoreSupportsBillingOwnsNothingAndLeavesAPurchaseUnbought() {
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "InAppBillingService"), new PlayStoreBillingStandIn());
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Robolectric.buildActivity(TestHost.class).setup();

		final ArrayList<String> events = new ArrayList<String>();
		BillingManager.registerBackendListener(new IBillingBackendListener() {
			public void onRequestPurchaseSuccess(String billingName, String productId, int units) {
				events.add("bought " + productId);
			}

			public void onRequestPurchaseFailure(String billingName, String productId, BillingError error) {
				events.add("not bought " + productId);
			}

			public void onTransactionRestored(String billingName, String productId, int units) {
				events.add("restored " + productId);
			}

			public void onCreateNativeItemInformation(String billingName, String productId, String title, String price) {
			}

			public void onInAppPurchaseSupported(String billingName, boolean supported) {
				events.add("supported " + supported);
			}

			public void onReceivedItemInformation(String billingName) {
			}
		});
		HashMap<String, String> settings = new HashMap<String, String>();
		settings.put("googleplay.developer.key", "");
		settings.put("billingmanager.managed.item.0", ITEM);
		BillingManager.configureModule("StoreBilling", FrameworkWrapperPlatform.Backends.BILLING_BACKEND_GOOGLE_PLAY, settings);

		BillingManager.init("StoreBilling");
		BillingManager.requestInAppPurchaseSupported("StoreBilling");
		BillingManager.requestRestorePurchases("StoreBilling");
		shadowOf(Looper.getMainLooper()).idle();
		BillingManager.requestPurchase("StoreBilling", ITEM);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("[supported true, not bought " + ITEM + "]", events.toString());
	}
}
