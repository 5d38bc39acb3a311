/*
 * An interstitial ad, the kind a config names "interstitial".
 */
package com.valvivio.gsdk.ad;

public class InteractionAd extends BaseAd {
    public InteractionAd(String adId, String location) {
        super(adId, location);
    }
}
