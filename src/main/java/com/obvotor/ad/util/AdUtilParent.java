/*
 * Base for the ad helpers: it holds the activity, a handler, the position string and the Unity
 * callback name read through AdUtil. isLoadAd lets only one load run at a time, and each subclass
 * supplies the message for a refused call in toastLoadingAd.
 */
package com.obvotor.ad.util;

import android.app.Activity;
import android.os.Handler;

/**
 * State shared by the ad helpers: one load at a time, and the Unity object that hears the result.
 */
public abstract class AdUtilParent {
    protected Activity mActivity;
    protected Handler mHandler;
    /**
     * Position string sent back to Unity.
     */
    protected String mAdPosition;
    /**
     * Set by isLoadAd and never cleared here, so a subclass must reset it when its load ends, or
     * every later call is refused.
     */
    protected boolean isAdLoading = false;
    protected String unityCallbackName;

    public AdUtilParent(Activity activity) {
        mActivity = activity;
        unityCallbackName = AdUtil.getUnityCallbackClassName(activity);
    }

    /**
     * Marks a load under way and returns true, or, while one is, calls toastLoadingAd and returns
     * false.
     */
    protected boolean isLoadAd() {
        if (isAdLoading) {
            toastLoadingAd();
            return false;
        }
        isAdLoading = true;
        return true;
    }

    protected abstract void toastLoadingAd();
}
