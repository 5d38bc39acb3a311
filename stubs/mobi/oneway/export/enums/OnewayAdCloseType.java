// Stand-in for the OneWay ad SDK's ways an ad can close.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    COMPLETED,
    SKIPPED
}
