/*
 * Checks AdManager through its public methods under Robolectric: TopOn registration, Klevin
 * initialisation, building each ad kind from ClassifyConfManager's config, reading type names, dp
 * conversion and the express container. Both managers are process-wide singletons, so setUp
 * re-runs init and replaces the whole config before every test. The registered platforms still
 * carry over from earlier calls, which is why the registration test counts relative to where it
 * started.
 */
package com.valvivio.gsdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valvivio.gsdk.AdInitParam;
import com.valvivio.gsdk.ClassifyConfManager;
import com.valvivio.gsdk.EventLog;
import com.valvivio.gsdk.backend.topon.KleinRewardVideoAdapter;
import com.valvivio.gsdk.backend.topon.ToponBackend;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * The singleton instance, shared with every other test in the process.
     */
    private final AdManager adManager = AdManager.getInstance();
    private Activity activity;

    /**
     * Leaves oneWayAppID null and debug false.
     */
    static AdInitParam param(String topOnAppID, String topOnAppKey) {
        AdInitParam param = new AdInitParam();
        param.topOnAppID = topOnAppID;
        param.topOnAppKey = topOnAppKey;
        return param;
    }

    /**
     * A null adId leaves out the "ad_id" key, giving an entry that exists but has no ad id.
     */
    private static JSONObject entry(String location, String type, String adId) throws Exception {
        JSONObject entry = new JSONObject().put("location", location).put("type", type).put("platform", "top_on");
        return adId == null ? entry : entry.put("ad_id", adId);
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh activity, which init then hands to AdManager.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both TopOn fields are set, so every test starts with top_on registered.
        adManager.init(param("topon_app", "topon_key"), activity);
        // The "broken" entry has a type and a location but no ad_id, so that
        // createGivesNullWithoutPlatformConfigOrAdId can cover a config without an id.
        ClassifyConfManager.getInstance().setAdConfig(new JSONArray()
                .put(entry("home", "banner", "b1"))
                .put(entry("home", "feed", "f1"))
                .put(entry("level", "video", "v1"))
                .put(entry("shop", "reward_video", "r1"))
                .put(entry("pause", "interstitial", "i1"))
                .put(entry("start", "splash", "s1"))
                .put(entry("broken", "reward_video", null)));
    }

    @Test
    public void initRegistersTopOnOnlyWithBothIdAndKey() {
        // Counted at the start because the singleton keeps earlier registrations, and each valid
        // init adds top_on once more.
        int registered = AdManager.getSupportAdPlatforms().length;
        AdBackend earlier = adManager.getAdBackend("top_on");
        // With an empty key, TopOn must not be registered, yet this call still sets the debug flag
        // and the activity.
        AdInitParam noKey = param("topon_app", "");
        noKey.debug = true;
        adManager.init(noKey, activity);
        assertEquals(registered, AdManager.getSupportAdPlatforms().length);
        assertSame(earlier, adManager.getAdBackend("top_on"));
        assertTrue(adManager.getAdDebug());
        assertSame(activity, adManager.getActivity());

        // With both an id and a key, the list grows by one and ends in top_on, and a new
        // ToponBackend replaces the earlier one.
        adManager.init(param("topon_app", "topon_key"), activity);
        String[] platforms = AdManager.getSupportAdPlatforms();
        assertEquals(registered + 1, platforms.length);
        assertEquals("top_on", platforms[registered]);
        assertTrue(adManager.getAdBackend("top_on") instanceof ToponBackend);
        assertNotSame(earlier, adManager.getAdBackend("top_on"));
    }

    @Test
    public void applicationInitLetsKleinAdsLoadOnlyWithAnAppId() {
        EventLog log = new EventLog();
        Map<String, Object> serverMap = Map.of("placementId", "1001");
        // An empty app id leaves Klevin uninitialised, so the first load fails with code 2. After
        // the second call, with an id, the same load succeeds.
        adManager.onApplicationInit(activity.getApplication(), "");
        new KleinRewardVideoAdapter().startLoad(activity, serverMap, Map.of(), log);
        adManager.onApplicationInit(activity.getApplication(), "klevin_app");
        new KleinRewardVideoAdapter().startLoad(activity, serverMap, Map.of(), log);
        assertEquals(Arrays.asList("onAdLoadError 2", "onAdCacheLoaded"), log.events);
    }

    @Test
    public void createsEachAdWithItsConfiguredIdAndPlatform() {
        // Each kind is looked up by its own type in the config; for example,
        // createFullScreenVideoAd finds the "video" entry at level and gives the id v1.
        List<BaseAd> ads = Arrays.asList(
                adManager.createBannerAd("top_on", "home"),
                adManager.createFeedAd("top_on", "home"),
                adManager.createFullScreenVideoAd("top_on", "level"),
                adManager.createRewardVideoAd("top_on", "shop"),
                adManager.createInteractionAd("top_on", "pause"),
                adManager.createSplashAd("top_on", "start"));
        String[] adIds = {"b1", "f1", "v1", "r1", "i1", "s1"};
        for (int i = 0; i < adIds.length; i++) {
            assertEquals(adIds[i], ads.get(i).getAdId());
            // The platform tag equals the platform that was asked for.
            assertEquals("top_on", ads.get(i).getPlatform());
        }
    }

    @Test
    public void createGivesNullWithoutPlatformConfigOrAdId() {
        // Covers four null cases: a location with no entry, a location whose entry is another type
        // (level holds a video, not a feed), a platform with no config, and an entry without
        // ad_id.
        assertNull(adManager.createBannerAd("top_on", "nowhere"));
        assertNull(adManager.createFeedAd("top_on", "level"));
        assertNull(adManager.createSplashAd("other_platform", "start"));
        assertNull(adManager.createRewardVideoAd("top_on", "broken"));
    }

    @Test
    public void transformsEachTypeName() {
        // Matching is case-sensitive and accepts null: both "Banner" and null give UNKNOWN.
        String[] names = {"banner", "video", "reward_video", "splash", "feed", "interstitial", null, "Banner"};
        AdType[] types = {AdType.BANNER, AdType.FULLSCREEN_VIDEO, AdType.REWARD_VIDEO, AdType.SPLASH,
                AdType.FEED, AdType.INTERACTION, AdType.UNKNOWN, AdType.UNKNOWN};
        for (int i = 0; i < names.length; i++) {
            assertEquals(types[i], AdManager.transformAdType(names[i]));
        }
    }

    @Test
    @Config(qualifiers = "440dpi")
    public void dip2pxRoundsOnTheActivityDensity() {
        // 440 dpi is a density of 2.75, so 10 dp is 27.5 px, which rounds to 28.
        assertEquals(28, adManager.dip2px(10));
    }

    @Test
    public void expressContainerIsAddedOnceOverTheContent() {
        // The child count is taken before the call, so the test can show that exactly one child is
        // added.
        ViewGroup content = activity.findViewById(android.R.id.content);
        int children = content.getChildCount();
        FrameLayout container = adManager.getExpressContainer();
        assertSame(content, container.getParent());
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        // A second call returns the cached container instead of adding another, so the content
        // view gains only one child.
        assertSame(container, adManager.getExpressContainer());
        assertEquals(children + 1, content.getChildCount());
    }
}
