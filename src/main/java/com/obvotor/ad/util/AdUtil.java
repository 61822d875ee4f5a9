/*
 * Static helpers that read ad settings from the app's manifest meta-data and wrap SDK init and
 * toasts. Every id getter goes through getMetaDataByName, which never returns null, and then
 * strips each "GA_ID_" substring, so a stored "GA_ID_123" comes back as "123".
 */
package com.obvotor.ad.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.meizu.ads.AdSDK;

public class AdUtil {


    /**
     * Initialises the SDK with the app key; the callback only logs success or failure, so callers
     * get no signal of the outcome.
     */
    public static void init(Context context) {
        //初始化魅族sdk
        AdSDK.init(context, getAppKey(context), new AdSDK.InitCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i("meizu ad init success");
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.i("meizu ad init fail=" + message);
            }
        });
    }

    public static String getUnityCallbackClassName(Context context) {
        return getMetaDataByName(context, "unity_callback_class_name");
    }

    public static String getAppKey(Context context) {
        String appKey = getMetaDataByName(context, "MEIZU_MOBAD_APP_KEY");
        // String.replace removes every occurrence, not just a leading prefix.
        appKey = appKey.replace("GA_ID_", "");
        return appKey;
    }

    public static String getSplashAdId(Context context) {
        String id = getMetaDataByName(context, "ga_splash_id");
        id = id.replace("GA_ID_", "");
        return id;
    }

    public static String getLandSplashAdId(Context context) {
        String id = getMetaDataByName(context, "ga_land_splash_id");
        id = id.replace("GA_ID_", "");
        return id;
    }

    public static String getInterstitialAd(Context context) {
        String id = getMetaDataByName(context, "ga_interstitial_id");
        id = id.replace("GA_ID_", "");
        return id;
    }

    public static String getRewardAd(Context context) {
        String id = getMetaDataByName(context, "ga_reward_id");
        id = id.replace("GA_ID_", "");
        return id;
    }

    public static String getBannerAd(Context context) {
        String id = getMetaDataByName(context, "ga_banner_id");
        id = id.replace("GA_ID_", "");
        return id;
    }

    public static String getSplashAdTitle(Context context) {
        String id = getMetaDataByName(context, "ga_splash_title");
        id = id.replace("GA_ID_", "");
        return id;
    }

    public static String getSplashAdContent(Context context) {
        String id = getMetaDataByName(context, "ga_splash_content");
        id = id.replace("GA_ID_", "");
        return id;
    }


    public static String getMetaDataByName(Context context, String metaDataName) {
        // Starts as null so that any failure below falls through to the empty-string default.
        String retId = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // This throws when the app has no meta-data bundle, while a missing key yields null
            // instead; both cases end as an empty string.
            retId = appInfo.metaData.getString(metaDataName);
        } catch (Exception e) {
            LogUtil.e("get metadata fail=" + metaDataName);
        }
        // Normalising to an empty string is what lets the getters call replace without a null
        // check.
        retId = null == retId ? "" : retId;
        LogUtil.i(metaDataName + "=" + retId);
        return retId;
    }


    /**
     * Shows a short toast; RewardVideoUtil calls it from an SDK callback through runOnUiThread.
     */
    public static void toast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }
}
