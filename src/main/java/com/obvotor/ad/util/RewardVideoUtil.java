/*
 * Wraps one SDK reward video, created with the meta-data block id, and shows it as soon as it has
 * loaded. The outcome goes to Unity through UnitySendMessage with the last position string:
 * OnShowAdSuccess only when a close earns the reward, and OnShowAdFail for closes without the
 * reward, for no ad and for other errors.
 */
package com.obvotor.ad.util;

import android.app.Activity;

import com.meizu.ads.rewardvideo.RewardVideoAd;
import com.meizu.ads.rewardvideo.RewardVideoAdListener;
import com.unity3d.player.UnityPlayer;

/**
 * 激励视频广告
 */
public class RewardVideoUtil extends AdUtilParent implements RewardVideoAdListener {
    private RewardVideoAd mRewardVideoAd;

    public RewardVideoUtil(Activity activity) {
        super(activity);
        mRewardVideoAd = new RewardVideoAd(mActivity, AdUtil.getRewardAd(mActivity), this);
    }

    /**
     * 加载激励视频广告
     *
     * @param adId
     */
    public void loadAd(int adId) {
        if (isLoadAd()) {
            LogUtil.i("loadRewardVideoAd ---" + adId);
            mAdPosition = "" + adId;
            // Unlike the interstitial, the load starts at once, with no delay.
            mRewardVideoAd.loadAd();
        } else {
            LogUtil.i("loadRewardVideoAd ---loading=" + mAdPosition);
        }
    }

    public void loadAd(String positionId) {
        LogUtil.i("不支持");
    }

    @Override
    protected void toastLoadingAd() {
        AdUtil.toast(mActivity, "广告正在加载中，请不要频繁操作。。");
    }

    @Override
    public void onAdLoaded() {
        LogUtil.i("onAdLoaded");
        isAdLoading = false;
        if (mRewardVideoAd.isReady()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRewardVideoAd.showAd();
                }
            });
        } else {
            // A video that loaded but is not ready is reported as error code 0, which also
            // notifies Unity.
            onAdError(0, "RewardVideoAd not ready");
        }
    }

    @Override
    public void onNoAd(int code, String message) {
        LogUtil.i("onNoAd=" + code + "--" + message);
        isAdLoading = false;
        // Having no ad takes the error path, which shows a toast and sends OnShowAdFail.
        onAdError(code, message);
    }

    @Override
    public void onAdShow() {
        isAdLoading = false;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed(boolean reward) {
        isAdLoading = false;
        LogUtil.i("onAdClosed-reward=" + reward);
        // OnShowAdSuccess is sent only for a close that earns the reward, OnShowAdFail otherwise.
        // Unity receives only the position string.
        UnityPlayer.UnitySendMessage(unityCallbackName, reward ? "OnShowAdSuccess" : "OnShowAdFail", "" + mAdPosition);
    }

    @Override
    public void onAdError(int code, String message) {
        LogUtil.i("onAdError=" + code + "--" + message);
        isAdLoading = false;
        // The toast is posted to the UI thread because this runs inside an SDK callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUtil.toast(mActivity, "暂无广告");
            }
        });
        UnityPlayer.UnitySendMessage(unityCallbackName, "OnShowAdFail", "" + mAdPosition);

    }
}
