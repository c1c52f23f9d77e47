package com.hg.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;

import com.hg.android.cocos2dx.Application;

import java.util.HashMap;

/**
 * Static access to the running activity, the backend settings maps, logging and the GDPR consent
 * dialog.
 */
public class FrameworkWrapper {

	private static final String LOG_TAG = "HG-Framework";

	/**
	 * Called by Application.onCreate before anything else of the framework is used.
	 */
	public static void startup() {
		FrameworkWrapperPlatform.startup();
	}

	/**
	 * @return the running host activity (see Application.getInstance()).
	 */
	public static Activity getActivity() {
		return Application.getInstance();
	}

	public static String getPackageName() {
		return getActivity().getPackageName();
	}

	// ---- Properties: the value for key in the given map, or the default when absent or unparsable ----

	public static String getStringProperty(String key, HashMap<String, String> properties, String defaultValue) {
		String value = properties != null ? properties.get(key) : null;
		return value != null ? value : defaultValue;
	}

	public static boolean getBooleanProperty(String key, HashMap<String, String> properties, boolean defaultValue) {
		String value = getStringProperty(key, properties, null);
		if ("true".equalsIgnoreCase(value)) {
			return true;
		} else if ("false".equalsIgnoreCase(value)) {
			return false;
		}
		return defaultValue;
	}

	public static int getIntegerProperty(String key, HashMap<String, String> properties, int defaultValue) {
		try {
			return Integer.parseInt(getStringProperty(key, properties, null).trim());
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}

	public static float getFloatProperty(String key, HashMap<String, String> properties, float defaultValue) {
		try {
			return Float.parseFloat(getStringProperty(key, properties, null).trim());
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}

	// ---- Device ----

	public static DisplayMetrics getDisplayMetrics() {
		return getActivity().getResources().getDisplayMetrics();
	}

	public static int getSDKVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static boolean isVibraSupported() {
		Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		return vibrator != null && vibrator.hasVibrator();
	}

	public static String getThreadInfo() {
		Thread thread = Thread.currentThread();
		return thread.getName() + " (id " + thread.getId() + ")";
	}

	// ---- Logging ----

	public static void logError(String message) {
		Log.e(LOG_TAG, message);
	}

	public static void logDebug(String message) {
		Log.d(LOG_TAG, message);
	}

	public static void logVerbose(String message) {
		Log.v(LOG_TAG, message);
	}

	// ---- GDPR ----

	/**
	 * Shows the consent dialog. Its one button confirms, which is reported through
	 * FrameworkWrapperPlatform.fireGDPRCallback(true). The callback ids name that method
	 * (CallbackObjects.FRAMEWORK, CallbackMethods.CALLBACK_ON_GDPR_BUTTON_CLICKED), the only
	 * framework callback there is; the paid and free mode choices are not offered here.
	 */
	public static void displayGDPRDialog(int callbackObject, int callbackMethod, boolean showPaidMode, boolean showFreeMode) {
		final Activity activity = getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity)
						.setTitle("Privacy")
						.setMessage("This free game shows ads. Ad providers may use data of this device to choose them. Tap OK to agree and play.")
						.setCancelable(false)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								FrameworkWrapperPlatform.fireGDPRCallback(true);
							}
						})
						.show();
			}
		});
	}
}
