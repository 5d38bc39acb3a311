/*
 * Acts as the TopOn host's load, reward video and splash listeners in one object. Each callback
 * becomes a string in one shared list, so a test can compare the whole sequence with assertEquals.
 * Error and dismiss events add their code, as in "onAdLoadError 2001"; messages are dropped.
 */
package com.valvivio.gsdk;

import com.anythink.core.api.CustomLoadListener;
import com.anythink.rewardvideo.unitgroup.api.RewardVideoEventListener;
import com.anythink.splashad.unitgroup.api.SplashEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the TopOn host's listeners: records each event an adapter sends, with its code where it
 * has one.
 */
public class EventLog implements CustomLoadListener, RewardVideoEventListener, SplashEventListener {
    /**
     * Events from all three listeners share this list in call order, so load, play and reward
     * events can be checked together.
     */
    public final List<String> events = new ArrayList<>();

    @Override
    public void onAdCacheLoaded() {
        events.add("onAdCacheLoaded");
    }

    @Override
    public void onAdLoadError(String code, String msg) {
        // Only the code is kept, so tests match errors by code whatever the message says.
        events.add("onAdLoadError " + code);
    }

    @Override
    public void onRewardedVideoAdPlayStart() {
        events.add("onRewardedVideoAdPlayStart");
    }

    @Override
    public void onRewardedVideoAdPlayEnd() {
        events.add("onRewardedVideoAdPlayEnd");
    }

    @Override
    public void onRewardedVideoAdPlayClicked() {
        events.add("onRewardedVideoAdPlayClicked");
    }

    @Override
    public void onRewardedVideoAdPlayFailed(String code, String msg) {
        events.add("onRewardedVideoAdPlayFailed " + code);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        events.add("onRewardedVideoAdClosed");
    }

    @Override
    public void onReward() {
        events.add("onReward");
    }

    @Override
    public void onSplashAdShow() {
        events.add("onSplashAdShow");
    }

    @Override
    public void onSplashAdClicked() {
        events.add("onSplashAdClicked");
    }

    @Override
    public void onSplashAdDismiss(int reason) {
        // The reason is recorded: the splash tests expect 1 after the three-second timeout and 0
        // after an error on show.
        events.add("onSplashAdDismiss " + reason);
    }
}
