/*
 * Saves the academic-information response of a background refresh under AcademicStudentInformation
 * in the user_data preferences. It counts the response toward the five that fetchAllData requests.
 * It takes a plain Context and never navigates.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import edu.obmenix.ps.studentportal.R;

class AcademicInfoCacheListener implements Response.Listener<String> {
    final PortalLoader loader;
    final Context context;

    AcademicInfoCacheListener(PortalLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        synchronized (loader.lock) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
            //save data
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("AcademicStudentInformation", response);
            loader.completedCount++;
            // Only the listener that brings the count to exactly 5 marks the cache done and stamps
            // the app's support version. Example: four earlier successes leave 4, and this one
            // makes 5.
            if (loader.completedCount == 5) {
                editor.putBoolean("done", true);
                editor.putInt("cach_version", context.getResources().getInteger(R.integer.support_version));
            }
            editor.commit();
        }
    }
}
