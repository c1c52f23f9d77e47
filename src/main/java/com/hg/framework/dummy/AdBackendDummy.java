/*
 * Implements the ad backend interface with no behaviour: every lifecycle, request, visibility and
 * animation call returns at once, and both ad dimensions report 0, so callers see a zero-sized ad.
 */
package com.hg.framework.dummy;

import com.hg.framework.manager.AdBackend;

import java.util.HashMap;

public class AdBackendDummy implements AdBackend {
	
	public AdBackendDummy(String moduleIdentifier, HashMap<String, String> options) {
	}
	
	@Override
	public void dispose() {
		
	}

	@Override
	public int getAdHeight() {
		return 0;
	}

	@Override
	public int getAdWidth() {
		return 0;
	}

	@Override
	public void init() {
		
	}

	@Override
	public void requestAd() {
		
	}

	@Override
	public void setAdVisibility(boolean adVisible) {
		
	}

	@Override
	public void startRemoveAdButtonAnimation() {
		
	}

	@Override
	public void stopRemoveAdButtonAnimation(boolean success) {
		
	}

}
