/*
 * Stand-in for the Meizu ad SDK's splash listener.
 */
package com.meizu.ads.splash;

public interface SplashAdListener {
    void onAdLoaded();

    void onAdShow();

    void onAdClicked();

    void onAdClosed(int closeType);

    void onAdError(int code, String message);

    void onTick(long millisUntilFinished);
}
