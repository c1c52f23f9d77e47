/*
 * Opens the GDPR dialog on a test activity, clicks its positive button twice, and checks that the
 * listener was called with isPaidMode true exactly once. The main looper is idled after opening so
 * the dialog is shown before ShadowDialog fetches it. It is idled again after the clicks so any
 * posted callbacks run before the count is read.
 */
package com.hg.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GDPRDialogTest {
	@Test
	public void consentButtonReachesTheListenerOnce() {
		Robolectric.buildActivity(TestHost.class).setup();
		final AtomicInteger confirmed = new AtomicInteger();
		FrameworkWrapperPlatform.GDPRDialogListener listener = new FrameworkWrapperPlatform.GDPRDialogListener() {
			@Override
			public void onGDPRButtonClicked(boolean isPaidMode) {
				if (isPaidMode) {
					confirmed.incrementAndGet();
				}
			}
		};

		FrameworkWrapperPlatform.displayGDPRDialog(listener, false, false);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, confirmed.get());
	}
}
