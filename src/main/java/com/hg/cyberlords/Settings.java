/*
 * Static handlers that an Activity can forward its options-menu callbacks to: the menu is inflated
 * from R.menu.settings and always shown, and no item is handled here.
 */
package com.hg.cyberlords;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class Settings {

	// =============================================================
	// Methods
	// =============================================================

	public static boolean onCreateOptionsMenu(Activity caller, Menu menu) {
		MenuInflater inflater = caller.getMenuInflater();
		inflater.inflate(R.menu.settings, menu);
		return true;
	}

	public static boolean onPrepareOptionsMenu(Activity caller, Menu menu) {
		
		return true;
	}

	public static boolean onOptionsItemSelected(Activity caller, MenuItem item) {
		switch(item.getItemId()) {
		default:
			// Returning false leaves the item to default handling.
			return false;
		}
	}

}
