/*
 * Stand-in for Google Play services' analytics Tracker: each screen view it is sent is recorded in
 * sentScreens under the screen name set last, and nothing leaves the device.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final List<String> sentScreens = new ArrayList<String>();
    private String screenName;

    /** Nothing is collected on this device. */
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        // Hits of other types are dropped.
        if ("screenview".equals(hit.get("&t"))) {
            sentScreens.add(screenName);
        }
    }
}
