// Stand-in for the OneWay ad SDK's rewarded ad listener.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * Receives a rewarded ad's ready, show, click, finish, close and error events.
 */
public interface OWRewardedAdListener {
    void onAdReady();

    void onAdShow(String placement);

    void onAdClick(String placement);

    void onAdFinish(String placement, OnewayAdCloseType closeType, String message);

    void onAdClose(String placement, OnewayAdCloseType closeType);

    void onSdkError(OnewaySdkError error, String message);
}
