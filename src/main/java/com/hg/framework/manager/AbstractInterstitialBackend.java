/*
 * Provides the request, timeout and show flow shared by interstitial backends, leaving the loading
 * and showing to subclasses through doRequestInterstitial, hasInterstitialReady and
 * doShowInterstitial. Two flags carry the state: mHasPendingRequest while a request is in flight
 * and mHasInterstitialReady once one has loaded. Subclasses report asynchronous outcomes through
 * onInterstitialReceived or onInterstitialFailed, which clear the pending flag and fire the
 * matching manager event. A Handler created in init() posts a timeout that fails a pending
 * request, so init() must run before requestInterstitial().
 */
package com.hg.framework.manager;

import android.os.Handler;

import com.hg.framework.FrameworkWrapper;

import java.util.HashMap;

public abstract class AbstractInterstitialBackend implements InterstitialBackend {
	protected String mModuleIdentifier;
	
	protected String mLogTag;

	protected boolean mEnableDebugLogs;

	protected boolean mHasInterstitialReady;

	/**
	 * Seconds before a requested interstitial is failed with a network error; 20 by default.
	 */
	protected float mRequestTimeout;

	protected boolean mHasPendingRequest;
	
	/**
	 * Created in init() on the calling thread's looper; the timeout runnable is posted to it and
	 * removed from it.
	 */
	private Handler mHandler;
	
	/**
	 * True while mRequestTimer is posted and has neither run nor been removed.
	 */
	private boolean mCancelTaskScheduled = false;
	
    public AbstractInterstitialBackend(String moduleIdentifier, HashMap<String, String> backendOptions) {
    	mModuleIdentifier = moduleIdentifier;
    	
        mLogTag = "";
        mEnableDebugLogs = false;
        
        mHasInterstitialReady = false;
        mRequestTimeout = 20.0f;
        mHasPendingRequest = false;
        mCancelTaskScheduled = false;
    }
	
	@Override
	public void init() {
		mHandler = new Handler();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void requestInterstitial() {
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug(mLogTag + "(" + mModuleIdentifier + "): requestInterstitial()\n" 
										+ "    Thread: " + FrameworkWrapper.getThreadInfo());
		}
		
		// There is already a pending request! Abort!
		if (mHasPendingRequest) return;

		// kill old timeout handler
		if (mCancelTaskScheduled) {
			// Runs the cancel runnable directly, so a leftover timer is removed synchronously
			// before a new one may be posted.
			mCancelRequestTimer.run();
		}
		
		if (mHasInterstitialReady && (hasInterstitialReady())) {
			// we already have an Interstitial ready! Skip async request and raise
			// "success" event immediately
			generateSuccessCallback();
		} else {
			mHasInterstitialReady = false;
			mHasPendingRequest = true;
			
			// The pending flag is already set before this call, so a result the subclass reports
			// synchronously inside it is accepted by onInterstitialReceived or
			// onInterstitialFailed.
			InterstitialManager.InterstitialRequestStatus requestResult = doRequestInterstitial();

			switch (requestResult) {
			case INTERSTITIAL_AVAILABLE:
				onInterstitialReceived();
				break;
			case INTERSTITIAL_FAILED:
				mHasPendingRequest = false;
				InterstitialManager.fireOnFailedToReceiveInterstitial(mModuleIdentifier,
						InterstitialManager.InterstitialErrors.INTERSTITIAL_ERROR_UNKNOWN);
				break;
			case INTERSTITIAL_REQUESTED:
				// backend took the request
				if (mHasPendingRequest) {
					// Guarded because the subclass may already have reported a result; the delay
					// is mRequestTimeout * 1000 ms, e.g. 20.0 gives 20000 ms.
					mHandler.postDelayed(mRequestTimer, (long) (mRequestTimeout * 1000.0f));
					mCancelTaskScheduled = true;
				}
				break;
			}
		}

	}

	@Override
	public boolean isInterstitialReady() {
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug(mLogTag + "(" + mModuleIdentifier + "): isInterstitialReady()\n" + "    Has Interstitial: "
					+ ((mHasInterstitialReady) ? "Yes" : "No") + "\n" + "    Thread: "
					+ FrameworkWrapper.getThreadInfo());
		}

