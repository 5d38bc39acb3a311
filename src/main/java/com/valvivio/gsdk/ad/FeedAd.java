/*
 * A feed ad, holding only the ad id and location.
 */
package com.valvivio.gsdk.ad;

public class FeedAd extends BaseAd {
    public FeedAd(String adId, String location) {
        super(adId, location);
    }
}
