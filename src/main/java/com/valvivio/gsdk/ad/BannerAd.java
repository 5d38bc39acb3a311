/*
 * A banner ad; it holds only BaseAd's id and location.
 */
package com.valvivio.gsdk.ad;

public class BannerAd extends BaseAd {
    public BannerAd(String adId, String location) {
        super(adId, location);
    }
}
