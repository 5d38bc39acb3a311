package com.valvivio.gsdk.ad;

/**
 * What every ad holds: the ad id and location it was made for, and the platform that AdManager
 * tags it with.
 */
public abstract class BaseAd {
    protected final String adId;
    protected final String location;
    private String platform;

    protected BaseAd(String adId, String location) {
        this.adId = adId;
        this.location = location;
    }

    public String getAdId() {
        return adId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
