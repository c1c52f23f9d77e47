package com.hg.framework;

/**
 * Receives the host activity's lifecycle through PluginRegistry.
 */
public interface IActivityLifecycleListener {
	void onCreate();

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onRestart();

	void onDestroy();
}
