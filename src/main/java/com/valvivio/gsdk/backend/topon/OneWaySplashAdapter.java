package com.valvivio.gsdk.backend.topon;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import java.util.Map;

import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * TopOn custom adapter for OneWay splash. Loading records the placement ID and reports the ad
 * loaded; the ad object is created at show time.
 */
public class OneWaySplashAdapter extends CustomSplashAdapter implements OWSplashAdListener {
    private OWSplashAd splashAd;
    private String placementId;

    @Override
    public void destory() {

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
        // Ready once a load has recorded the placement ID; show creates the splash ad from it.
        return placementId != null;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
        if (map.containsKey("placementId")) {
            placementId = map.get("placementId").toString();
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
        }
        else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("2001", "OneWay placementId 为空");
            }
        }
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        // The splash ad is created and shown on the UI thread because it attaches to the given
        // ViewGroup.
        activity.runOnUiThread(() -> {
            splashAd = new OWSplashAd(placementId);
            splashAd.show(activity, viewGroup, this);
        });

    }

    @Override
    public void onAdClick() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdClicked();
        }
    }

    @Override
    public void onAdError(OnewaySdkError onewaySdkError, String s) {
        // An error after show was called dismisses the splash; before it, the load fails.
        if (splashAd != null) {
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdDismiss(0);
            }
        }
        else if (mLoadListener != null) {
            mLoadListener.onAdLoadError(""+onewaySdkError.ordinal(), "Error: "+onewaySdkError.toString() + s);
        }
    }

    @Override
    public void onAdFinish() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdDismiss(1);
        }
    }

    @Override
    public void onAdShow() {
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdShow();
        }
    }
}
