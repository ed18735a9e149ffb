/*
 * Application subclass that owns one lazily created analytics tracker, configured from the
 * global_tracker resource, and turns on advertising id collection at startup. Screens call
 * sendScreenView to set a screen name on that shared tracker and send a hit.
 */
package edu.obmenix.ps.studentportal.view;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import edu.obmenix.ps.studentportal.R;

public class PortalApplication extends Application {

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        getTracker().enableAdvertisingIdCollection(true);
    }

    /**
     * Gets the tracker for the application.
     */
    public synchronized Tracker getTracker() {
        // Because the method is synchronized, concurrent first calls still build only one tracker.
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.global_tracker);

        }
        return tracker;
    }

    public void sendScreenView(String screen) {
        Tracker tracker = getTracker();
        tracker.setScreenName(screen);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
