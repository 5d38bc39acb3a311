package com.valvivio.gsdk;

import com.valvivio.gsdk.ad.AdManager;
import com.valvivio.gsdk.ad.AdType;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide holder of the app's ad config, sorted by ad type. Each entry names a location, a
 * type, a platform and an "ad_id".
 */
public class ClassifyConfManager {
    private static final ClassifyConfManager ourInstance = new ClassifyConfManager();

    private HashMap<String, JSONObject> confHashMap = new HashMap<>();

    private ClassifyConfManager() {
    }

    static public ClassifyConfManager getInstance() {
        return ourInstance;
    }

    /**
     * Replaces the whole config. A later entry for the same type, location and platform wins.
     */
    public void setAdConfig(JSONArray entries) throws JSONException {
        confHashMap.clear();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            AdType adType = AdManager.transformAdType(entry.optString("type"));
            confHashMap.put(key(adType, entry.optString("location"), entry.optString("platform")), entry);
        }
    }

    public JSONObject getBannerConfig(String location, String platform) {
        return findConfig(location, platform, AdType.BANNER);
    }

    public JSONObject getFeedConfig(String location, String platform) {
        return findConfig(location, platform, AdType.FEED);
    }

    /**
     * Full-screen video and reward video.
     */
    public JSONObject getADConfig(String location, String platform) {
        return findConfig(location, platform, AdType.FULLSCREEN_VIDEO, AdType.REWARD_VIDEO);
    }

    /**
     * Interstitial and splash.
     */
    public JSONObject getInterstitialAdConfig(String location, String platform) {
        return findConfig(location, platform, AdType.INTERACTION, AdType.SPLASH);
    }

    private JSONObject findConfig(String location, String platform, AdType... adTypes) {
        for (AdType adType : adTypes) {
            JSONObject conf = confHashMap.get(key(adType, location, platform));
            if (conf != null) {
                return conf;
            }
        }
        return null;
    }

    private static String key(AdType adType, String location, String platform) {
        return adType + "/" + location + "/" + platform;
    }
}
