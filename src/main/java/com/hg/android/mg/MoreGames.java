package com.hg.android.mg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.hg.android.Configuration;
import com.hg.android.CoreTypes.NSDictionary;
import com.hg.android.mg.notifications.Notification;
import com.hg.android.mg.notifications.RateMeNotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class handles tasks for more games.
 */
public class MoreGames {
	
	public final static String LOG_TAG = "HG.MoreGames";
	private static final String 
		CONFIG_MOREGAMES 				= "moregames",
		FEATURE_MOREGAMES 				= "moregames",
		FEATURE_MOREGAMES_ATTR_URL 		= "url", 
		MOREGAMES_DEFAULT_URL 			= "http://more.games.example/android/";
	private static final String 
		PREFERENCES_NAME 		= "moregames", 
		PREFERENCE_LAST_VERSION = "last_version";

	/**
	 * Set only by init and null until then, so getSharedPreferences and the Notifications methods
	 * that read it depend on init having run.
	 */
	private static SharedPreferences preferences;

	/**
	 * Prepares more games, NEEDS TO BE CALLED FIRST!
	 * @param context current context
	 */
	public static void init(Context context) {
		// The application context keeps the static field free of any reference to a short-lived
		// Activity; preferences must be assigned before Notifications.init, which reads them.
		preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		Notifications.init(context);
	}
	
	/**
	 * Returns the SharedPreferences to store data into.
	 * @return SharedPreferences object
	 */
	public static SharedPreferences getSharedPreferences() {
		return preferences;	
	}
	
	/**
	 * Is true when configure states the usage of more games
	 * @return true if more games option should be available
	 */
	public static boolean isMoreGamesAvailable() {
		String featureName = Configuration.getConfigString(CONFIG_MOREGAMES);
		NSDictionary feature = Configuration.getFeature(featureName);
		// True whenever Configuration returns a feature for the configured name; the feature's
		// contents are not checked.
		return feature != null;
	}
	
