// Stand-in for the TopOn SDK's reward video event listener: only the events that the adapters send.
package com.anythink.rewardvideo.unitgroup.api;

public interface RewardVideoEventListener {
    void onRewardedVideoAdPlayStart();

    void onRewardedVideoAdPlayEnd();

    void onRewardedVideoAdPlayClicked();

    void onRewardedVideoAdPlayFailed(String code, String msg);

    void onRewardedVideoAdClosed();

    void onReward();
}
