/*
 * Tests the three custom adapters by driving them as the TopOn host does. Each one is loaded with
 * startLoad, a server map and an EventLog as load listener, then shown with startShow using the
 * same log as event listener. Every test compares the whole ordered event list, which checks both
 * which events fire and in what order. Klevin loads need AdManager.onApplicationInit with an app
 * id; the OneWay paths depend on whether AdManager.init received a OneWay app id.
 */
package com.valvivio.gsdk.backend.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.valvivio.gsdk.AdInitParam;
import com.valvivio.gsdk.EventLog;
import com.valvivio.gsdk.ad.AdManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the TopOn host: hands each adapter its activity and listeners, loads it, then shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class TopOnAdaptersTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts with an empty log.
     */
    private final EventLog log = new EventLog();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Unlike the TopOn-only setup in AdManagerTest, this also sets oneWayAppID, which the OneWay
     * loads here depend on.
     */
    private void initWithOneWay() {
        AdInitParam param = new AdInitParam();
        param.topOnAppID = "topon_app";
        param.topOnAppKey = "topon_key";
        param.oneWayAppID = "oneway_app";
        AdManager.getInstance().init(param, activity);
    }

    /**
     * Initialises Klevin with a non-empty app id first so the load can succeed; the trigger and
     * duration go into the server map as strings.
     */
    private KleinRewardVideoAdapter loadKlein(String trigger, String duration) {
        AdManager.getInstance().onApplicationInit(activity.getApplication(), "klevin_app");
        KleinRewardVideoAdapter adapter = new KleinRewardVideoAdapter();
        adapter.startLoad(activity, Map.of("placementId", "1001", "ad_count", "1", "ad_reward_trigger", trigger,
                "ad_reward_duration", duration, "ad_reward_automute", "true"), Map.of(), log);
        return adapter;
    }

    @Test
    public void kleinRewardVideoLoadsAndShowsWithReward() {
        KleinRewardVideoAdapter adapter = loadKlein("5", "10");
        // The adapter is ready after the load and no longer ready after the show, so one load
        // serves one show.
        assertTrue(adapter.isAdReady());
        adapter.startShow(activity, log);
        assertFalse(adapter.isAdReady());
        // With trigger 5 within duration 10, the reward fires after play start and before the play
        // end and close.
        assertEquals(Arrays.asList("onAdCacheLoaded", "onRewardedVideoAdPlayStart", "onReward",
                "onRewardedVideoAdPlayEnd", "onRewardedVideoAdClosed"), log.events);
    }

    @Test
    public void kleinTriggerBeyondTheRewardTimeFailsWithoutReward() {
        // Trigger 15 is beyond duration 10, so there is no reward; the play ends, then fails with
        // the expected code 600001.
        loadKlein("15", "10").startShow(activity, log);
        assertEquals(Arrays.asList("onAdCacheLoaded", "onRewardedVideoAdPlayStart",
                "onRewardedVideoAdPlayEnd", "onRewardedVideoAdPlayFailed 600001"), log.events);
    }

    @Test
    public void adaptersWithoutPlacementIdFailToLoad() {
        // An empty server map has no placementId, and each of the three adapters reports load
        // error 2001.
        new KleinRewardVideoAdapter().startLoad(activity, Map.of(), Map.of(), log);
        new OneWayRewardVideoAdapter().startLoad(activity, Map.of(), Map.of(), log);
        new OneWaySplashAdapter().startLoad(activity, Map.of(), Map.of(), log);
        assertEquals(Arrays.asList("onAdLoadError 2001", "onAdLoadError 2001", "onAdLoadError 2001"), log.events);
    }

    @Test
    public void oneWayRewardVideoLoadsAndShowsAfterInit() {
        initWithOneWay();
        OneWayRewardVideoAdapter adapter = new OneWayRewardVideoAdapter();
        adapter.startLoad(activity, Map.of("placementId", "ow_reward"), Map.of(), log);
        assertTrue(adapter.isAdReady());
        adapter.startShow(activity, log);
        // OneWay's order differs from Klevin's: here the reward comes after the play end.
        assertEquals(Arrays.asList("onAdCacheLoaded", "onRewardedVideoAdPlayStart", "onRewardedVideoAdPlayEnd",
                "onReward", "onRewardedVideoAdClosed"), log.events);
    }

    @Test
    public void oneWayCloseBeforeCompletionGivesNoReward() {
        // No load or init happens here; the test calls the adapter's OneWay callbacks directly, in
        // place of the SDK.
        OneWayRewardVideoAdapter adapter = new OneWayRewardVideoAdapter();
        adapter.startShow(activity, log);
        // A SKIPPED finish gives no reward, so only the close reaches the log.
        adapter.onAdFinish("ow_reward", OnewayAdCloseType.SKIPPED, "skipped");
        adapter.onAdClose("ow_reward", OnewayAdCloseType.SKIPPED);
        assertEquals(Arrays.asList("onRewardedVideoAdClosed"), log.events);
    }

    @Test
    public void oneWaySdkErrorGoesToLoadListenerBeforeReadyAndToPlayAfter() {
        OneWayRewardVideoAdapter adapter = new OneWayRewardVideoAdapter();
        // Showing before any load logs nothing, but it gives the adapter the event listener that
        // the final error goes to.
        adapter.startShow(activity, log);
        // OneWay is not yet configured, so this load fails with code 0 through the load listener.
        adapter.startLoad(activity, Map.of("placementId", "ow_reward"), Map.of(), log);
        initWithOneWay();
        adapter.startLoad(activity, Map.of("placementId", "ow_reward"), Map.of(), log);
        // The ad is now ready, so the same kind of SDK error goes to the play listener instead.
        adapter.onSdkError(OnewaySdkError.NOT_CONFIGURED, "lost");
        assertEquals(Arrays.asList("onAdLoadError 0", "onAdCacheLoaded", "onRewardedVideoAdPlayFailed 0"), log.events);
    }

    @Test
    public void oneWaySplashShowsInTheContainerThenDismisses() {
        initWithOneWay();
        OneWaySplashAdapter adapter = new OneWaySplashAdapter();
        adapter.startLoad(activity, Map.of("placementId", "ow_splash"), Map.of(), log);
        assertTrue(adapter.isAdReady());
        // The placement id returned is the one from the server map.
        assertEquals("ow_splash", adapter.getNetworkPlacementId());
        FrameLayout container = new FrameLayout(activity);
        // Show adds exactly one view to the container the host supplied.
        adapter.startShow(activity, container, log);
        assertEquals(1, container.getChildCount());
        // After three seconds on the looper the view is removed, and the dismiss carries reason 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("onAdCacheLoaded", "onSplashAdShow", "onSplashAdDismiss 1"), log.events);
    }

    @Test
    public void oneWaySplashErrorAfterShowDismissesIt() {
        OneWaySplashAdapter adapter = new OneWaySplashAdapter();
        adapter.startLoad(activity, Map.of("placementId", "ow_splash"), Map.of(), log);
        FrameLayout container = new FrameLayout(activity);
        // The load was reported as cached, yet the show ends in an error that dismisses at once:
        // no view remains, and the reason is 0.
        adapter.startShow(activity, container, log);
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("onAdCacheLoaded", "onSplashAdDismiss 0"), log.events);
    }
}
