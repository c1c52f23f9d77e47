package com.hg.cyberlords;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.hg.android.cocos2dx.Application;
import com.hg.cyberlords.util.InAppBilling;
import com.hg.framework.FrameworkWrapperPlatform;
import com.hg.framework.listener.IMoreGamesBackendListener;
import com.hg.framework.manager.LicenseVerificationManager;
import com.hg.framework.manager.MoreGamesManager;
import com.hg.j2me.J2MEActivity;

/**
 * A host activity that shows one embedded activity at a time through LocalActivityManager. It
 * hands key events to that activity.
 */
public class Main extends Application {

	// Once confirmed, the GDPR dialog isn't shown again.
	// That's why we persist it in the shared preferences.
	public static final String P_GDPR_CONFIRMED = "GDPRConfirmed";

	// Intent extra telling a menu activity that it was opened from within the game
	public static final String INTENT_EXTRA_INGAME_MENU = "ingame_menu_activity";

	// Activity class change tracking.
	private Intent pendingIntent;
	/**
	 * True while an embedded activity is being started. A switch requested meanwhile is stored in
	 * pendingIntent and started when this start ends.
	 */
	private boolean isActivityStarting;
	/**
	 * Set by every switch request. The More Games callback reads it to tell whether the started
	 * activity switched away at once.
	 */
	private boolean switchedStartingActivity;

	private View contentView;

	/**
	 * Only ever increments, so each embedded start gets a fresh id: "0", "1", "2" and so on.
	 */
	private static int activityID = 0;
	public static final Class<? extends Activity> mainMenuActivityClass = MainMenuActivity.class;
	public static final Class<? extends Activity> gameActivityClass = J2MEActivity.class;

	public static Main getMainInstance()
	{
		return (Main)instance;
	}

	@SuppressLint("NewApi") 
	public static void startActivityWithTransition(Intent intent, int enter, int exit) {

		// API Level 16 changed the signature for startActivity() and defined a new ActivityOption class.
		if(Build.VERSION.SDK_INT >= 16) {
			// From API 16 the animation travels in the start options. Older levels apply it after
			// the start.
			ActivityOptions option = ActivityOptions.makeCustomAnimation(instance, enter, exit);
			instance.startActivity(intent, option.toBundle());
		}
		else {
			instance.startActivity(intent);
			ReflectAPI.overridePendingTransition(instance, enter, exit);
		}
	}

	@SuppressWarnings("deprecation")
	public static void switchActivity(Class<? extends Activity> clazz) {
		switchActivity(new Intent(instance, clazz));
	}

	public static void switchActivity(final Intent intent) {

		// Set before the deferral check so the More Games callback sees the switch even when it is
		// only stored.
		getMainInstance().switchedStartingActivity = true;

		// LocalActivityManager has to be accessed from within the UI thread.
		if(getMainInstance().isActivityStarting)
		{
			// To prevent multiple activity starts which can lead
			// to an undefined state we store only the latest intent.
			if(getMainInstance().pendingIntent != null) {
				Log.w("cc", "Overriding Pending Intent: " + getMainInstance().pendingIntent);
			}

			getMainInstance().pendingIntent = intent;
		}
		else
		{
			instance.runOnUiThread(new Runnable() {
				@SuppressWarnings("deprecation")
				@Override
				public void run() {
					LocalActivityManager manager = getMainInstance().getLocalActivityManager();
					
					// The current activity is destroyed with finishing set before its replacement
					// starts, so only one stays embedded.
					String destroyID = manager.getCurrentId();
					
					// Marked as starting so a switch the new activity requests during its own
					// start gets deferred.
					getMainInstance().isActivityStarting = true;
					manager.destroyActivity(destroyID, true);
					Window window = manager.startActivity(String.valueOf(activityID++), intent);

					// Tell menu activities whether they were opened from within the game.
					final Activity currentActivity = manager.getCurrentActivity();
					// Only menu activities get the flag, which is false when the extra is missing.
					if(currentActivity instanceof BasicMenuActivity) {
						((BasicMenuActivity)currentActivity).setIngameMenuActivity(intent.getBooleanExtra(Main.INTENT_EXTRA_INGAME_MENU, false));
					}

					getMainInstance().isActivityStarting = false;

					// Register the new activity's root view as the content view of the Main app.
					getMainInstance().contentView = window.getDecorView().getRootView();
					// The host now shows the new activity's root view; it is also the view
					// setWakeLock acts on.
					getMainInstance().setContentView(getMainInstance().contentView);
					getMainInstance().setWakeLock();
					// The new screen gives the options menu from the next MENU on.
					getMainInstance().invalidateOptionsMenu();
					startPendingIntent();
				}
			});
		}

	}

