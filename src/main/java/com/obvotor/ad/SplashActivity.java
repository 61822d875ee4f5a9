/*
 * Full-screen launch screen that shows a splash ad and then forwards to the activity named in the
 * app's ad_launchActivity meta-data. On Android M and later it first checks the two permissions
 * and requests the missing ones; the permission result, or the direct path on older versions,
 * leads to fetchSplashAd, which initialises the ad SDK and builds the splash ad inside the
 * container. jump starts the target activity and finishes this one, and it is reached on SDK init
 * failure, ad error, ad close, a denial with rationale, or on resuming after the screen was
 * stopped.
 */
package com.obvotor.ad;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obvotor.ad.util.AdUtil;
import com.obvotor.ad.util.LogUtil;
import com.meizu.ads.AdSDK;
import com.meizu.ads.splash.SplashAd;
import com.meizu.ads.splash.SplashAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏广告
 */
public class SplashActivity extends Activity implements SplashAdListener {
    FrameLayout container;
    private SplashAd mSplashAd;
    /**
     * Set in onStop, so that when the activity comes back after being hidden, onResume forwards at
     * once instead of staying on the splash.
     */
    public boolean canJump = false;
    String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Permissions not granted at the last check; getPermission clears and refills it on every
     * call.
     */
    List<String> mPermissionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除顶部状态栏
        container = new FrameLayout(this);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(frameLayoutParams);
        setContentView(container);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getPermission();
        } else {
            fetchSplashAd();
        }
    }

    private void fetchSplashAd() {
        AdSDK.init(this, AdUtil.getAppKey(this), new AdSDK.InitCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i("meizu ad init success");
                // The container is already the content view at this point; the ad's callbacks to
                // this activity decide what happens next.
                mSplashAd = new SplashAd(SplashActivity.this, container, AdUtil.getSplashAdId(SplashActivity.this), SplashActivity.this);
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.i("meizu ad init fail=" + message);
                jump();
            }
        });


    }

    private void jump() {
        String ad_launchActivity = "";
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // With no meta-data bundle at all, metaData is null, and the resulting exception is
            // caught below, keeping the empty default.
            ad_launchActivity = appInfo.metaData.getString("ad_launchActivity");
        } catch (Exception e) {
            LogUtil.e("Get ad_launchActivity error");
        }
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(getPackageName(), ad_launchActivity);
        intent.setComponent(componentName);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back in the target does
        // not return to it.
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            jump();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        canJump = true;
    }

    private void getPermission() {
        // 判断权限
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {//如果没有授权，加入列表
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            fetchSplashAd();
        } else {//请求权限方法
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            // Request code 101 is matched in onRequestPermissionsResult; only the missing
            // permissions are requested.
            ActivityCompat.requestPermissions(SplashActivity.this, permissions, 101);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            for (int i = 0; i < grantResults.length; i++) {
                // A denial for which the system would still show a rationale goes on to the
                // launch activity without the ad. A full grant, or a denial without a rationale,
                // goes on to fetch the ad.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (showRequestPermission) {
                        jump();
                        return;
                    }
                }
            }
            fetchSplashAd();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
//监控/拦截/屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so it does not close the splash.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAdLoaded() {
        LogUtil.i("onAdLoaded");
    }

    @Override
    public void onAdShow() {
        LogUtil.i("onAdShow");
    }

    @Override
    public void onAdClicked() {
        LogUtil.i("onAdClicked");
    }

    @Override
    public void onAdClosed(int closeType) {
        LogUtil.i("onAdClosed");
        // Closing the ad, whatever the closeType, forwards to the launch activity.
        jump();
    }

    @Override
    public void onAdError(int code, String message) {
        LogUtil.i("onAdError=" + code + "--" + message);
        // A failed ad also forwards, so the user is not left on the empty container.
        jump();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
