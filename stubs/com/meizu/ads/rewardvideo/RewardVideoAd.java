/*
 * Stand-in for the Meizu ad SDK's reward video: an empty block id has no ad, any other is ready
 * once loaded; shown, it plays to the end and closes with the reward. Callbacks come later on
 * the main looper.
 */
package com.meizu.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mBlockId;
    private final RewardVideoAdListener mListener;
    private boolean mReady;

    public RewardVideoAd(Activity activity, String blockId, RewardVideoAdListener listener) {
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

    public void showAd() {
        mReady = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
                mListener.onAdClosed(true);
            }
        });
    }
}
