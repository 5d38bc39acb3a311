// Stand-in for the OneWay ad SDK's errors: the one the stand-in raises.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    NOT_CONFIGURED
}
