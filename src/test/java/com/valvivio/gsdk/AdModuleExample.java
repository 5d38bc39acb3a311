/*
 * Runs the whole ad module once under Robolectric and prints each result instead of asserting it.
 * The app's part registers TopOn and OneWay through AdManager.init, loads a six-entry config into
 * ClassifyConfManager, and creates one ad of each kind plus one for a location that has no entry.
 * The host's part then loads and shows each custom adapter, using a separate EventLog as every
 * listener for each one. The splash is printed twice, before and after the main looper runs for
 * three seconds.
 */
package com.valvivio.gsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.valvivio.gsdk.ad.AdManager;
import com.valvivio.gsdk.ad.BaseAd;
import com.valvivio.gsdk.backend.topon.KleinRewardVideoAdapter;
import com.valvivio.gsdk.backend.topon.OneWayRewardVideoAdapter;
import com.valvivio.gsdk.backend.topon.OneWaySplashAdapter;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's example: an app sets up its ad platforms and creates ads, then the TopOn SDK's part
 * loads and shows each custom adapter. Run it with: mvn test -Dtest=AdModuleExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class AdModuleExample {

    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start and resume, so its window has a content
        // view that the express container can join.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager adManager = AdManager.getInstance();

        // The app's part.
        adManager.onApplicationInit(activity.getApplication(), "klevin_app");
        // Both TopOn fields are set because AdManagerTest shows top_on is registered only when id
        // and key are both non-empty; debug stays false.
        AdInitParam param = new AdInitParam();
        param.topOnAppID = "topon_app";
        param.topOnAppKey = "topon_key";
        param.oneWayAppID = "oneway_app";
        adManager.init(param, activity);
        // Every entry's platform is "top_on", so each create call below finds its config under
        // that platform.
        JSONArray config = new JSONArray();
        // Each row is location, type name, ad id; "video" becomes FULLSCREEN_VIDEO and
        // "interstitial" becomes INTERACTION, as AdManagerTest.transformsEachTypeName checks.
        String[][] entries = {{"home", "banner", "b_home"}, {"home", "feed", "f_home"}, {"level_end", "video", "v_level"},
                {"shop", "reward_video", "r_shop"}, {"pause", "interstitial", "i_pause"}, {"launch", "splash", "s_launch"}};
        for (String[] entry : entries) {
            config.put(new JSONObject().put("location", entry[0]).put("type", entry[1]).put("platform", "top_on").put("ad_id", entry[2]));
        }
        // setAdConfig clears the earlier config first, so only these six entries count from here
        // on.
        ClassifyConfManager.getInstance().setAdConfig(config);
        System.out.println("platforms: " + Arrays.toString(AdManager.getSupportAdPlatforms()));
        // Prints, for example, "banner home: ad id b_home, platform top_on".
        print("banner home", adManager.createBannerAd("top_on", "home"));
        print("feed home", adManager.createFeedAd("top_on", "home"));
        print("full-screen video level_end", adManager.createFullScreenVideoAd("top_on", "level_end"));
        print("reward video shop", adManager.createRewardVideoAd("top_on", "shop"));
        print("interaction pause", adManager.createInteractionAd("top_on", "pause"));
        print("splash launch", adManager.createSplashAd("top_on", "launch"));
        // No entry has the location not_configured, so this line prints null.
        print("banner not_configured", adManager.createBannerAd("top_on", "not_configured"));
        // xxhdpi gives a density of 3.0, so 10 dp comes out as 30 px.
        System.out.println("dip2px(10) at density " + activity.getResources().getDisplayMetrics().density + ": " + adManager.dip2px(10));
        // The container's parent should have the id android.R.id.content, and a second call should
        // return the same object.
        FrameLayout container = adManager.getExpressContainer();
        System.out.println("express container: parent id " + ((android.view.View) container.getParent()).getId()
                + " (android.R.id.content " + android.R.id.content + "), same on a second call: " + (container == adManager.getExpressContainer()));

        // The TopOn SDK's part: it loads and shows each custom adapter.
        EventLog klein = new EventLog();
        // The reward trigger of 5 lies within the duration of 10, so the reward fires, as
        // TopOnAdaptersTest expects. A trigger of 15 would fail the play instead.
        KleinRewardVideoAdapter kleinAdapter = new KleinRewardVideoAdapter();
        kleinAdapter.startLoad(activity, Map.of("placementId", "1001", "ad_count", "1", "ad_reward_trigger", "5",
                "ad_reward_duration", "10", "ad_reward_automute", "true"), Map.of(), klein);
        // startShow stores the listener before show runs, so every play event lands in the same
        // EventLog as the load events.
        kleinAdapter.startShow(activity, klein);
        System.out.println("Klein reward video: " + klein.events);

        EventLog oneWay = new EventLog();
        OneWayRewardVideoAdapter oneWayAdapter = new OneWayRewardVideoAdapter();
        // This load relies on the OneWay app id given to init above; TopOnAdaptersTest shows that
        // a load before that init reports error 0.
        oneWayAdapter.startLoad(activity, Map.of("placementId", "ow_reward"), Map.of(), oneWay);
        oneWayAdapter.startShow(activity, oneWay);
        System.out.println("OneWay reward video: " + oneWay.events);

        EventLog splash = new EventLog();
        OneWaySplashAdapter splashAdapter = new OneWaySplashAdapter();
        splashAdapter.startLoad(activity, Map.of("placementId", "ow_splash"), Map.of(), splash);
        // The host supplies the splash container, and the adapter adds its view to it on show.
        FrameLayout splashContainer = new FrameLayout(activity);
        splashAdapter.startShow(activity, splashContainer, splash);
        System.out.println("OneWay splash: " + splash.events + ", views in its container: " + splashContainer.getChildCount());
        // After three seconds on the main looper the splash dismisses itself, so the container is
        // empty and the log ends with onSplashAdDismiss 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("OneWay splash after 3 s: " + splash.events + ", views in its container: " + splashContainer.getChildCount());
    }

    /**
     * Prints null for an ad that could not be made; otherwise prints its id and platform.
     */
    private static void print(String what, BaseAd ad) {
        System.out.println(what + ": " + (ad == null ? "null" : "ad id " + ad.getAdId() + ", platform " + ad.getPlatform()));
    }
}
