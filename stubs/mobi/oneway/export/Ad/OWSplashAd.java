// Stand-in for the OneWay ad SDK's splash ad. No network: once the SDK is configured, show puts a
// plain view into the container and takes it out again when the splash time is up.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWSplashAd {
    public static final long SPLASH_MILLIS = 3000;

    public OWSplashAd(String placementId) {
    }

    public void show(Activity activity, ViewGroup container, OWSplashAdListener listener) {
        if (!OnewaySdk.isConfigured(activity)) {
            listener.onAdError(OnewaySdkError.NOT_CONFIGURED, "OneWay SDK is not configured");
            return;
        }
        View splashView = new View(activity);
        splashView.setBackgroundColor(Color.DKGRAY);
        container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(splashView);
            listener.onAdFinish();
        }, SPLASH_MILLIS);
    }
}
