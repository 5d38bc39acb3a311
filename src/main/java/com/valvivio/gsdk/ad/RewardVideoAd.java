/*
 * A reward video ad; it holds just BaseAd's id and location.
 */
package com.valvivio.gsdk.ad;

public class RewardVideoAd extends BaseAd {
    public RewardVideoAd(String adId, String location) {
        super(adId, location);
    }
}
