/*
 * Test screen that stacks three buttons in a full-screen FrameLayout and sends each tap to one ad
 * helper: interstitial, reward video or banner. onCreate builds the views first and the helpers
 * second, so the banner helper receives the finished container as the layout it attaches banners
 * to. The public load methods only forward to the helpers, which hold the loading state and handle
 * the ad callbacks.
 */
package com.obvotor.ad;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.obvotor.ad.util.BannerAdUtil;
import com.obvotor.ad.util.InterstitialAdUtil;
import com.obvotor.ad.util.RewardVideoUtil;
import com.unity3d.player.UnityPlayer;

/**
 * 广告测试Activity
 */
public class AdTestActivity extends Activity {
    /**
     * Root layout set as the content view; it also receives the banner view, so it must exist
     * before initAds runs.
     */
    FrameLayout container;
    private InterstitialAdUtil mInterstitialAdUtil;
    private RewardVideoUtil mRewardVideoUtil;
    private BannerAdUtil mBannerAdUtil;

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initViews assigns container and initAds passes it on; if the two were
        // swapped, the banner helper would get null.
        initViews();
        initAds(container);
    }

    private void initViews() {
        //最外层空布局
        container = new FrameLayout(this);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(frameLayoutParams);
        setContentView(container);

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Vertical offsets in pixels of 0, 100 and 200 keep the three wrap-content buttons at the
        // top-left from overlapping.
        params2.topMargin = 100;
        params3.topMargin = 200;

        Button btn1 = new Button(this);
        btn1.setText("插屏");
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitialAd(0);
            }
        });
        Button btn2 = new Button(this);
        btn2.setText("视屏");
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRewardVideoAd(0);
            }
        });

        Button btn3 = new Button(this);
        btn3.setText("banner");
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id -1 only becomes the position string "-1"; the one-argument overload uses
                // type 0, so the banner goes to the top.
                loadBannerAd(-1);
            }
        });
        container.addView(btn1, params1);//添加view进空布局
        container.addView(btn2, params2);//添加view进空布局
        container.addView(btn3, params3);//添加view进空布局
    }

    /**
     * 初始化广告相关变量，banner放入指定布局
     */
    private void initAds(FrameLayout container) {
        // Each helper is created once here and reused by every later tap.
        mInterstitialAdUtil = new InterstitialAdUtil(this);
        mRewardVideoUtil = new RewardVideoUtil(this);
        mBannerAdUtil = new BannerAdUtil(this, container);

    }

    /**
     * initAds
     * 初始化广告相关变量
     */
    private void initAds() {
        mInterstitialAdUtil = new InterstitialAdUtil(this);
        mRewardVideoUtil = new RewardVideoUtil(this);
        mBannerAdUtil = new BannerAdUtil(this, mUnityPlayer);

    }


    /**
     * 展示插屏广告
     *
     * @param adId
     */
    public void loadInterstitialAd(int adId) {
        mInterstitialAdUtil.loadAd(adId);
    }

    /**
     * 通过positionId展示插屏广告
     */
    public void loadInterstitialAdByPosition(String adPosition) {
        // For a position string the interstitial helper only writes a log line and loads nothing.
        mInterstitialAdUtil.loadAd(adPosition);
    }


    /**
     * 展示激励广告
     *
     * @param adId
     */
    public void loadRewardVideoAd(int adId) {
        mRewardVideoUtil.loadAd(adId);
    }

    /**
     * 通过positionId展示激励广告
     */
    public void loadRewardVideoAdByPosition(String adPosition) {
        // The same holds for reward video: a position string is only logged.
        mRewardVideoUtil.loadAd(adPosition);
    }

    /**
     * 展示BannerAd,默认放在顶部
     */
    public void loadBannerAd(int adId) {
        // Delegates with type 0, the top placement.
        mBannerAdUtil.loadAd(adId);
    }


    /**
     * 展示BannerAd
     */
    public void loadBannerAd(int adId, int type) {
        // A type of 0 places the banner at the top and 1 at the bottom; any other value sets no
        // gravity.
        mBannerAdUtil.loadAd(adId, type);
    }


    /**
     * 通过positionId展示BannerAd
     */
    public void loadBannerAdByPosition(String adPosition, int type) {
        // The position string is used directly as the banner block id.
        mBannerAdUtil.loadAd(adPosition, type);
    }


}
