/*
 * Lets TopOn's reward-video mediation serve ads through the Klevin SDK. loadCustomNetworkAd reads
 * the placement and reward settings from the server map, builds a request and loads it
 * asynchronously; the load callback stores the ad and sets loadComplete, which isAdReady reports.
 * show attaches a playback listener, clears the ready and reward flags, then plays the ad. The
 * close callback checks whether a reward fired during playback and reports either a normal close
 * or a failed play to TopOn's impression listener.
 */
package com.valvivio.gsdk.backend.topon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;

import java.util.Map;

public class KleinRewardVideoAdapter extends CustomRewardVideoAdapter {
    private RewardAd mRewardAd;
    /**
     * Set by the load callback and cleared by show, so one loaded ad is shown at most once.
     */
    private boolean loadComplete = false;
    /**
     * Set when the SDK reports the reward during playback; read on close to pick which close event
     * is sent.
     */
    private boolean isReward = false;
    /**
     * These settings are fields, so a value from an earlier load stays in effect when a later map
     * leaves that key out.
     */
    private String placementId;
    // 广告数量
    private int ad_count = 1;
    // 激励触发时长（播放时长）
    private int ad_reward_trigger = 5;
    // 奖励时长
    private int ad_reward_duration = 10;
    // 是否自动静音
    private boolean ad_reward_automute = false;

    @Override
    public void destory() {

    }

    @Override
    public String getNetworkName() {
        return "Klein";
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        // No SDK version is reported for this network.
        return null;
    }

    @Override
    public boolean isAdReady() {
        return loadComplete;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
        if (map.containsKey("placementId")) {
            placementId = map.get("placementId").toString();
            // The Klevin position ID is numeric, so the placement string must be a decimal long;
            // otherwise parseLong throws out of this method.
            long pos_id = Long.parseLong(placementId);
            if (map.containsKey("ad_count")) {
                ad_count = Integer.parseInt(map.get("ad_count").toString());
            }
            if (map.containsKey("ad_reward_trigger")) {
                ad_reward_trigger = Integer.parseInt(map.get("ad_reward_trigger").toString());
            }
            if (map.containsKey("ad_reward_duration")) {
                ad_reward_duration = Integer.parseInt(map.get("ad_reward_duration").toString());
                Log.i("LWSDK", "ad_reward_duration:"+ad_reward_duration);
            }
            if (map.containsKey("ad_reward_automute")) {
                ad_reward_automute = Boolean.parseBoolean(map.get("ad_reward_automute").toString());
            }

            // Example: with no optional keys, the request asks for 1 ad, unmuted, with reward
            // trigger 5 and reward time 10.
            RewardAdRequest.Builder builder = new RewardAdRequest.Builder();
            builder.autoMute(ad_reward_automute) // 静音播放
                    .setRewardTime(ad_reward_duration) // 奖励时长 秒
                    .setRewardTrigger(ad_reward_trigger) // 奖励触发播放时长 秒
                    .setPosId(pos_id) // 广告位ID
                    .setAdCount(ad_count); // 广告数量
            RewardAdRequest adRequest = builder.build();

            // Loading is asynchronous; the result comes back only through these callbacks.
            RewardAd.load(adRequest, new RewardAd.RewardAdLoadListener() {
                @Override
                public void onAdLoaded(RewardAd rewardAd) {
                    // The ready flag is set before the ad is stored; show checks both.
                    loadComplete = true;
                    // 广告加载完成
                    mRewardAd = rewardAd;

                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                }

                @Override
                public void onAdLoadError(int code, String msg) {
                    if (mLoadListener != null) {
                        // The SDK's numeric error code is passed on as a string.
                        mLoadListener.onAdLoadError("" + code, msg);
                    }
                }

                @Override
                public void onVideoPrepared(RewardAd rewardAd) {
                }
            });
        } else {
            if (mLoadListener != null) {
                // Without a placement ID no request is made and the load fails at once.
                mLoadListener.onAdLoadError("2001", "OneWay placementId 为空");
            }
        }
    }

    @Override
    public void show(Activity activity) {
        // Does nothing if no ad has loaded or the loaded one was already shown.
        if (isAdReady() && mRewardAd != null) {
            // 设置视频播放监听
            mRewardAd.setListener(new RewardAd.RewardAdListener() {
                @Override
                public void onAdShow() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdPlayStart();
                    }
                }

                @Override
                public void onReward() {
                    // 激励视频播放过程中，达到激励触发时长，播放平台得到对应激励
                    isReward = true;
                    // Records the reward before forwarding it, so onAdClosed can tell a rewarded
                    // close from an early one.
                    if (mImpressionListener != null) {
                        mImpressionListener.onReward();
                    }
                }

                @Override
                public void onVideoComplete() {
                    // 激励视频播放完毕
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdPlayEnd();
                    }
                }

                @Override
                public void onAdClick() {
                    // 广告被点击时回调
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdPlayClicked();
                    }
                }

                @Override
                public void onAdClosed() {
                    // 激励视频被关闭时回调
                    if (isReward) {
                        // Reward earned: a normal close. Otherwise the close is reported as a
                        // failed play.
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdClosed();
                        }
                    } else {
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayFailed("600001", "激励视频提前结束");
                        }
                    }
                }

                @Override
                public void onAdSkip() {
                    // 可跳过的视频中点击跳过时回调
                }

                @Override
                public void onAdError(int code, String msg) {
                    // 广告错误回调
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdPlayFailed("" + code, msg);
                    }
                }
            });

            // The ad is used up by this show, and this show's reward is not yet given.
            loadComplete = false;
            // Reset before show so a flag left from the previous ad cannot mark this one as
            // rewarded.
            isReward = false;
            mRewardAd.show();

        }
    }
}