		// Needs both the local flag, which showing and failures clear, and the subclass check.
		return (mHasInterstitialReady) && (hasInterstitialReady());
	}

	@Override
	public void showInterstitial() {
		if (mEnableDebugLogs) {
			FrameworkWrapper.logDebug(mLogTag + "(" + mModuleIdentifier + "): showInterstitial()\n" + "    Thread: "
					+ FrameworkWrapper.getThreadInfo());
		}

		// The ready flag is consumed before showing, so a loaded interstitial can be shown only
		// once from here; without one, a dismissed event fires at once so the caller still gets a
		// closing event.
		if ((mHasInterstitialReady) && (hasInterstitialReady())) {
			mHasInterstitialReady = false;
			doShowInterstitial();
		} else {
			InterstitialManager.fireOnInterstitialDismissed(mModuleIdentifier);
		}
	}

	abstract protected InterstitialManager.InterstitialRequestStatus doRequestInterstitial();

	abstract protected boolean doShowInterstitial();

	abstract protected boolean hasInterstitialReady();

	protected int getInterstitialReward() {
		// Deactivate reward interstitial
		return 0;
	}

	protected void onInterstitialReceived() {
		if (mCancelTaskScheduled) {
			// prevent this callback from being left behind in the UI thread and then being called
			FrameworkWrapper.getActivity().runOnUiThread(mCancelRequestTimer);
		}
		// Only a pending request becomes ready; a result arriving after the timeout has fired is
		// ignored.
		if (mHasPendingRequest) {
			mHasPendingRequest = false;
			mHasInterstitialReady = true;

			generateSuccessCallback();
		}
	}

	protected void onInterstitialFailed(InterstitialManager.InterstitialErrors error) {
		if (mCancelTaskScheduled) {
			// prevent this callback from being left behind in the UI thread and then being called
			FrameworkWrapper.getActivity().runOnUiThread(mCancelRequestTimer);
		}

		// Cleared even with no pending request, so a failure always withdraws a loaded
		// interstitial.
		mHasInterstitialReady = false;

		if (mHasPendingRequest) {
			mHasPendingRequest = false;
			InterstitialManager.fireOnFailedToReceiveInterstitial(mModuleIdentifier, error);
		}
	}

	/**
	 * Reward 0 fires a plain received event; any other value fires a rewarded event with negatives
	 * clamped, e.g. -3 fires a reward of 0 while 5 fires 5.
	 */
	private void generateSuccessCallback() {
		int reward = getInterstitialReward();
		if (reward == 0) {
			InterstitialManager.fireOnInterstitialReceived(mModuleIdentifier);
		} else {
			if (reward < 0) {
				reward = 0;
			}

			InterstitialManager.fireOnRewardedInterstitialReceived(mModuleIdentifier, reward);
		}
	}

	/**
	 * Runs after mRequestTimeout seconds and, if the request is still pending, fails it with a
	 * network error.
	 */
	private Runnable mRequestTimer = new Runnable() {
		@Override
		public void run() {
			if (mEnableDebugLogs) {
				FrameworkWrapper.logDebug(mLogTag + "(" + mModuleIdentifier + "): cancelRequest()\n"
						+ "    Thread: " + FrameworkWrapper.getThreadInfo());
			}
			
			mCancelTaskScheduled = false;
			mHasInterstitialReady = false;

			if (mHasPendingRequest) {
				mHasPendingRequest = false;
				InterstitialManager.fireOnFailedToReceiveInterstitial(mModuleIdentifier,
						InterstitialManager.InterstitialErrors.INTERSTITIAL_ERROR_NETWORK);
			}
		}
	};
	
	/**
	 * Removes a posted timeout; requestInterstitial runs it directly, while the result callbacks
	 * post it to the UI thread.
	 */
	private Runnable mCancelRequestTimer = new Runnable() {
		@Override
		public void run() {
			mHandler.removeCallbacks(mRequestTimer);
			mCancelTaskScheduled = false;
		}
	};

}
