/*
 * Stand-in for the Meizu ad SDK's splash ad: made, it fetches and plays a splash in the
 * container. An empty block id gives onAdError; otherwise the splash loads, shows, ticks once a
 * second and closes. Every callback comes later on the main looper.
 */
package com.meizu.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {
    private static final long DURATION = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SplashAd(Activity activity, ViewGroup container, final String blockId, final SplashAdListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (blockId == null || blockId.isEmpty()) {
                    listener.onAdError(-1, "empty block id");
                    return;
                }
                listener.onAdLoaded();
                listener.onAdShow();
                tick(listener, DURATION);
            }
        });
    }

    private void tick(final SplashAdListener listener, final long millisUntilFinished) {
        if (millisUntilFinished <= 0) {
            listener.onAdClosed(0);
            return;
        }
        listener.onTick(millisUntilFinished);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(listener, millisUntilFinished - 1000);
            }
        }, 1000);
    }
}
