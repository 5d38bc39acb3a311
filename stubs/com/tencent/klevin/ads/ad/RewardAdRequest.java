// Stand-in for the Klevin ad SDK's reward ad request: the stand-in reads the reward time and trigger.
package com.tencent.klevin.ads.ad;

/**
 * Builds a request that keeps only the reward time and trigger; the mute, position and ad-count
 * settings are accepted and dropped.
 */
public class RewardAdRequest {
    final int rewardTime;
    final int rewardTrigger;

    private RewardAdRequest(Builder builder) {
        this.rewardTime = builder.rewardTime;
        this.rewardTrigger = builder.rewardTrigger;
    }

    public static class Builder {
        private int rewardTime;
        private int rewardTrigger;

        public Builder autoMute(boolean autoMute) {
            return this;
        }

        public Builder setRewardTime(int seconds) {
            this.rewardTime = seconds;
            return this;
        }

        public Builder setRewardTrigger(int seconds) {
            this.rewardTrigger = seconds;
            return this;
        }

        public Builder setPosId(long posId) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public RewardAdRequest build() {
            return new RewardAdRequest(this);
        }
    }
}
