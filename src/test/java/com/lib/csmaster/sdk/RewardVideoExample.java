package com.lib.csmaster.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Example: an app's Activity asks for a rewarded video for each posID in -DposIDs (comma-separated),
 * then releases it. Run with: mvn -q test -Dtest=RewardVideoExample -DposIDs=9001,,9002
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String posID : System.getProperty("posIDs", "").split(",", -1)) {
            N9377RewardVideoAdUtils.initRewardAd(activity, posID, "user1", "level=1",
                    (isAdSuccess, adCode) -> System.out.println("callback posID:" + posID + " " + isAdSuccess + " " + adCode));
            shadowOf(Looper.getMainLooper()).idle();
        }
        N9377RewardVideoAdUtils.destroyVideo();
    }
}
