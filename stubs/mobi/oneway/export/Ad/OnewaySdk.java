// Stand-in for the OneWay ad SDK's entry point: an ad service that no registry here serves. No
// network: configure marks the activity's application as configured, and the ads play only there.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.content.Context;

public class OnewaySdk {
    private static Context configuredApp;

    public static String getVersion() {
        return "stand-in";
    }

    public static void configure(Activity activity, String appId) {
        configuredApp = activity.getApplicationContext();
    }

    static boolean isConfigured(Context context) {
        return context.getApplicationContext() == configuredApp;
    }
}
