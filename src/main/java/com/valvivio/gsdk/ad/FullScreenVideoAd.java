/*
 * A full-screen video ad; it keeps BaseAd's id and location.
 */
package com.valvivio.gsdk.ad;

public class FullScreenVideoAd extends BaseAd {
    public FullScreenVideoAd(String adId, String location) {
        super(adId, location);
    }
}
