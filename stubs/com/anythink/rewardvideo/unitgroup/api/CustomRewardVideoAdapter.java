// Stand-in for the TopOn SDK's reward video adapter base; the host shows an ad through startShow.
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.BaseCustomAdapter;

public abstract class CustomRewardVideoAdapter extends BaseCustomAdapter {
    protected RewardVideoEventListener mImpressionListener;

    public abstract void show(Activity activity);

    public void startShow(Activity activity, RewardVideoEventListener impressionListener) {
        mImpressionListener = impressionListener;
        show(activity);
    }
}
