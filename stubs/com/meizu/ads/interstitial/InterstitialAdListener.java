/*
 * Stand-in for the Meizu ad SDK's interstitial listener.
 */
package com.meizu.ads.interstitial;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onNoAd(int code, String message);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onAdError(int code, String message);
}
