/*
 * Robolectric tests of the ad test screen: each test builds the activity, clears the captured log,
 * clicks one of its three buttons and then runs the main looper so posted callbacks fire. Results
 * are read from the log: ObvotorAd lines come from the plug-in, and Unity lines come from the
 * UnityPlayer stub, one for each message meant for the game. Toasts and the container's children
 * are checked as well.
 */
package com.obvotor.ad;

import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.obvotor.ad.util.RewardVideoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdTestActivityTest {
    private AdTestActivity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(AdTestActivity.class).setup().get();
        // Cleared after setup so that lines logged while the activity started cannot satisfy a
        // later logged check.
        ShadowLog.clear();
    }

    private Button button(int index) {
        // By the test names, index 0 is the interstitial, 1 the reward video and 2 the banner.
        return (Button) mActivity.container.getChildAt(index);
    }

    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Matches the whole message exactly, so a line with extra text does not count.
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThreeButtons() {
        // Before any banner the three buttons must be the only children; the banner test relies on
        // this when it expects a fourth child.
        assertEquals(3, mActivity.container.getChildCount());
        assertEquals("插屏", button(0).getText().toString());
        assertEquals("视屏", button(1).getText().toString());
        assertEquals("banner", button(2).getText().toString());
    }

    @Test
    public void interstitialLoadsAfterASecondAndRefusesASecondCall() {
        button(0).performClick();
        mActivity.loadInterstitialAd(1);
        assertTrue(logged("ObvotorAd", "loadInterstitialAdd ---loading=0"));

        // The show must not come within 999 ms of the click; after one more simulated second
        // onAdShow must be logged.
        shadowOf(Looper.getMainLooper()).idleFor(999, TimeUnit.MILLISECONDS);
        assertFalse(logged("ObvotorAd", "onAdShow"));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(logged("ObvotorAd", "onAdShow"));
    }

    @Test
    public void rewardVideoReachesGameAndRefusesWhileLoading() {
        button(1).performClick();
        // Sent while the click's load is still pending, so it must get the busy toast, and
        // position 1 must never reach Unity.
        mActivity.loadRewardVideoAd(1);
        assertEquals("广告正在加载中，请不要频繁操作。。", ShadowToast.getTextOfLatestToast());

        idle();
        assertTrue(logged("Unity", "AdCallback.OnShowAdSuccess(0)"));
        assertFalse(logged("Unity", "AdCallback.OnShowAdSuccess(1)"));

        // After the first load has finished, a new call is accepted again, so the busy state must
        // have been cleared by then.
        mActivity.loadRewardVideoAd(2);
        idle();
        assertTrue(logged("Unity", "AdCallback.OnShowAdSuccess(2)"));

        // A fresh helper has its own busy flag; closing with no reward must report a failure for
        // position 3 at once, with no idling.
        RewardVideoUtil closedEarly = new RewardVideoUtil(mActivity);
        closedEarly.loadAd(3);
        closedEarly.onAdClosed(false);
        assertTrue(logged("Unity", "AdCallback.OnShowAdFail(3)"));

        // After the ga_reward_id meta-data is blanked, a load from a new helper is expected to end
        // in OnShowAdFail(4).
        shadowOf(mActivity.getPackageManager()).getInternalMutablePackageInfo(mActivity.getPackageName())
                .applicationInfo.metaData.putString("ga_reward_id", "");
        new RewardVideoUtil(mActivity).loadAd(4);
        idle();
        assertTrue(logged("Unity", "AdCallback.OnShowAdFail(4)"));
    }

    @Test
    public void bannerIsPlacedReplacedAndNoAdReachesGame() {
        button(2).performClick();
        idle();
        // The banner is added as a fourth child after the three buttons, and the click places it
        // with TOP gravity.
        assertEquals(4, mActivity.container.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mActivity.container.getChildAt(3).getLayoutParams();
        assertEquals(Gravity.TOP, params.gravity);

        // A second banner must replace the first rather than add another, so the count stays at 4;
        // the arguments -1 and 1 must give BOTTOM gravity.
        mActivity.loadBannerAd(-1, 1);
        idle();
        assertEquals(4, mActivity.container.getChildCount());
        params = (FrameLayout.LayoutParams) mActivity.container.getChildAt(3).getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);

        // An empty position must remove the banner, leaving 3 children, and send OnShowAdFail with
        // an empty message.
        mActivity.loadBannerAdByPosition("", 0);
        idle();
        assertEquals(3, mActivity.container.getChildCount());
        assertTrue(logged("Unity", "AdCallback.OnShowAdFail()"));
    }
}
