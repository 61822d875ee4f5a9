/*
 * Stand-in for the Meizu ad SDK's banner: an empty block id has no ad, any other loads; every
 * callback comes later on the main looper, and none after destroy.
 */
package com.meizu.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.meizu.ads.AdSlot;

public class BannerAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AdSlot mAdSlot;
    private final BannerAdListener mListener;
    private boolean mDestroyed;

    public BannerAd(Activity activity, ViewGroup container, AdSlot adSlot, BannerAdListener listener) {
        mAdSlot = adSlot;
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                String blockId = mAdSlot.getBlockId();
                if (blockId == null || blockId.isEmpty()) {
                    mListener.onNoAd(-1, "empty block id");
                } else {
                    mListener.onAdLoaded();
                }
            }
        });
    }

    public void showAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed) {
                    mListener.onAdShow();
                }
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
    }
}
