// Stand-in for the TopOn SDK's custom adapter base: what the adapters override and read, and
// startLoad, through which the host (the TopOn SDK, here the example or a test) loads an adapter.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class BaseCustomAdapter {
    protected WeakReference<Activity> mActivityRef;
    protected CustomLoadListener mLoadListener;

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract boolean isAdReady();

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public void startLoad(Activity activity, Map<String, Object> serverExtra, Map<String, Object> localExtra, CustomLoadListener loadListener) {
        mActivityRef = new WeakReference<>(activity);
        mLoadListener = loadListener;
        loadCustomNetworkAd(activity, serverExtra, localExtra);
    }
}
