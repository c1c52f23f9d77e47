/*
 * Application that keeps a static reference to itself and can replace the platform resources with
 * ones built for a fixed density level. The first getResources call reads the display metrics,
 * snaps density and densityDpi to a few levels by dpi and pixel size, and stores them for
 * getDensity and getDensityDPI. It builds new Resources from them when USE_CUSTOM_RESOURCES is
 * true; otherwise the platform resources are returned.
 */
package com.hg.cyberlords;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class CyberlordsApp extends Application {
		
	private static CyberlordsApp instance;
	private Resources mResources;
    private float mDensity;
    private int mDensityDPI;
    private int rawDensityDPI;
    public static boolean manipulatedDensity;
    
    public CyberlordsApp() {
    	instance = this;
    }
    
    public static CyberlordsApp getApplication() {
    	return instance;
    }
    
    @SuppressLint("NewApi")
	public void getMetrics(DisplayMetrics metrics) {
    	WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
    		//only available on API Level 17+
	    	windowManager.getDefaultDisplay().getRealMetrics(metrics);
    	} else {
    		windowManager.getDefaultDisplay().getMetrics(metrics);
    	}
    }

    public float getDensity() {
    	return mDensity;
	}
    
    public int getDensityDPI() {
		return mDensityDPI;
	}
    
    @SuppressLint("NewApi")
	private void createResources() {
    	// If no custom Resources is built, mResources stays null and every getResources call
    	// recomputes the densities.
    	if (mResources == null) {
    		DisplayMetrics metrics = new DisplayMetrics();
    		getMetrics(metrics);
    		
    		rawDensityDPI = metrics.densityDpi;
    		
    		mDensityDPI = metrics.densityDpi;
    		mDensity = metrics.density;
    		
			// Example: 560 dpi at 1440x2560 gives 3.0, and at 1080x1920 gives 2.0; both report
			// DENSITY_HIGH.
			if (metrics.densityDpi >= 560) {
				if ((metrics.widthPixels >= 1440 && metrics.heightPixels >= 2560) || metrics.widthPixels >= 2560 && metrics.heightPixels >= 1440) {
					metrics.density = 3.0f;
				}
				else {
					metrics.density = 2.0f;
				}
				metrics.densityDpi = DisplayMetrics.DENSITY_HIGH;
			} else if (((metrics.widthPixels > 800 && metrics.heightPixels > 480) || (metrics.heightPixels > 800 && metrics.widthPixels > 480)) && metrics.densityDpi >= DisplayMetrics.DENSITY_HIGH) {
				if (metrics.densityDpi > DisplayMetrics.DENSITY_XHIGH) {
					metrics.density = 2.0f;
				}
				else {
					if ((metrics.widthPixels >= 720 && metrics.heightPixels >= 1280) || (metrics.widthPixels >= 1280 && metrics.heightPixels >= 720)) {
						metrics.density = 2.0f;
					}
					else {
						metrics.density = 1.0f;
					}
				}
				metrics.densityDpi = DisplayMetrics.DENSITY_HIGH;
			} else if (((metrics.widthPixels >= 320 && metrics.heightPixels >= 240) || (metrics.heightPixels >= 320 && metrics.widthPixels >= 240)) && metrics.densityDpi >= DisplayMetrics.DENSITY_MEDIUM) {
				metrics.density = 1.0f;
				metrics.densityDpi = DisplayMetrics.DENSITY_MEDIUM;
			} else {
				metrics.density = 1.0f;
				metrics.densityDpi = DisplayMetrics.DENSITY_LOW;
			}
			
			mDensityDPI = metrics.densityDpi;
			mDensity = metrics.density;
			
			if (super.getResources().getBoolean(R.bool.USE_CUSTOM_RESOURCES)) {
				Configuration configuration = new Configuration(super.getResources().getConfiguration());
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					configuration.densityDpi = metrics.densityDpi;
				}

				mResources = new Resources(getAssets(), metrics, configuration);
			}
			
			Configuration configuration = new Configuration(super.getResources().getConfiguration());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				configuration.densityDpi = metrics.densityDpi;
			}
    	}
    }
    
	@SuppressLint("NewApi")
	@Override
	public Resources getResources() {
		if (mResources == null) {
	    	createResources();
		}
		
		return mResources != null ? mResources : super.getResources();
	}
}
