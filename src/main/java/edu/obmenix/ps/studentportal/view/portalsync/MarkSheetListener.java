/*
 * Saves the mark-sheet response received during login under StudentGrades, logs it, and adds one
 * to the shared completedCount. When it is the fifth success of fetchAllAndNavigate, it sets done
 * and cach_version and replaces the login activity with MainActivity.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.MainActivity;

class MarkSheetListener implements Response.Listener<String> {
    final PortalLoader loader;
    final Activity activity;

    MarkSheetListener(PortalLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The lock is shared with the other four login listeners, so only one of them can see the
        // count reach 5.
        synchronized (loader.lock) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("user_data", Context.MODE_PRIVATE);

            //save data
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("StudentGrades", response);
            Log.d("response", response);
            loader.completedCount++;
            // Requires all five requests to succeed. Example: if the exams request fails, the
            // other four leave the count at 4 and no listener navigates.
            if (loader.completedCount == 5) {
                //login
                editor.putBoolean("done", true);
                //put version
                editor.putInt("cach_version", activity.getResources().getInteger(R.integer.support_version));
                //navigate to main activity
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            editor.commit();
        }
    }
}
