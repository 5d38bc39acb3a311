// Stand-in for the TopOn SDK's load listener: only the events that the custom adapters send.
package com.anythink.core.api;

public interface CustomLoadListener {
    void onAdCacheLoaded();

    void onAdLoadError(String code, String msg);
}
