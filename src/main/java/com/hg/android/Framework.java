package com.hg.android;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Framework-wide helpers for the game's activities.
 */
public class Framework {

	private static final Framework sInstance = new Framework();

	public static Framework getInstance() {
		return sInstance;
	}

	/**
	 * Hides the status and navigation bars of the activity's window; a swipe shows them for a
	 * moment (immersive mode, API 19 and later; before that only the status bar is hidden).
	 */
	public void hideSystemUI(Activity activity) {
		View decorView = activity.getWindow().getDecorView();
		if (Build.VERSION.SDK_INT >= 19) {
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		} else {
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
	}
}
