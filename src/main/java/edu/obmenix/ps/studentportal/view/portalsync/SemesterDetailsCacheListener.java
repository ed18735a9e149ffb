/*
 * Saves the semester-details response of a background refresh under SemesterDetails in user_data
 * and counts it toward the five successes that complete the cache, without navigating.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import edu.obmenix.ps.studentportal.R;

class SemesterDetailsCacheListener implements Response.Listener<String> {
    final PortalLoader loader;
    final Context context;

    SemesterDetailsCacheListener(PortalLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        synchronized (loader.lock) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);

            //save data
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("SemesterDetails", response);
            loader.completedCount++;
            // Any of the five cache listeners may be the one to reach 5. The done flag and version
            // are committed together with that listener's own data.
            if (loader.completedCount == 5) {
                editor.putBoolean("done", true);
                editor.putInt("cach_version", context.getResources().getInteger(R.integer.support_version));
            }
            editor.commit();
        }
    }
}
