package com.lib.csmaster.sdk;

import android.content.Context;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 激励视频广告工具类
 * 调用 initRewardAd 加载广告，视频素材缓存成功后自动展示，结果通过 IRewardVideoAdCallback 回调。
 */

public class N9377RewardVideoAdUtils {
    /**
     * 激励视频工具接口，返回激励的结果（true:成功  false:失败）
    */
    public interface IRewardVideoAdCallback{
        /**
         * adCode is one of the constants below. Only 100 (with true), and 4 or 5 (with false) are
         * ever sent.
         */
        void appRewardVideoAd(boolean isAdSuccess, int adCode);
    }

    public static int RewardVideo_onAdReady = 0;                    // 广告加载成功
    public static int RewardVideo_onAdFailed = -1;                  // 广告加载失败
    public static int RewardVideo_onAdClick = 2;                    // 广告被点击
    public static int RewardVideo_onAdShow = 3;                     // 广告展示曝光
    public static int RewardVideo_onAdClose = 4;                    // 广告被关闭
    public static int RewardVideo_onAdErroe = 5;                    // 广告加载或展示中出错
    public static int RewardVideo_onRewardVerify = 100;             // 激励达成

    private static final String REWARD_SCENE_AD_CLICK = "点击转化按钮领取奖励";
    private static final String REWARD_SCENE_INSTALL_COMPLETE_TIPS = "应用安装完成可以获取一次免费复活机会";
    private static final String REWARD_SCENE_INTERACT_TIPS = "观看并互动获取奖励";
    private static final String REWARD_SCENE_LAUNCH_APP_TIPS = "应用安装完成点击打开可以获取一次免费复活机会";
    private static final String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成可以获取一次免费复活机会";
    private static final String REWARD_TOAST_TEXT = "完成任务、恭喜成功获取一次免费复活机会";

    private static String mRewardTips;
    private static RewardVideoAD rewardVideoAd;
    private static IRewardVideoAdCallback adCallback;
    private static String TAG = "hw_ad";                                // 输出判断标签


    /**
     * 初始化 激励广告
     * @param context 上下文
     * @param posID 腾讯广告平台注册的广告Id
     * @param userId 用户标识，仅用于日志输出
     * @param userData 用户数据，仅用于日志输出
     * @param callback 回调接口
     */
    public static void initRewardAd( Context context, String posID, String userId, String userData,
                                     IRewardVideoAdCallback callback) {
        // The callback is held statically, so a later call replaces it and any earlier ad's
        // listener then reports to the new callback.
        adCallback = callback;
        if(rewardVideoAd != null){
            rewardVideoAd	= null;
        }
        Log.e("gdt_ad ", " initRewardAd posID:"+posID+" userId："+userId+" userData："+userData);
        final RewardVideoAD[] ad = new RewardVideoAD[1];
        rewardVideoAd = ad[0] = new RewardVideoAD(context, posID, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                printStatusMsg("广告加载成功，可在此回调后进行广告展示，展示前请使用isValid()判断广告是否有效，若无效则广告将无法展示 ");
            }

            @Override
            public void onVideoCached() {
                printStatusMsg("视频素材缓存成功，可在此回调后进行广告展示 ");
                // Showing happens here, once the video is cached, rather than in onADLoad, so the
                // caller never calls show itself. Only this listener's own ad is shown, and only
                // while it is still current, not released or replaced by a later call.
                if (ad[0] == rewardVideoAd) {
                    rewardVideoAd.showAD();
                }
            }

            @Override
            public void onADShow() {
                printStatusMsg("激励视频广告页面展示，此后RewardVideoAD.hasShown()返回true ");
            }

            @Override
            public void onADExpose() {
                printStatusMsg("激励视频广告曝光");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                printStatusMsg("激励视频广告激励发放 ");
                // Only this path reports success. A rewarded view also produces a second call from
                // onADClose with false and 4, so the caller must not treat that one as a failure.
                adCallback.appRewardVideoAd(true,RewardVideo_onRewardVerify);
            }

            @Override
            public void onADClick() {
                printStatusMsg("激励视频广告被点击 ");
            }

            @Override
            public void onVideoComplete() {
                printStatusMsg("广告视频素材播放完毕 ");
            }

            @Override
            public void onADClose() {
                printStatusMsg("激励视频广告被关闭 ");
                adCallback.appRewardVideoAd(false, RewardVideo_onAdClose);
            }

            @Override
            public void onError(AdError adError) {
                // A failed load or show of the current ad is reported with false and 5.
                printStatusMsg("广告加载或展示过程中出错 errorCode:" + adError.getErrorCode() + " msg:" + adError.getErrorMsg());
                if (ad[0] == rewardVideoAd) {
                    adCallback.appRewardVideoAd(false, RewardVideo_onAdErroe);
                }
            }
        }, true);

        // 加载广告
        rewardVideoAd.loadAD();
    }

    ////////////////////////激励广告信息输出////////////////////////
    private static void printStatusMsg(String str){
        // Null messages are skipped rather than passed to Log.d.
        if(str != null){
            Log.d(TAG, str);
        }
    }
    //////////////////////////释放激励资源////////////////////////
    public static void destroyVideo() {
        // This only drops the static reference.
        if(rewardVideoAd != null){
            rewardVideoAd	= null;
        }
        printStatusMsg("释放视频广告资源.");
    }

    private static boolean refresh_again = false;
    /**
     * 播放广告
     * @param context 上下文
     */
    private static void rewardAdShow(Context context) {

            if (rewardVideoAd != null) {
                rewardVideoAd.showAD();
            }

    }
}
