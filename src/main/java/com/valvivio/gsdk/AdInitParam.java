package com.valvivio.gsdk;

/**
 * What an app hands AdManager.init: the debug flag and the ids and keys of its ad platforms.
 */
public class AdInitParam {
    public boolean debug;
    public String topOnAppID;
    public String topOnAppKey;
    public String oneWayAppID;
}
