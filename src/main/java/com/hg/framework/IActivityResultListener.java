package com.hg.framework;

import android.content.Intent;

/**
 * Receives the host activity's results for the request code PluginRegistry gave it.
 */
public interface IActivityResultListener {
	void onActivityResult(int request, int resultCode, Intent data);
}
