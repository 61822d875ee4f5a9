/*
 * Application subclass whose onCreate only runs the platform's default setup.
 */
package com.obvotor.ad;

import android.app.Application;

public class AdApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