	/**
	 * Opens the more games
	 * @param context base context
	 * @param webview WebView to load the page into, or null to show it in a dialog
	 */
	public static void displayMoreGames(final Activity context, final WebView webview) {
		if(isMoreGamesAvailable()) {
			String featureName = Configuration.getConfigString(CONFIG_MOREGAMES);
			String url = MOREGAMES_DEFAULT_URL;
			
			/* Try to fetch alternative URL if feature MoreGames is used */
			if(FEATURE_MOREGAMES.equals(featureName)) {
				String newUrl = Configuration.getFeatureConfigString(featureName, FEATURE_MOREGAMES_ATTR_URL);
				if (newUrl != null)
					url = newUrl;
			}
			
			// Store links go to whichever app handles ACTION_VIEW; if none exists the error is
			// logged and nothing is shown.
			if(url.startsWith("market://")) {
                try {
                	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                	context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
               		Log.e(LOG_TAG, "when trying to open: " + url, e);
                }
			} else {
				final String finalUrl = url;
				// WebView and dialog objects must be created and used on the UI thread, so the
				// rest runs there; the url is copied into a final local for the inner class.
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (webview!=null) {
							/* If we have the WebView, simply request the url. */
							webview.loadUrl(finalUrl);
						} else {
							/* Otherwise, display custom view in a AlertDialog. */
							final WebView mgView = new WebView(context);
							// With no WebView given, a cancelable horizontal progress dialog shows
							// the load, and the page dialog is built only once loading reports
							// completion.
							final ProgressDialog progress = new ProgressDialog(context);
							progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
							progress.setCancelable(true);
							progress.setProgress(1);
							progress.show();
							
							progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
								public void onCancel(DialogInterface dialog) {
									mgView.stopLoading();
								}
							});
							
							WebChromeClient mgChromeClient = new WebChromeClient() {
								private AlertDialog mgViewDialog;
								public void onProgressChanged(WebView view, int newProgress) {
									if (progress.isIndeterminate()) {
										progress.setIndeterminate(false);
									}
									progress.setProgress(newProgress);
									// mgViewDialog is set at most once, so a later report of 100
									// neither dismisses again nor opens a second dialog; for
									// example, reports of 40, 100 and 100 create one dialog.
									if (newProgress >= 100 && mgViewDialog==null) {
										progress.dismiss();
										// If the view has no URL after loading, only the progress
										// dialog is dismissed and nothing else appears.
										if (mgView.getUrl()!=null) {
											mgViewDialog = new AlertDialog.Builder(context)
												.setCancelable(true)
												.setInverseBackgroundForced(true)
												.setView(mgView)
												.create();
											mgViewDialog.show();
										}
									}
								}
							};
							mgView.setWebChromeClient(mgChromeClient);
							mgView.loadUrl(finalUrl);
						}
					}
				});
			}
		}
	}
	
	/**
	 * Contains and processes notifications for more games
	 */
	public static class Notifications {

		public static final int DEFAULT_STARTUPS_FIRST_DISPLAY	= 5;
		/**
		 * 72 hours in milliseconds: 1000 × 60 × 60 × 72 = 259,200,000, which fits in an int.
		 */
		public static final int DEFAULT_TIMEOUT_FIRST_DISPLAY	= 1000 * 60 * 60 * 72;

		/**
		 * Fixed-size list from Arrays.asList; its order decides which notification the request
		 * methods try first.
		 */
		private static List<? extends Notification> notifications = Arrays.asList(new RateMeNotification());
		
		/**
		 * Called from MoreGames.init after preferences is set; each notification loads its own
		 * state before the version check may reopen closed ones.
		 */
		private static void init(Context context) {
			for (Notification notification : getNotifications()) {
				notification.init(preferences);
			}
			
			/* Check for version change. If so, re-setup closed notifications.
			 * Otherwise a notification would never be displayed again if it has been closed.
			 */
			try {
				PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				// -1 is the default when nothing is stored, so a fresh install counts as a version
				// change.
				int lastVersion = preferences.getInt(PREFERENCE_LAST_VERSION, -1);
				if(lastVersion != pi.versionCode) {
					Log.i(LOG_TAG, "Version number has changed from " + lastVersion + " to " + pi.versionCode);
					for (Notification notification : getNotifications()) {
						if(notification.isClosed()) {
							notification.setup();
							notification.writeConfig(preferences);
						}
					}
					SharedPreferences.Editor editor = preferences.edit();
					editor.putInt(PREFERENCE_LAST_VERSION, pi.versionCode);
					// The new version is stored only after the closed notifications are reset, so
					// the reset runs once per version change; commit writes synchronously.
					editor.commit();
				}
			} catch (PackageManager.NameNotFoundException e) {
				// If the package cannot be found, version tracking is skipped and notifications
				// keep the state they loaded.
				Log.e(LOG_TAG, "", e);
			}
		}
		
		public static List<? extends Notification> getNotifications() {
			return Notifications.notifications;
		}

		/**
		 * Returns a new list of the entries that are instances of the given type, in list order;
		 * Notification.class yields all of them, and the unchecked cast holds because of the
		 * isInstance check.
		 */
		@SuppressWarnings("unchecked")
		public static <T extends Notification> List<T> getNotifications(Class<T> notificationType) {
			List<T> services = new ArrayList<T>();
			for (Notification notification : notifications) {
				if(notificationType.isInstance(notification))
					services.add((T)notification);
			}
			return services;
		}

		public static void updateCounters() {
			Notifications.updateCounters(Notification.class);
		}
		
		/**
		 * Closed notifications are skipped, so their counters stay frozen until setup reopens
		 * them.
		 */
		public static void updateCounters(Class<? extends Notification> notificationType) {
			for (Notification notification : getNotifications(notificationType)) {
				if(!notification.isClosed()) {
					notification.updateCounters();
				}
			}
		}

		public static boolean requestNotification(Activity context) {
			return Notifications.requestNotification(context, Notification.class);
		}
		
		/**
		 * Displays at most one notification, the first open one in list order whose
		 * onRequestNotification returns true; the result says whether anything was shown.
		 */
		public static boolean requestNotification(Activity context, Class<? extends Notification> notificationType) {
			for (Notification notification : getNotifications(notificationType)) {
				if(!notification.isClosed() && notification.onRequestNotification()) {
					notification.display(context);
					return true;
				}
			}
			return false;
		}

		/**
		 * Same selection as requestNotification, but it asks onRequestForcedNotification instead.
		 */
		public static boolean requestForcedNotification(Activity context, Class<? extends Notification> notificationType) {
			for (Notification notification : getNotifications(notificationType)) {
				if(!notification.isClosed() && notification.onRequestForcedNotification()) {
					notification.display(context);
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Unlike the version check in init, this resets and saves every notification, open or
		 * closed.
		 */
		public static void resetAll() {
			for (Notification notification : getNotifications()) {
				notification.setup();
				notification.writeConfig(preferences);
			}
		}
	}
}
