// Stand-in for the TopOn SDK's splash event listener: only the events that the adapter sends.
package com.anythink.splashad.unitgroup.api;

public interface SplashEventListener {
    void onSplashAdShow();

    void onSplashAdClicked();

    void onSplashAdDismiss(int reason);
}
