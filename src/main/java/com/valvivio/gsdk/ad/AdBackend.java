package com.valvivio.gsdk.ad;

/**
 * An ad platform registered with AdManager. It makes each kind of ad for an ad id and location.
 */
public interface AdBackend {
    BannerAd createBannerAd(String adId, String location);

    FeedAd createFeedAd(String adId, String location);

    FullScreenVideoAd createFullScreenVideoAd(String adId, String location);

    InteractionAd createInteractionAd(String adId, String location);

    RewardVideoAd createRewardVideoAd(String adId, String location);

    SplashAd createSplashAd(String adId, String location);
}
