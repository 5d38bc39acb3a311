/*
 * A splash ad, holding the ad id and location it was made for.
 */
package com.valvivio.gsdk.ad;

public class SplashAd extends BaseAd {
    public SplashAd(String adId, String location) {
        super(adId, location);
    }
}