	IMoreGamesBackendListener mMoreGamesListener = new IMoreGamesBackendListener() {
		@Override
		public void onPlayButtonClicked(String appName) {

			instance.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					//
					// When navigating back into the game we also restore IAB.
					//
					
					InAppBilling.getInstance().init();

					// Cleared here so a switch made by the splash during its start stays visible
					// instead of being overwritten below.
					Main.this.isActivityStarting = true;
					Main.this.switchedStartingActivity = false;

					Window window = getLocalActivityManager().startActivity(String.valueOf(activityID++),
							new Intent(Main.this, SplashActivity.class));

					// Only set the content view, if the activity didn't switch to another activity
					// immediately after starting. If it switched, it may have already set
					// another content view.
					if (!Main.this.switchedStartingActivity)
					{
						Main.this.setContentView(window.getDecorView());
					}

					Main.this.isActivityStarting = false;
					startPendingIntent();
				}
			});
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		ProductFlavorsManager.init();

		LicenseVerificationManager.init("GoogleLicensing");

		// Only show the GDPR Dialog for the free version and if it wasn't confirmed before
		if (ProductFlavorsManager.isFreeVersion() && !getPreferences(Context.MODE_PRIVATE).getBoolean(P_GDPR_CONFIRMED, false)) {
			FrameworkWrapperPlatform.displayGDPRDialog(new FrameworkWrapperPlatform.GDPRDialogListener()
			{
				@Override
				public void onGDPRButtonClicked(boolean handledByListener)
				{
					if (handledByListener) {
						// GDPR dialog was confirmed by the user.
						// We wont show the same dialog again, that's why we persist the fact that the GDPR dialog was shown in this place.
						SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
						editor.putBoolean(P_GDPR_CONFIRMED, true);
						// commit writes synchronously, so the flag is stored before More Games
						// opens.
						editor.commit();
						displayMoregames();
					}
				}
			}, false, false);
		} else {
			displayMoregames();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Killing the process clears static state such as activityID and the HG flags before the
		// next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private void displayMoregames()
	{
		MoreGamesManager.registerBackendListener(mMoreGamesListener);
		MoreGamesManager.init("MyMoreGames");
		MoreGamesManager.displayMoreGames("MyMoreGames");
	}

	@Override
	public boolean onKeyDown(int k, KeyEvent ev) {

		// Volume and menu keys stay with the host. All other keys go to the embedded activity, or
		// return false when there is none.
		if ((k == KeyEvent.KEYCODE_VOLUME_UP)
		 || (k == KeyEvent.KEYCODE_VOLUME_DOWN)
		 || (k == KeyEvent.KEYCODE_MENU))
			return super.onKeyDown(k, ev);

		Activity activity = getCurrentActivity();
		if (activity != null) {
			return activity.onKeyDown(k, ev);
		}

		return false;
	}

	@Override
	public boolean onKeyUp(int k, KeyEvent ev) {

		if ((k == KeyEvent.KEYCODE_VOLUME_UP)
		 || (k == KeyEvent.KEYCODE_VOLUME_DOWN)
		 || (k == KeyEvent.KEYCODE_MENU))
			return super.onKeyUp(k, ev);

		Activity activity = getCurrentActivity();
		if (activity != null) {
			return activity.onKeyUp(k, ev);
		}

		return false;
	}

	// The options menu that MENU opens in the host, and a gamepad stick's motion, are the embedded
	// screen's too. Only the game and the menu screens have an options menu; the splash would hand
	// the call back to the host.
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Activity activity = getOptionsMenuActivity();
		return activity != null && activity.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		Activity activity = getOptionsMenuActivity();
		return activity != null && activity.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Activity activity = getOptionsMenuActivity();
		return activity != null && activity.onOptionsItemSelected(item);
	}

	private Activity getOptionsMenuActivity() {
		Activity activity = getCurrentActivity();
		return activity instanceof J2MEActivity || activity instanceof BasicMenuActivity ? activity : null;
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent ev) {
		Activity activity = getCurrentActivity();
		return activity != null && activity.onGenericMotionEvent(ev);
	}
	
	private static void startPendingIntent() {
		Intent intent = getMainInstance().pendingIntent;
		if (intent != null) {
			getMainInstance().pendingIntent = null;
			switchActivity(intent);
		}
	}

	private void setWakeLock() {
		
		// contentView is null until the first switch has finished.
		if (contentView != null) {
			// KeepScreenOn is switched off whenever the activity changes.
			contentView.setKeepScreenOn(false);
		}
	}
}
