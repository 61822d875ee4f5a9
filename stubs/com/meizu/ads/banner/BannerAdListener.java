/*
 * Stand-in for the Meizu ad SDK's banner listener.
 */
package com.meizu.ads.banner;

public interface BannerAdListener {
    void onAdLoaded();

    void onNoAd(int code, String message);

    void onAdClicked();

    void onAdShow();

    void onAdClosed();

    void onAdError(int code, String message);
}
