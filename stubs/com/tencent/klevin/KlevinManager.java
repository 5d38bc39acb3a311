// Stand-in for the Klevin ad SDK's entry point: an ad service that no registry here serves. No
// network: an init with an app id succeeds, one without fails and leaves Klevin uninitialised.
package com.tencent.klevin;

import android.content.Context;

import com.tencent.klevin.listener.InitializationListener;

public class KlevinManager {
    private static boolean initialized = false;

    public static void init(Context context, KlevinConfig config, InitializationListener listener) {
        initialized = config.appId != null && !config.appId.isEmpty();
        if (initialized) {
            listener.onSuccess();
        } else {
            listener.onError(1, "Klevin app id is empty");
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
