/*
 * Stand-in for the Meizu ad SDK, which no registry serves: it lets the project's code run. An
 * empty app key is refused, any other starts it; the answer comes later on the main looper.
 */
package com.meizu.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdSDK {

    public interface InitCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    public static void init(Context context, final String appKey, final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appKey == null || appKey.isEmpty()) {
                    callback.onError(-1, "empty app key");
                } else {
                    callback.onSuccess();
                }
            }
        });
    }
}
