// Stand-in for Tencent's ad SDK (not the SDK itself): no ad server is asked. loadAD() refuses an
// empty posID and otherwise loads at once and caches the video on the main looper's next turn; showAD()
// plays the video to its end, as a viewer who watches it through. Caching is called back on the main
// thread, the rest on the calling thread.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.Collections;

public class RewardVideoAD {
    private final String posID;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posID, RewardVideoADListener listener, boolean volumeOn) {
        this.posID = posID;
        this.listener = listener;
    }

    public void loadAD() {
        if (posID == null || posID.isEmpty()) {
            listener.onError(new AdError(4001, "posID is empty"));
            return;
        }
        listener.onADLoad();
        new Handler(Looper.getMainLooper()).post(listener::onVideoCached);
    }

    public void showAD() {
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward(Collections.singletonMap("posID", posID));
        listener.onADClose();
    }
}
