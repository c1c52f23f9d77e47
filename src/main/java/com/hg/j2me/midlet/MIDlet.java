package com.hg.j2me.midlet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import com.hg.j2me.J2MEActivity;

/**
 * A MIDlet run by J2MEActivity: the activity creates it, starts it on resume, pauses it on pause
 * and destroys it with itself. It is Runnable so that it can hand its loop to
 * Display.callSerially.
 */
public abstract class MIDlet implements Runnable {

	public abstract void startApp();

	public abstract void pauseApp();

	public abstract void destroyApp(boolean unconditional);

	public abstract void keyboardHidden();

	public abstract void keyboardShown();

	/**
	 * The game screen's options menu (J2MEActivity hands its three calls on). A MIDlet that
	 * gives none leaves these: no menu is shown.
	 */
	public boolean onCreateOptionsMenu(Activity activity, Menu menu) {
		return false;
	}

	public boolean onPrepareOptionsMenu(Activity activity, Menu menu) {
		return false;
	}

	public boolean onOptionsItemSelected(Activity activity, MenuItem item) {
		return false;
	}

	/**
	 * The MIDlet is done: the game activity is finished, which ends the app that embeds it. When the
	 * activity is already being destroyed (destroyApp called from onDestroy), nothing more happens.
	 */
	public final void notifyDestroyed() {
		J2MEActivity activity = J2MEActivity.getInstance();
		if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
			activity.finish();
		}
	}

	/**
	 * Opens the URL with the app that views it.
	 *
	 * @return false: the MIDlet need not exit for the request to be handled
	 */
	public boolean platformRequest(String url) {
		J2MEActivity.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return false;
	}
}
