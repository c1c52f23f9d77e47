/*
 * Calls Activity.overridePendingTransition by reflection and caches the looked-up Method in a
 * static field. The first failed lookup or call clears mHasTransitionOverride, so every later call
 * returns at once without retrying.
 */
package com.hg.cyberlords;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Calls Activity methods via reflection and stops trying once a method turns
 * out to be unsupported.
 */

public class ReflectAPI {

    /**
     * Starts true and is only ever set to false, after which transitions are skipped for good.
     */
    private static boolean mHasTransitionOverride = true;
    private static Method mTransitionOverride = null;

    public static void overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
        if (mHasTransitionOverride) {
            try {
                if (mTransitionOverride == null) {
                    Class<?> activityClass = Activity.class;
                    // The lookup runs only while the cache is null, so after one success each call
                    // is a single invoke.
                    mTransitionOverride = activityClass.getMethod("overridePendingTransition", new Class[] {int.class, int.class});
                }
                mTransitionOverride.invoke(activity, enterAnim, exitAnim);
            } catch (Exception ex) {
                Log.w("ReflectAPI", "overridePendingTransition() not supported");
                mHasTransitionOverride = false;
            }
        }
	}
}
