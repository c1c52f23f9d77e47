/*
 * Shows a three-button rating dialog and acts on the answer, keeping a per-module "never" flag in
 * private shared preferences. requestDialog consults checkShowDialog, then builds the dialog on
 * the UI thread. Each click is mapped to 0, 1 or 2 and sent through sendDialogButtonPressed to
 * onRateNow, onRateLater or onRateNever. Only onRateNever changes state, and every later check
 * reads that flag back.
 */
package com.hg.framework.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.hg.android.mg.notifications.RateMeListener;
import com.hg.framework.FrameworkWrapper;
import com.hg.framework.manager.DialogBackend;
import com.hg.framework.manager.DialogRequestType;

import java.util.HashMap;

/**
 * Asks the player to rate the game: "now" opens the game's store page, "later" asks again on a
 * later request, "never" is remembered so the dialog is not shown again. Buttons 0, 1 and 2 of
 * sendDialogButtonPressed are now, later and never.
 */
public class DialogBackendRateMe implements DialogBackend, RateMeListener {

	private static final String PREFERENCES = "com.hg.framework.dialog.rateme";
	private static final String KEY_NEVER = "never";

	private final String mModuleIdentifier;

	public DialogBackendRateMe(String moduleIdentifier, HashMap<String, String> backendKeys) {
		mModuleIdentifier = moduleIdentifier;
	}

	private static SharedPreferences getPreferences() {
		return FrameworkWrapper.getActivity().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	@Override
	public void init() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public boolean checkShowDialog(DialogRequestType type) {
		// The key carries the module id, so modules keep separate flags: module "rateme" reads
		// "never.rateme". With nothing stored the value is false, which allows the dialog.
		return !getPreferences().getBoolean(KEY_NEVER + "." + mModuleIdentifier, false);
	}

	@Override
	public boolean requestDialog(DialogRequestType type) {
		if (!checkShowDialog(type)) {
			return false;
		}
		final Activity activity = FrameworkWrapper.getActivity();
		// The method returns true once the dialog is queued, before it is on screen.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Positive gives 0, neutral gives 1, and any other button, here only
						// Never, gives 2.
						sendDialogButtonPressed(which == DialogInterface.BUTTON_POSITIVE ? 0 : which == DialogInterface.BUTTON_NEUTRAL ? 1 : 2);
					}
				};
				// Not cancelable, so the dialog closes only through one of the three answers.
				new AlertDialog.Builder(activity)
						.setTitle("Rate this game")
						.setMessage("Do you enjoy the game? Please rate it in the store.")
						.setPositiveButton("Rate now", buttons)
						.setNeutralButton("Later", buttons)
						.setNegativeButton("Never", buttons)
						.setCancelable(false)
						.show();
			}
		});
		return true;
	}

	@Override
	public void sendDialogButtonPressed(int button) {
		// Any value other than 0 or 1 counts as never.
		if (button == 0) {
			onRateNow();
		} else if (button == 1) {
			onRateLater();
		} else {
			onRateNever();
		}
	}

	@Override
	public void onRateNow() {
		Activity activity = FrameworkWrapper.getActivity();
		try {
			// The market scheme opens this package's store page; with no app to take it,
			// startActivity throws, and the error is logged rather than crashing the game.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (RuntimeException e) {
			FrameworkWrapper.logError("DialogBackendRateMe(" + mModuleIdentifier + "): no store app: " + e.getMessage());
		}
	}

	@Override
	public void onRateLater() {

	}

	@Override
	public void onRateNever() {
		// apply writes in the background, but the in-memory value changes at once, so the next
		// check already refuses.
		getPreferences().edit().putBoolean(KEY_NEVER + "." + mModuleIdentifier, true).apply();
	}
}
