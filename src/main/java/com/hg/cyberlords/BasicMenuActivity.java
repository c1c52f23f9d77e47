package com.hg.cyberlords;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Timer;

/**
 * Base of the menu screens. A screen is either embedded in Main (Main.switchActivity) or started
 * on top of it (Main.startActivityWithTransition). An embedded screen leaves through
 * Main.switchActivity; its finish() would finish Main, so it is ignored.
 */
public class BasicMenuActivity extends Activity {

	/**
	 * Ticks the animation of the screen's views; subclasses create it in onResume.
	 */
	protected Timer timer;

	protected AnimationController animController = AnimationController.getInstance();

	/**
	 * Set when the screen stops because the user moved on to another screen.
	 */
	protected boolean stopForcedByUser;

	/**
	 * True when the screen was opened from the running game.
	 */
	protected boolean ingameMenuActivity;

	public void setIngameMenuActivity(boolean ingameMenuActivity) {
		this.ingameMenuActivity = ingameMenuActivity;
	}

	/**
	 * The default back action: close the screen.
	 */
	public void onBack() {
		stopForcedByUser = true;
		finish();
		ReflectAPI.overridePendingTransition(this, R.anim.activity_enter, R.anim.activity_exit);
	}

	@Override
	public void finish() {
		if (getParent() == null) {
			super.finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		animController.stop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return Settings.onCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return Settings.onPrepareOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Settings.onOptionsItemSelected(this, item);
	}
}
