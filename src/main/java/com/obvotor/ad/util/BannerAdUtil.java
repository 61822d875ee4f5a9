/*
 * Loads a banner through the ad SDK into a private inner FrameLayout and, once the banner has
 * loaded, adds that layout to the host container at the top or bottom. Each load first destroys
 * the previous banner and detaches the inner layout, so a new load replaces the old one; the type
 * from the latest load decides the placement. A load failure or an empty result sends OnShowAdFail
 * to Unity with the last position string.
 */
package com.obvotor.ad.util;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.meizu.ads.AdSlot;
import com.meizu.ads.banner.BannerAd;
import com.meizu.ads.banner.BannerAdListener;
import com.unity3d.player.UnityPlayer;

public class BannerAdUtil extends AdUtilParent implements BannerAdListener {
    private BannerAd mBannerAd;
    private FrameLayout mContainer;
    /**
     * Created once and reused for every banner; it is detached from mContainer before each new
     * load.
     */
    private FrameLayout mAdContainer;
    /**
     * Placement for the pending load: 0 means top and 1 means bottom.
     */
    private int mType;

    public BannerAdUtil(Activity activity, FrameLayout frameLayout) {
        super(activity);
        mContainer = frameLayout;
        mAdContainer = new FrameLayout(activity);
    }

    /**
     * 默认展示在顶部
     */
    public void loadAd(int adId) {
        loadAd(adId, 0);
    }

    public void loadAd(int adId, int type) {
        if (isLoadAd()) {
            LogUtil.i("load banner Ad ---" + adId);
            // The numeric id only becomes the position string sent to Unity; the block id still
            // comes from the ga_banner_id meta-data.
            mAdPosition = "" + adId;
            mType = type;
            //移除banner广告
            removeAdView();
            // The value 30 is handed to the SDK as the slot interval.
            AdSlot adSlot = new AdSlot.Builder().setBlockId(AdUtil.getBannerAd(mActivity)).setInterval(30).build();
            mBannerAd = new BannerAd(mActivity, mAdContainer, adSlot, this);
            mBannerAd.loadAd();
        } else {
            LogUtil.i("load banner Ad ---loading=" + mAdPosition);
        }
    }

    /**
     * 通过positionId展示BannerAd
     */
    public void loadAd(String adPosition, int type) {
        if (isLoadAd()) {
            LogUtil.i("load banner Ad2 ---" + adPosition);
            mAdPosition = adPosition;
            mType = type;
            //移除banner广告
            removeAdView();

            //positionId作为广告位id
            AdSlot adSlot = new AdSlot.Builder().setBlockId(mAdPosition).setInterval(30).build();
            mBannerAd = new BannerAd(mActivity, mAdContainer, adSlot, this);
            mBannerAd.loadAd();
        } else {
            LogUtil.i("load banner Ad2 ---loading=" + mAdPosition);
        }
    }

    @Override
    protected void toastLoadingAd() {
    }

    @Override
    public void onAdLoaded() {
        LogUtil.i("onAdLoaded");
        isAdLoading = false;
        if (mBannerAd != null) {
            // The banner takes the full width at its natural height; for other types no gravity is
            // set, and FrameLayout puts it at the top-left.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            if (mType == 0) {//顶部
                layoutParams.gravity = Gravity.TOP;
            } else if (mType == 1) {//底部
                layoutParams.gravity = Gravity.BOTTOM;
            }

            // The inner layout is attached only after an ad arrives, so a failed load leaves the
            // host container untouched.
            mContainer.addView(mAdContainer, layoutParams);
            mBannerAd.showAd();
        }
    }

    @Override
    public void onNoAd(int code, String message) {
        LogUtil.i("onNoAd=" + message);
        isAdLoading = false;
        // Having no ad is treated as an error, so Unity gets the same OnShowAdFail callback.
        onAdError(code, message);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShow() {
        LogUtil.i("banner onAdShow");
    }

    @Override
    public void onAdClosed() {
        // A user close runs the same cleanup as a new load.
        removeAdView();
    }

    @Override
    public void onAdError(int code, String message) {
        LogUtil.i("onAdError=" + code + "--" + message);
        isAdLoading = false;
        UnityPlayer.UnitySendMessage(unityCallbackName, "OnShowAdFail", "" + mAdPosition);
    }

    private void removeAdView() {
        if (null != mBannerAd) {
            mBannerAd.destroy();
        }
        if (null != mAdContainer && null != mContainer) {
            mContainer.removeView(mAdContainer);
        }
    }
}
