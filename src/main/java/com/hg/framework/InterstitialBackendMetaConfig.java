/*
 * Mixes several interstitial backends by weight and falls back to another backend when a request
 * fails. The constructor reads module names from backend.0, backend.1 and so on, repeats each in
 * mBackendList as many times as its weight, then shuffles the list. Requests go through
 * InterstitialManager to the module at the next list position. As a registered backend listener,
 * this class clears mIsRequestPending on success and, on failure, retries with a different module
 * until mMaxAttempts failures. Show and readiness checks are passed to whichever module is
 * current.
 */
package com.hg.framework;

import com.hg.framework.listener.IInterstitialBackendListener;
import com.hg.framework.manager.AbstractInterstitialBackend;
import com.hg.framework.manager.InterstitialManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class InterstitialBackendMetaConfig extends AbstractInterstitialBackend implements IInterstitialBackendListener {

	private static final String LOG_TAG = "IntersititialBackendMetaConfig";

	private static final String BACKEND_KEY_BACKEND_ID = "backend.";
	private static final String BACKEND_KEY_BACKEND_WEIGHT = ".weight";

	/**
	 * Position in the shuffled list; selectNextPlatform advances it before each pick.
	 */
	private int mBackendIndex = 0;
	/**
	 * At most 2 and capped at the list size. It stays 0 when no module has a positive weight.
	 */
	private int mMaxAttempts = 0;
	private int mCurrentAttempts = 0;

	private ArrayList<String> mModuleTypes;
	/**
	 * Weighted pool: a module with weight 3 appears three times, so over one full pass it is
	 * picked three times for each pick of a weight-1 module.
	 */
	private ArrayList<String> mBackendList;
	private String mCurrentBackend;
	/**
	 * True while a request chain is in flight; requestInterstitial ignores new calls until a
	 * callback clears it.
	 */
	private boolean mIsRequestPending = false;
	/**
	 * Modules that failed during the current request. The list is cleared at the start of each
	 * requestInterstitial.
	 */
	private ArrayList<String> mFailedItems;

	public InterstitialBackendMetaConfig(String name, HashMap<String, String> metaConfig) {
		super(name, metaConfig);

		mLogTag = LOG_TAG;
		mModuleTypes = new ArrayList<String>();
		mBackendList = new ArrayList<String>();
		mFailedItems = new ArrayList<String>();

		String keyWeight;

		// Keys are read from backend.0 upward and reading stops at the first missing index, so a
		// gap hides every later entry.
		String module = FrameworkWrapper.getStringProperty(BACKEND_KEY_BACKEND_ID + 0, metaConfig, null);
		int index = 0;
		while(module != null) {
			keyWeight = module + BACKEND_KEY_BACKEND_WEIGHT;
			// The weight key is the module name plus ".weight", for example "A.weight". A missing
			// or non-positive weight leaves the module out entirely, so it is not initialized
			// either.
			int weight = FrameworkWrapper.getIntegerProperty(keyWeight, metaConfig, 0);

			if (weight > 0) {
				mModuleTypes.add(module);
				for (int i=0; i<weight; i++) {
					mBackendList.add(module);
				}
			}
			index++;
			module = FrameworkWrapper.getStringProperty(BACKEND_KEY_BACKEND_ID + index, metaConfig, null);
		}

		mBackendIndex = 0;

		if (!mBackendList.isEmpty()) {
			//use shuffle to select random first
			Collections.shuffle(mBackendList);
			mCurrentBackend = mBackendList.get(mBackendIndex);

			mIsRequestPending = false;
			mCurrentAttempts = 0;
			// With a single entry this becomes 1, so a failure is never retried.
			mMaxAttempts = 2;
			if (mMaxAttempts > mBackendList.size()){
				mMaxAttempts = mBackendList.size();
			}
		}
	}

	@Override
	public void init() {
		super.init();

		// Registration comes before the modules are initialized. init is called once per distinct
		// module, not once per weighted copy.
		InterstitialManager.registerBackendListener(this);
		for (String backend : mModuleTypes) {
			InterstitialManager.init(backend);
		}
	}

	@Override
	public void showInterstitial() {
		if (mCurrentBackend != null && InterstitialManager.isInterstitialReady(mCurrentBackend)) {
			InterstitialManager.showInterstitial(mCurrentBackend);
		} else {
			// When nothing is ready, a dismissal is reported at once under the current module's
			// name.
			InterstitialManager.fireOnInterstitialDismissed(mCurrentBackend);
		}
	}

	@Override
	public void requestInterstitial() {
		if (mIsRequestPending) {
			return;
		}
		if (mFailedItems == null) {
			mFailedItems = new ArrayList<String>();
		} else {
			mFailedItems.clear();
		}
		// Each request restarts the attempt count. If no module can be selected, the failure is
		// reported under this meta module's own identifier.
		mCurrentAttempts = 0;
		mIsRequestPending = false;

		if (selectNextPlatform()) {
			mIsRequestPending = true;
			InterstitialManager.requestInterstitial(mCurrentBackend);
		} else {
			InterstitialManager.fireOnFailedToReceiveInterstitial(mModuleIdentifier, InterstitialManager.InterstitialErrors.INTERSTITIAL_ERROR_NO_FILL);
		}
	}

	/**
	 * Advances the index by one, wrapping to 0 past the end (size 4, index 3 becomes 0), then
	 * scans forward through the whole list, wrapping at the end, skipping failed modules. Returns
	 * false when nothing is found or the list was released.
	 */
	private boolean selectNextPlatform() {
		if (mBackendList == null) {
			return false;
		}
		boolean ok = false;
		mBackendIndex++;
		if (mBackendIndex >= mBackendList.size()) {
			mBackendIndex = 0;
		}
		for (int n=0; n<mBackendList.size(); n++) {
			// Copies of a module share one name, so once it is in mFailedItems every copy is
			// skipped.
			int i = (mBackendIndex + n) % mBackendList.size();
			mCurrentBackend = mBackendList.get(i);
			if (mFailedItems == null || !mFailedItems.contains(mCurrentBackend)) {
				ok = true;
				break;
			}
		}
		if (!ok) {
			mCurrentBackend = "";
		}
		return ok;
	}

	@Override
	public boolean isInterstitialReady() {
		if (mCurrentBackend != null) {
			return InterstitialManager.isInterstitialReady(mCurrentBackend);
		} else {
			return false;
		}
	}

	@Override
	protected boolean hasInterstitialReady() {
		return false;
	}

	@Override
	protected InterstitialManager.InterstitialRequestStatus doRequestInterstitial() {
		return null;
	}

	@Override
	protected boolean doShowInterstitial() {
		return false;
	}

	@Override
	public void onInterstitialReceived(String moduleIdentifier) {
		// moduleIdentifier is not compared, so a success from any module reported to this listener
		// ends the pending request.
		mIsRequestPending = false;
	}

	@Override
	public void onRewardedInterstitialReceived(String moduleIdentifier, int reward) {
		mIsRequestPending = false;
	}

	@Override
	public void onFailedToReceiveInterstitial(String moduleIdentifier, InterstitialManager.InterstitialErrors reason) {
		// Example with mMaxAttempts 2: the first failure gives 1 < 2, so the module is marked
		// failed and the next one is requested. The second failure gives 2, so there is no retry
		// and the pending flag is cleared.
		mCurrentAttempts++;
		if (mCurrentAttempts < mMaxAttempts) {
			if (mFailedItems != null) {
				mFailedItems.add(mCurrentBackend);
			}
			if (selectNextPlatform()) {
				InterstitialManager.requestInterstitial(mCurrentBackend);
				return;
			}
		}
		mIsRequestPending = false;
	}

	@Override
	public void onPresentInterstitial(String moduleIdentifier) {
	}

	@Override
	public void onLeaveApplication(String moduleIdentifier) {
	}

	@Override
	public void dispose() {
		// Once the lists are null, selectNextPlatform returns false from then on.
		InterstitialManager.unregisterBackendListener(this);
		if(mModuleTypes != null) {
			mModuleTypes.clear();
			mModuleTypes = null;
		}
		if(mBackendList != null) {
			mBackendList.clear();
			mBackendList = null;
		}
		if(mFailedItems != null) {
			mFailedItems.clear();
			mFailedItems = null;
		}
	}

	@Override
	public void onRewardedInterstitialFinished(String moduleIdentifier, int reward) {
	}
	@Override
	public void onInterstitialDismissed(String moduleIdentifier) {
	}
}
