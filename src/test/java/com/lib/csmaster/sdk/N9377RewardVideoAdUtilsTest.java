/*
 * Robolectric tests check what N9377RewardVideoAdUtils reports to its callback and writes to the
 * log in four cases: a load, a load that is superseded or released, a refused load, and a release.
 * RewardVideoAD posts its caching callback to the main looper, so the tests idle that looper
 * before asserting. The logged helper searches the captured log messages by tag.
 */
package com.lib.csmaster.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class N9377RewardVideoAdUtilsTest {

    /**
     * Returns true when one single message under the tag contains every part; parts spread over
     * different messages do not count.
     */
    private static boolean logged(String tag, String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            boolean all = true;
            for (String part : parts) {
                all &= item.msg.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loadedAdIsShownThenRewardedThenClosed() {
        List<String> calls = new ArrayList<>();
        N9377RewardVideoAdUtils.initRewardAd(RuntimeEnvironment.getApplication(), "9001", "u1", "d1",
                (isAdSuccess, adCode) -> calls.add(isAdSuccess + " " + adCode));
        // Runs the caching callback that loadAD posted, so everything it triggers is recorded
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // List equality checks the order of the entries as well as their contents.
        assertEquals(List.of("true 100", "false 4"), calls);
        assertTrue(logged("gdt_ad ", "initRewardAd posID:9001", "u1", "d1"));
    }

    @Test
    public void onlyTheCurrentAdIsShownOnceCached() {
        List<String> calls = new ArrayList<>();
        N9377RewardVideoAdUtils.IRewardVideoAdCallback callback =
                (isAdSuccess, adCode) -> calls.add(isAdSuccess + " " + adCode);
        // 9001 is replaced by 9002 while its video is caching.
        N9377RewardVideoAdUtils.initRewardAd(RuntimeEnvironment.getApplication(), "9001", "u1", "d1", callback);
        // Both posted caching callbacks run at the next idle, yet only one sequence of entries may
        // come out.
        N9377RewardVideoAdUtils.initRewardAd(RuntimeEnvironment.getApplication(), "9002", "u1", "d1", callback);
        shadowOf(Looper.getMainLooper()).idle();
        // 9003 is released while its video is caching.
        N9377RewardVideoAdUtils.initRewardAd(RuntimeEnvironment.getApplication(), "9003", "u1", "d1", callback);
        // Releasing before the idle means 9003's caching callback arrives after destroyVideo and
        // must add nothing.
        N9377RewardVideoAdUtils.destroyVideo();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("true 100", "false 4"), calls);
    }

    @Test
    public void refusedLoadIsLoggedAndCalledBackAsError() {
        List<String> calls = new ArrayList<>();
        N9377RewardVideoAdUtils.initRewardAd(RuntimeEnvironment.getApplication(), "", "u1", "d1",
                (isAdSuccess, adCode) -> calls.add(isAdSuccess + " " + adCode));

        // No idle is needed here because loadAD refuses an empty posID synchronously.
        assertEquals(List.of("false 5"), calls);
        // This code and message come from the AdError that loadAD builds.
        assertTrue(logged("hw_ad", "errorCode:4001", "msg:posID is empty"));
    }

    @Test
    public void destroyVideoLogsRelease() {
        N9377RewardVideoAdUtils.destroyVideo();

        assertTrue(logged("hw_ad", "释放视频广告资源."));
    }
}
