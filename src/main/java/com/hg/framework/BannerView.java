/*
 * Wraps either an AdView or, when the DFP flag is set, a PublisherAdView behind one set of
 * methods, so AdBackendAdmob need not know which kind exists. setupView creates one of the two,
 * and every other method forwards to whichever field is non-null. After destroyView both fields
 * are null: getView returns null, getVisibility reports GONE, and the other calls do nothing until
 * setupView runs again.
 */
package com.hg.framework;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

class BannerView
{
    /**
     * Only the field matching the flag passed to setupView is assigned; the other keeps its
     * previous value.
     */
    private AdView bannerView;
    private PublisherAdView dfpAdView;

    BannerView(boolean pUseDFP, String pAdIdentifier, AdSize pAdSize) {
        setupView(pUseDFP, pAdIdentifier, pAdSize);
    }

    /**
     * Each call creates a fresh view, so the caller must hand the result of getView() to its
     * container again.
     */
    void setupView(boolean pUseDFP, String pAdIdentifier, AdSize pAdSize) {
        final Activity activity = FrameworkWrapper.getActivity();

        if (pUseDFP) {
            dfpAdView = new PublisherAdView(activity);
            dfpAdView.setAdUnitId(pAdIdentifier);
            dfpAdView.setAdSizes(pAdSize);
        } else {
            bannerView = new AdView(activity);
            bannerView.setAdUnitId(pAdIdentifier);
            bannerView.setAdSize(pAdSize);
        }
    }

    View getView() {
        // If both fields were ever set, the standard AdView takes precedence.
        if (bannerView != null) {
            return bannerView;
        } else if (dfpAdView != null) {
            return dfpAdView;
        }
        return null;
    }

    void destroyView() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (dfpAdView != null) {
            dfpAdView.destroy();
            dfpAdView = null;
        }
    }

    int getVisibility() {
        if (bannerView != null) {
            return bannerView.getVisibility();
        } else if (dfpAdView != null) {
            return dfpAdView.getVisibility();
        }
        // GONE stands for "no view exists" once destroyView has run.
        return View.GONE;
    }

    void setVisibility(int pVisibility) {
        if (bannerView != null) {
            bannerView.setVisibility(pVisibility);
        }
        if (dfpAdView != null) {
            dfpAdView.setVisibility(pVisibility);
        }
    }

    /**
     * Builds an empty request; test devices come from the global request configuration set by
     * AdBackendAdmob.
     */
    void loadRequest() {
        if (bannerView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerView.loadAd(adRequest);
        }

        if (dfpAdView != null) {
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            dfpAdView.loadAd(adRequest);
        }
    }

    void destroy() {
        // Detach the listener so no more callbacks arrive from the ad view
        setAdListener(null);

        // Runs after the listener is detached, so destroying the view triggers no callbacks into
        // the backend.
        destroyView();
    }

    void resume() {
        if (bannerView != null) {
            bannerView.resume();
        }
        if (dfpAdView != null) {
            dfpAdView.resume();
        }
    }

    void pause() {
        if (bannerView != null) {
            bannerView.pause();
        }
        if (dfpAdView != null) {
            dfpAdView.pause();
        }
    }

    void setAdListener(AdListener pListener) {
        if (bannerView != null) {
            bannerView.setAdListener(pListener);
        }
        if (dfpAdView != null) {
            dfpAdView.setAdListener(pListener);
        }
    }
}
