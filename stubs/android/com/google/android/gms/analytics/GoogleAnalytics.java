/*
 * Stand-in for Google Play services' analytics entry point: it hands out Trackers that keep what
 * they are sent on the device instead of reporting it to a server.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * configResId is ignored, unlike in the real library.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
