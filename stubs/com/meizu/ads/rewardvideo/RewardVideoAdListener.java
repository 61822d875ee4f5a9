/*
 * Stand-in for the Meizu ad SDK's reward video listener.
 */
package com.meizu.ads.rewardvideo;

public interface RewardVideoAdListener {
    void onAdLoaded();

    void onNoAd(int code, String message);

    void onAdShow();

    void onAdClicked();

    void onAdClosed(boolean reward);

    void onAdError(int code, String message);
}
