/*
 * Stand-in for the Meizu ad SDK's interstitial: an empty block id has no ad, any other is ready
 * once loaded; shown, it closes and is no longer ready. Callbacks come later on the main looper.
 */
package com.meizu.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mBlockId;
    private final InterstitialAdListener mListener;
    private boolean mReady;

    public InterstitialAd(Activity activity, String blockId, InterstitialAdListener listener) {
        mBlockId = blockId;
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mBlockId == null || mBlockId.isEmpty()) {
                    mListener.onNoAd(-1, "empty block id");
                } else {
                    mReady = true;
                    mListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd(Activity activity) {
        mReady = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
                mListener.onAdClosed();
            }
        });
    }
}
