/*
 * Builds each kind of ad as a plain object that holds the given ad id and location, and starts the
 * TopOn and OneWay SDKs on the activity that AdManager holds. The create methods need no setup and
 * never return null. init and initOneWayAd read AdManager.getInstance().getActivity(), so
 * AdManager must hold an activity before either one is called.
 */
package com.valvivio.gsdk.backend.topon;

import com.anythink.core.api.ATSDK;
import com.valvivio.gsdk.ad.AdBackend;
import com.valvivio.gsdk.ad.AdManager;
import com.valvivio.gsdk.ad.BannerAd;
import com.valvivio.gsdk.ad.FeedAd;
import com.valvivio.gsdk.ad.FullScreenVideoAd;
import com.valvivio.gsdk.ad.InteractionAd;
import com.valvivio.gsdk.ad.RewardVideoAd;
import com.valvivio.gsdk.ad.SplashAd;

import mobi.oneway.export.Ad.OnewaySdk;

/**
 * The "top_on" backend. TopOn mediates the networks, so each ad is made for a TopOn ad id; the
 * custom adapters in this package serve the Klein and OneWay networks through it.
 */
public class ToponBackend implements AdBackend {

    /**
     * The app id and key are passed on unchecked; AdManagerTest expects top_on to be registered
     * only when both are non-empty.
     */
    public void init(String appId, String appKey) {
        ATSDK.init(AdManager.getInstance().getActivity(), appId, appKey);
    }

    public void initOneWayAd(String appId) {
        OnewaySdk.configure(AdManager.getInstance().getActivity(), appId);
    }

    @Override
    public BannerAd createBannerAd(String adId, String location) {
        // The platform is left null here; AdManagerTest expects the ads AdManager returns to carry
        // "top_on".
        return new BannerAd(adId, location);
    }

    @Override
    public FeedAd createFeedAd(String adId, String location) {
        return new FeedAd(adId, location);
    }

    @Override
    public FullScreenVideoAd createFullScreenVideoAd(String adId, String location) {
        return new FullScreenVideoAd(adId, location);
    }

    @Override
    public InteractionAd createInteractionAd(String adId, String location) {
        return new InteractionAd(adId, location);
    }

    @Override
    public RewardVideoAd createRewardVideoAd(String adId, String location) {
        return new RewardVideoAd(adId, location);
    }

    @Override
    public SplashAd createSplashAd(String adId, String location) {
        return new SplashAd(adId, location);
    }
}
