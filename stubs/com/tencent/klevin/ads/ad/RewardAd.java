// Stand-in for the Klevin ad SDK's reward ad. No network: it loads once Klevin is initialised, and
// show plays the ad to its end at once, rewarding when the trigger is within the reward time.
package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinManager;

public class RewardAd {
    private final RewardAdRequest request;
    private RewardAdListener listener;

    private RewardAd(RewardAdRequest request) {
        this.request = request;
    }

    public static void load(RewardAdRequest request, RewardAdLoadListener loadListener) {
        if (KlevinManager.isInitialized()) {
            loadListener.onAdLoaded(new RewardAd(request));
        } else {
            loadListener.onAdLoadError(2, "Klevin is not initialized");
        }
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        listener.onAdShow();
        if (request.rewardTrigger <= request.rewardTime) {
            listener.onReward();
        }
        listener.onVideoComplete();
        listener.onAdClosed();
    }

    public interface RewardAdLoadListener {
        void onAdLoaded(RewardAd ad);

        void onAdLoadError(int code, String msg);

        void onVideoPrepared(RewardAd ad);
    }

    public interface RewardAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onAdSkip();

        void onAdError(int code, String msg);

        void onReward();

        void onVideoComplete();
    }
}
