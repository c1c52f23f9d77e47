/*
 * Base activity group that adds a top-anchored RelativeLayout overlay, starts the framework and
 * checks that the content provider authority string equals the package name plus ".fileprovider",
 * throwing before super.onCreate when it does not. Static fields let other code reach the running
 * group or a separately set Activity. The latest launch intent is kept, and each lifecycle
 * callback and activity result is passed to PluginRegistry after the superclass call.
 */
package com.hg.android.cocos2dx;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.hg.framework.FrameworkWrapper;
import com.hg.framework.PluginRegistry;
import com.hg.framework.core.R;

public abstract class Application extends ActivityGroup {
    /**
     * Set from getIntent in onCreate and replaced in onNewIntent, so getApplicationIntent returns
     * the newest intent.
     */
    private Intent mApplicationIntent;
    
	/**
	 * Optional override for getInstance; while it is null, getInstance falls back to the
	 * application instance.
	 */
	protected static Activity activityInstance;
	protected static Application instance;
	private ViewGroup mLayout;
	private RelativeLayout layout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		instance = this;
        mApplicationIntent = getIntent();
		layout = new RelativeLayout(this);
		// FrameLayout parameters: full width, height wrapping the content, pinned to the top by
		// Gravity.TOP.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.TOP;
		layout.setVisibility(RelativeLayout.VISIBLE);
		layout.bringToFront();
		// addContentView adds the overlay alongside the existing content rather than replacing it.
		addContentView(layout, layoutParams);
		
        // Started before the check below, which reads the package name from the framework.
        FrameworkWrapper.startup();
        
        // Example: for package <package> the string must be exactly <package>.fileprovider; any
        // other value fails startup.
        if (!getResources().getString(R.string.contentprovider_authority).equals(FrameworkWrapper.getPackageName() + ".fileprovider")) {
        	StringBuffer sb = new StringBuffer();
        	sb.append("Error verifying content provider authority:\n");
        	sb.append("Expected: ").append(FrameworkWrapper.getPackageName()).append(".fileprovider\n");
        	sb.append("Found: ").append(getResources().getString(R.string.contentprovider_authority)).append("\n");
        	sb.append("\n");
        	sb.append("###################################################################");
        	sb.append("###################################################################");
        	sb.append("### Error verifying content provider authority:                 ###");
        	sb.append("###                                                             ###");
        	sb.append("### To resolve this error, create a res/values/provider.xml     ###");
        	sb.append("### with a string named contentprovider_authority.              ###");
        	sb.append("### The value of that string must be <packagename>.fileprovider ###");
        	sb.append("###                                                             ###");
        	sb.append("### See the CoreFramework plugin for an example of this file.   ###");
        	sb.append("###################################################################");
        	sb.append("###################################################################");
        	// Thrown before super.onCreate, so the activity never completes creation.
        	throw new RuntimeException("Error verifying content provider authority, see logcat for more information");
        }
        
		super.onCreate(savedInstanceState);
	}

    public Intent getApplicationIntent() {
        return mApplicationIntent;
    }
    
    protected void onNewIntent(Intent intent) {
    	mApplicationIntent = intent;
	}

	public static void setActivityInstance(Activity activity) {
		activityInstance = activity;
	}
	
	/***
	 * @return The Activity instance set via setActivityInstance, or the Application instance if none has been set.
	 */
	public static Activity getInstance() {
		if (activityInstance != null) {
			return activityInstance;
		}
		return getApplicationInstance();
	}
	
	public static Application getApplicationInstance() {
		return instance;
	}
	
	/**
	 * Replaces only the stored reference; the overlay added in onCreate stays in the window.
	 */
	public void setLayout(RelativeLayout layout) {
		this.layout = layout;
	}

	public RelativeLayout getLayout() {
		return layout;
	}
		
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		PluginRegistry.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		PluginRegistry.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		PluginRegistry.onStop();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		PluginRegistry.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Restores the static reference when it is null at resume time.
		if (instance == null)
			instance = this;
		
		PluginRegistry.onResume();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		PluginRegistry.onRestart();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PluginRegistry.onDestroy();
	}
}
