package com.valvivio.gsdk.ad;

/**
 * The kinds of ad that AdManager.transformAdType reads from a config's type name.
 */
public enum AdType {
    UNKNOWN,
    BANNER,
    FULLSCREEN_VIDEO,
    REWARD_VIDEO,
    SPLASH,
    FEED,
    INTERACTION
}
