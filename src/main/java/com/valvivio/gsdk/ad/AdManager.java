/*
 * Keeps one shared registry that maps platform names to ad backends, and builds ads of each kind
 * for a named platform and placement location. init must run first: it stores the debug flag and
 * the Activity, which dip2px and getExpressContainer dereference, and it registers the TopOn
 * backend under "top_on" when credentials are present. Each create method then goes the same way:
 * find the backend by platform, fetch the location's JSON config from ClassifyConfManager, read
 * its "ad_id", have the backend build the ad, and tag the ad with the platform. onApplicationInit
 * starts the Klevin SDK on its own, apart from init.
 */
package com.valvivio.gsdk.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.valvivio.gsdk.AdInitParam;
import com.valvivio.gsdk.ClassifyConfManager;
import com.valvivio.gsdk.backend.topon.ToponBackend;
import com.tencent.klevin.KlevinConfig;
import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.listener.InitializationListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class AdManager {
    /**
     * Printed in the log line that init writes on completion.
     */
    public static final String version = "4.0.1";

    /**
     * Built when the class loads, so every getInstance call returns this same object.
     */
    private static final AdManager ourInstance = new AdManager();
    /**
     * Static and only ever appended to, so it records each addAdBackend call, repeats included.
     */
    private static ArrayList<String> supportAdPlatforms = new ArrayList<>();

    private boolean adDebug;
    /**
     * Null until init runs; dip2px and getExpressContainer fail if called before then.
     */
    private Activity activity;
    private FrameLayout expressContainer = null;
    /**
     * Keyed by platform name; a second backend under the same name replaces the first.
     */
    private HashMap<String, AdBackend> backendHashMap = new HashMap<>();


    private AdManager() {
    }

    static public AdManager getInstance() {
        return ourInstance;
    }

    static public String[] getSupportAdPlatforms() {
        return AdManager.supportAdPlatforms.toArray(new String[]{});
    }

    /**
     * Matching is exact and case-sensitive: "interstitial" maps to INTERACTION, "video" to
     * FULLSCREEN_VIDEO, and null, "Banner" or any other string gives UNKNOWN.
     */
    static public AdType transformAdType(String typeName) {
        AdType adType = AdType.UNKNOWN;
        if (typeName != null) {
            if (typeName.equals("banner")) {
                adType = AdType.BANNER;
            }else if (typeName.equals("video")) {
                adType = AdType.FULLSCREEN_VIDEO;
            }else if (typeName.equals("reward_video")) {
                adType = AdType.REWARD_VIDEO;
            }else if (typeName.equals("splash")) {
                adType = AdType.SPLASH;
            }else if (typeName.equals("feed")) {
                adType = AdType.FEED;
            }else if (typeName.equals("interstitial")) {
                adType = AdType.INTERACTION;
            }
        }
        return adType;
    }

    public void addAdBackend(String platform, AdBackend backend) {
        backendHashMap.put(platform, backend);
        // The map overwrites an existing key, but the list gains another entry, so registering
        // "top_on" twice lists it twice.
        AdManager.supportAdPlatforms.add(platform);

    }

    /**
     * Returns null when the platform has no backend, the location has no config, or any step
     * throws; only the first two cases are logged.
     */
    public BannerAd createBannerAd(String platform, String location) {
        AdBackend backend = backendHashMap.get(platform);
        if (backend != null) {
            try {
                JSONObject adconf = ClassifyConfManager.getInstance().getBannerConfig(location, platform);
                if (adconf != null) {
                    // getString throws if the config has no "ad_id"; the catch below turns that
                    // into a null result.
                    String ad_id = adconf.getString("ad_id");
                    BannerAd ad = backend.createBannerAd(ad_id, location);
                    // Tags the ad with the platform name it was created through.
                    ad.setPlatform(platform);
                    return ad;
                }
                else {
                    Log.e("LWSDK", "Banner Loc配置不存在: " + location);
                }
            }
            catch (Exception e) {
                // Any exception, including a null ad returned by the backend, ends here and the
                // method returns null.
                e.printStackTrace();

            }

        } else {
            Log.e("LWSDK", "Banner平台支持不存在: " + platform);
        }
        return null;
    }

    public FeedAd createFeedAd(String platform, String location) {
        AdBackend backend = backendHashMap.get(platform);
        if (backend != null) {
            try {
                JSONObject adconf = ClassifyConfManager.getInstance().getFeedConfig(location, platform);
                if (adconf!= null) {
                    String ad_id = adconf.getString("ad_id");
                    FeedAd ad = backend.createFeedAd(ad_id, location);
                    ad.setPlatform(platform);
                    return ad;
                }
                else {
                    Log.e("LWSDK", "信息流Loc配置不存在: " + location);
                }
            }
            catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            Log.e("LWSDK", "信息流平台支持不存在: " + platform);
        }
        return null;
    }

    public FullScreenVideoAd createFullScreenVideoAd(String platform, String location) {
        AdBackend backend = backendHashMap.get(platform);
        if (backend != null) {
            try {
                // Full-screen video reads its config through getADConfig, the same lookup
                // createRewardVideoAd uses.
                JSONObject adconf = ClassifyConfManager.getInstance().getADConfig(location, platform);
                if (adconf != null) {
                    String ad_id = adconf.getString("ad_id");
                    FullScreenVideoAd ad = backend.createFullScreenVideoAd(ad_id, location);
                    ad.setPlatform(platform);
                    return ad;
                }
                else {
                    Log.e("LWSDK", "全屏视频配置不存在: " + location);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Log.e("LWSDK", "全屏视频平台支持不存在: " + platform);
        }
        return null;
    }

    public InteractionAd createInteractionAd(String platform, String location) {
        AdBackend backend = backendHashMap.get(platform);
        if (backend != null) {
            try {
                // Reads the interstitial config; unlike the banner, feed and video methods, a
                // missing backend or config is not logged here.
                JSONObject adconf = ClassifyConfManager.getInstance().getInterstitialAdConfig(location, platform);
                if (adconf != null) {
                    String ad_id = adconf.getString("ad_id");
                    InteractionAd ad = backend.createInteractionAd(ad_id, location);
                    ad.setPlatform(platform);
                    return ad;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public RewardVideoAd createRewardVideoAd(String platform, String location) {
        AdBackend backend = backendHashMap.get(platform);
        if (backend != null) {
            try {
                JSONObject adconf = ClassifyConfManager.getInstance().getADConfig(location, platform);
                if (adconf != null) {
                    String ad_id = adconf.getString("ad_id");
                    RewardVideoAd ad = backend.createRewardVideoAd(ad_id, location);
                    ad.setPlatform(platform);
                    return ad;
                }
                else {
                    Log.e("LWSDK", "激励视频配置不存在: " + location);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Log.e("LWSDK", "激励视频平台支持不存在: " + platform);
        }
        return null;
    }


    public SplashAd createSplashAd(String platform, String location) {
        AdBackend backend = backendHashMap.get(platform);
        if (backend != null) {
            try {
                // Splash reads its ID through the same interstitial lookup as createInteractionAd.
                JSONObject adconf = ClassifyConfManager.getInstance().getInterstitialAdConfig(location, platform);
                if (adconf != null) {
                    String ad_id = adconf.getString("ad_id");
                    SplashAd ad = backend.createSplashAd(ad_id, location);
                    ad.setPlatform(platform);
                    return ad;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public int dip2px(float dpValue) {
        final float scale = this.activity.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public Activity getActivity() {
        return this.activity;
    }

    public AdBackend getAdBackend(String platform) {
        return backendHashMap.get(platform);
    }

    public boolean getAdDebug() {
        return this.adDebug;
    }

    public FrameLayout getExpressContainer() {
        // Created on first call only; later calls return the same container, even if init later
        // stores a different Activity.
        if (this.expressContainer == null) {
            expressContainer = new FrameLayout(this.activity.getApplicationContext());
            // Added over the Activity's content and filling it, so ads placed in it draw above the
            // existing layout.
            this.activity.addContentView(expressContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        return expressContainer;
    }

    public void init(AdInitParam param, Activity activity) {
        this.adDebug = param.debug;
        this.activity = activity;
        // The TopOn backend is registered only when both the app ID and the key are non-empty;
        // otherwise no "top_on" backend exists and create calls for it return null.
        if (param.topOnAppID != null && !param.topOnAppID.isEmpty() && param.topOnAppKey != null && !param.topOnAppKey.isEmpty()) {
            //初始化Topon
            ToponBackend backend = new ToponBackend();
            backend.init(param.topOnAppID, param.topOnAppKey);
            //初始化OneWay广告
            if (param.oneWayAppID != null && !param.oneWayAppID.isEmpty()) {
                backend.initOneWayAd(param.oneWayAppID);
            }
            addAdBackend("top_on", backend);
        }

        Log.i("LWSDK", "AdModule 初始化成功, 版本: "+version);

    }

    /**
     * Starts the Klevin SDK with the given app ID; debug mode is fixed off whatever adDebug holds,
     * and both outcomes are only logged.
     */
    public void onApplicationInit(Context context, String appId) {
        //初始化klevin
        KlevinManager.init(context, new KlevinConfig.Builder()
                .appId(appId)
                .debugMode(false)
                // 直接下载所允许的网络类型（位掩码）
                .directDownloadNetworkType(31)
                .build(), new InitializationListener() {
            @Override
            public void onSuccess() {
                Log.i("LWSDK", "klein init success");
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("LWSDK", "err=" +code+ " "+msg);
            }

            // The identifier result is ignored.
            @Override
            public void onIdentifier(boolean isValid, String identifier) {

            }
        });

    }

}
