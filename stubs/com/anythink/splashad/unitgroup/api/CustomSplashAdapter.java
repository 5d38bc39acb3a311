// Stand-in for the TopOn SDK's splash adapter base; the host shows an ad through startShow.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.BaseCustomAdapter;

public abstract class CustomSplashAdapter extends BaseCustomAdapter {
    protected SplashEventListener mImpressionListener;

    public abstract void show(Activity activity, ViewGroup container);

    public void startShow(Activity activity, ViewGroup container, SplashEventListener impressionListener) {
        mImpressionListener = impressionListener;
        show(activity, container);
    }
}
