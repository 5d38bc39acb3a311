// Stand-in for the OneWay ad SDK's rewarded ad. No network: it is ready once the SDK is configured,
// and show plays it to completion at once.
package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWRewardedAd {
    private final Activity activity;
    private final String placementId;
    private final OWRewardedAdListener listener;
    private boolean ready = false;

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (OnewaySdk.isConfigured(activity)) {
            ready = true;
            listener.onAdReady();
        } else {
            listener.onSdkError(OnewaySdkError.NOT_CONFIGURED, "OneWay SDK is not configured");
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        listener.onAdShow(placementId);
        listener.onAdFinish(placementId, OnewayAdCloseType.COMPLETED, "played to the end");
        listener.onAdClose(placementId, OnewayAdCloseType.COMPLETED);
    }

    public void destory() {
        ready = false;
    }
}
