/*
 * Starts the program, or a new game, through Host and checks the jobs it runs against the
 * platform: the licence check, the restore of purchases, the banner ad, the remove-ads purchase
 * and the rate dialog. Outcomes are read from Robolectric's log lines under the tag HG-Framework,
 * from a billing backend listener that records purchase results, and from the views and dialogs on
 * screen. Before each test, AsyncTasks are set to run on the calling thread, so a request started
 * during a frame has ended when the frame's checks run.
 */
package com.hg.cyberlords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.BaseAdView;
import com.hg.cyberlords.game.Game;
import com.hg.cyberlords.game.MovingObjectHero;
import com.hg.cyberlords.util.InAppBilling;
import com.hg.framework.listener.IBillingBackendListener;
import com.hg.framework.manager.BillingManager;
import com.hg.framework.manager.billing.BillingError;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The platform jobs from the program's start: licence check, restore of purchases, banner ad,
 * remove-ads purchase and the rate-me dialog, with the store and licence stand-ins behind them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN, shadows = {Host.ShadowSdkSandboxActivityAuthority.class, Host.ShadowActivityGroupAsIs.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformJobsTest {

	private final Host host = new Host(false);

	// Only the start of the first framework error is compared, so whatever follows in the message
	// may vary.
	private static final String LICENCE_REFUSED = "GooglePlayLicenseVerification(GoogleLicensing): not licensed";

	/** The store requests run at once instead of on a background thread, so each frame sees their end. */
	@Before
	public void storeRequestsRunInline() {
		// Each task runs on the thread that executes it, so its result is posted before the frame
		// that started it ends.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** The framework's error log lines so far. */
	private static ArrayList<String> frameworkErrors() {
		ArrayList<String> errors = new ArrayList<String>();
		// Only lines under this tag count, and of these only ERROR entries, kept in log order.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HG-Framework")) {
			if (item.type == Log.ERROR) {
				errors.add(item.msg);
			}
		}
		return errors;
	}

	@Test
	public void licenceCheckAtStartIsRefusedAndTheStartGoesOn() {
		host.start();
		assertTrue(frameworkErrors().toString(), frameworkErrors().get(0).startsWith(LICENCE_REFUSED));
		assertNotNull(host.dialog());
		host.tap(((AlertDialog) host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
		host.run(4000);
		assertEquals(MainMenuActivity.class, host.screen().getClass());
	}

	@Test
	public void restoreAtStartFindsBillingSupportedAndNothingOwned() {
		host.start();
		host.tap(((AlertDialog) host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
		host.run(200);
		assertTrue(InAppBilling.isBillingSupported());
		assertFalse(InAppBilling.getInstance().isItemPurchased(InAppBilling.INAPP_PURCHASE_REMOVE_ADS));
		ArrayList<String> errors = frameworkErrors();
		// Drops the first error, the licence refusal the first test checks; with no errors at all,
		// remove(0) throws and the test fails.
		errors.remove(0);
		assertEquals("[]", errors.toString());
	}

	/** The first view of the given class in the tree, or null. */
	private static <T extends View> T find(View v, Class<T> type) {
		// Depth first: the view itself, then each child in index order, so the first match in that
		// order is returned.
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void bannerAdOfTheFreePackageShowsInTheGameScreenWithItsRemoveAdsButton() {
		host.newGame();
		View ad = host.screen().findViewById(R.id.ad);
		// If no ad view is found, find returns null and the test fails at isShown.
		assertTrue(find(ad, BaseAdView.class).isShown());
		Button removeAds = find(ad, Button.class);
		assertTrue(removeAds.isShown());
		assertTrue(removeAds.isEnabled());
	}

	@Test
	public void removeAdsPurchaseIsAnsweredUnpaidAndTheAdStays() {
		host.newGame();
		final ArrayList<String> events = new ArrayList<String>();
		// Records each purchase result in the order it arrives; the other callbacks are ignored.
		BillingManager.registerBackendListener(new IBillingBackendListener() {
			public void onRequestPurchaseSuccess(String billingName, String productId, int units) {
				events.add("bought " + productId);
			}

			public void onRequestPurchaseFailure(String billingName, String productId, BillingError error) {
				events.add("not bought " + productId);
			}

			public void onTransactionRestored(String billingName, String productId, int units) {
			}

			public void onCreateNativeItemInformation(String billingName, String productId, String title, String price) {
			}

			public void onInAppPurchaseSupported(String billingName, boolean supported) {
			}

			public void onReceivedItemInformation(String billingName) {
			}
		});
		View ad = host.screen().findViewById(R.id.ad);
		Button removeAds = find(ad, Button.class);
		host.tap(removeAds);
		host.run(500);

		// Exactly one result, a failure for the remove-ads product, and no success.
		assertEquals("[not bought " + InAppBilling.INAPP_PURCHASE_REMOVE_ADS + "]", events.toString());
		assertNull(removeAds.getAnimation());
		assertTrue(removeAds.isEnabled());
		// The same view object must still be on screen, so the ad was not replaced.
		assertSame(ad, host.screen().findViewById(R.id.ad));
		assertTrue(find(ad, BaseAdView.class).isShown());
		assertFalse(InAppBilling.getInstance().isItemPurchased(InAppBilling.INAPP_PURCHASE_REMOVE_ADS));
	}

	/** Picks the option at x, y of the message on screen: the first tap selects it, the second takes it. */
	private void answer(int x, int y) {
		host.tap(x, y);
		host.run(100);
		host.tap(x, y);
		host.run(500);
	}

	/**
	 * With the XP it costs, opens the inventory, passes its tutorial, upgrades the first hero's
	 * implant in the legs slot through its info's question and closes the inventory.
	 */
	private void upgradeImplantAndCloseInventory(MovingObjectHero hero) {
		// Sets the XP to exactly the cost of the next level of the implant in slot 3; at level 0
		// that is xpToUpgrade[0].
		hero.xp = hero.implants[3].xpToUpgrade[hero.implantsPowerLevel[3]];
		host.key(KeyEvent.KEYCODE_SEARCH);
		host.run(500);
		// Up to five tutorial pages are answered, stopping once no message waits for an option.
		for (int page = 0; page < 5 && Game.messageOptionSelectMode; page++) {
			answer(447, 275);
		}
		// The same point is tapped twice, following answer's rule that the first tap selects and
		// the second takes.
		host.tap(508, 342);
		host.run(300);
		host.tap(508, 342);
		host.run(500);
		answer(275, 290);
		// SEARCH again closes the inventory, which is when the rate dialog is expected.
		host.key(KeyEvent.KEYCODE_SEARCH);
		host.run(300);
	}

	@Test
	public void implantUpgradeThenClosingTheInventoryAsksToRateUntilNever() {
		host.newGame();
		MovingObjectHero hero = Game.hcr.activeHeroes[0];
		upgradeImplantAndCloseInventory(hero);
		assertEquals(1, hero.implantsPowerLevel[3]);
		AlertDialog rateMe = (AlertDialog) host.dialog();
		assertEquals("Rate now", rateMe.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Later", rateMe.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		// The negative button, the one that is neither Rate now nor Later; after it no dialog
		// stays.
		host.tap(rateMe.getButton(AlertDialog.BUTTON_NEGATIVE));
		host.run(200);
		assertNull(host.dialog());

		// A second upgrade, from level 1 to 2, with the XP set again; this time closing the
		// inventory must not ask to rate.
		upgradeImplantAndCloseInventory(hero);
		assertEquals(2, hero.implantsPowerLevel[3]);
		assertNull(host.dialog());
	}
}
