package com.hg.cyberlords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.util.Log;

import com.hg.cyberlords.util.InAppBilling;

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

	private static final String LICENCE_REFUSED = "GooglePlayLicenseVerification(GoogleLicensing): not licensed";

	/** The store requests run at once instead of on a background thread, so each frame sees their end. */
	@Before
	public void storeRequestsRunInline() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** The framework's error log lines so far. */
	private static ArrayList<String> frameworkErrors() {
		ArrayList<String> errors = new ArrayList<String>();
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
		errors.remove(0);
		assertEquals("[]", errors.toString());
	}
}
