/*
 * Lets TopOn's reward-video mediation serve ads through the OneWay SDK, with the adapter itself
 * acting as the SDK's listener. loadCustomNetworkAd creates an OWRewardedAd for the placement and
 * starts loading; onAdReady sets loadComplete and tells TopOn the ad is cached. Readiness and show
 * depend on the SDK's own isReady. The remaining callbacks relay OneWay events to TopOn's
 * impression listener, and onSdkError uses loadComplete to decide whether an error belongs to
 * loading or to playback.
 */
package com.valvivio.gsdk.backend.topon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.Map;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OneWayRewardVideoAdapter extends CustomRewardVideoAdapter implements OWRewardedAdListener {
    private OWRewardedAd rewardedVideoAd;
    /**
     * Reset at the start of each load and set in onAdReady; onSdkError routes errors by it.
     */
    private boolean loadComplete = false;
    private String placementId;


    @Override
    public void destory() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destory();
        }
    }

    @Override
    public String getNetworkName() {
        return "OneWay";
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return OnewaySdk.getVersion();
    }

    @Override
    public boolean isAdReady() {
        // Asks the SDK rather than loadComplete; false before any load.
        if (rewardedVideoAd != null) {
            return rewardedVideoAd.isReady();
        }
        return false;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
        if (map.containsKey("placementId")) {
            placementId = map.get("placementId").toString();
            // Cleared first, so errors during this load go to the load listener.
            loadComplete = false;
            // Each load replaces the previous ad object, built on the Activity held by the base
            // adapter.
            rewardedVideoAd = new OWRewardedAd(mActivityRef.get(), placementId, this);
            rewardedVideoAd.loadAd();
            Log.i("oneWay load", "load");
        }
        else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("2001", "OneWay placementId 为空");
            }
        }
    }

    @Override
    public void show(Activity activity) {
        // Silently does nothing when no ad exists or the SDK reports it not ready.
        if (rewardedVideoAd != null && rewardedVideoAd.isReady()) {
            rewardedVideoAd.show(activity);
            Log.i("oneWay show", "show");
        }
    }

    @Override
    public void onAdClick(String placement) {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayClicked();
        }
    }

    @Override
    public void onAdClose(String placement, OnewayAdCloseType onewayAdCloseType) {
        // Only a COMPLETED close grants the reward, sent just before the close event; every other
        // close type is reported as a plain close.
        switch (onewayAdCloseType) {
            case COMPLETED: {
                if (mImpressionListener != null) {
                    mImpressionListener.onReward();
                    mImpressionListener.onRewardedVideoAdClosed();
                }
                break;
            }
            default: {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdClosed();
                }
                break;
            }
        }
    }

    @Override
    public void onAdFinish(String placement, OnewayAdCloseType onewayAdCloseType, String message) {
        // Only a completed finish reports playback end; other types are ignored.
        switch (onewayAdCloseType) {
            case COMPLETED: {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayEnd();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onAdReady() {
        //准备好了
        loadComplete = true;
        // Tells TopOn the ad is cached and can be shown.
        if (mLoadListener != null) {
            mLoadListener.onAdCacheLoaded();
        }
    }

    @Override
    public void onAdShow(String s) {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayStart();
        }
    }

    @Override
    public void onSdkError(OnewaySdkError onewaySdkError, String s) {
        //错误
        if (loadComplete) {
            // After a successful load the error is treated as a playback failure; before it, as a
            // load error.
            if (mImpressionListener != null) {
                // The code is the enum constant's position: the third constant becomes "2".
                mImpressionListener.onRewardedVideoAdPlayFailed(""+onewaySdkError.ordinal(), s);
            }
        }
        else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(""+onewaySdkError.ordinal(), s);
            }
        }

    }
}
