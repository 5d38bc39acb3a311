// Stand-in for the TopOn SDK's entry point: an ad service that no registry here serves. No network.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init " + appId + " for " + context.getPackageName());
    }
}
