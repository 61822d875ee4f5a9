/*
 * Wraps one SDK interstitial, created once with the meta-data block id, and shows it as soon as a
 * load completes. Loads start one second after the request; failures only write a log line and
 * clear the loading flag, and send nothing to Unity.
 */
package com.obvotor.ad.util;

import android.app.Activity;
import android.os.Handler;

import com.meizu.ads.interstitial.InterstitialAd;
import com.meizu.ads.interstitial.InterstitialAdListener;

public class InterstitialAdUtil extends AdUtilParent implements InterstitialAdListener {

    private InterstitialAd mInterstitialAd;

    public InterstitialAdUtil(Activity activity) {
        super(activity);
        // The Handler binds to the looper of the constructing thread, so the delayed load runs on
        // that thread.
        mHandler = new Handler();
        mInterstitialAd = new InterstitialAd(mActivity, AdUtil.getInterstitialAd(mActivity), this);
    }

    public void loadAd(int adId) {
        if (isLoadAd()) {
            LogUtil.i("loadInterstitialAdd ---" + adId);
            mAdPosition = "" + adId;
            // The position is stored right away, but the load itself starts only after 1000 ms.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.loadAd();
                }
            }, 1000);
        } else {
            LogUtil.i("loadInterstitialAdd ---loading=" + mAdPosition);
        }
    }

    public void loadAd(String positionId) {
        LogUtil.i("不支持");
    }


    @Override
    protected void toastLoadingAd() {

    }


    @Override
    public void onAdLoaded() {
        LogUtil.i("onAdLoaded");
        isAdLoading = false;
        // An ad that loaded but is not ready goes to onAdError with code 0.
        if (mInterstitialAd.isReady()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Showing is posted to the UI thread from inside the SDK callback.
                    mInterstitialAd.showAd(mActivity);
                }
            });
        } else {
            onAdError(0, "InterstitialAd not ready");
        }
    }

    @Override
    public void onNoAd(int code, String message) {
        LogUtil.i("onNoAd=" + code + "--" + message);
        isAdLoading = false;
    }

    @Override
    public void onAdShow() {
        LogUtil.i("onAdShow");
        isAdLoading = false;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }


    @Override
    public void onAdError(int code, String message) {
        LogUtil.i("onAdError=" + code + "--" + message);
        isAdLoading = false;
    }

}
