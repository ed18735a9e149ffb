/*
 * Saves the academic-information response received during login and counts it as one of the five
 * responses that fetchAllAndNavigate waits for. Whichever of the five success listeners brings
 * completedCount to 5 sets done, records the app's support version and opens MainActivity.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.MainActivity;

class AcademicInfoListener implements Response.Listener<String> {
    final PortalLoader loader;
    final Activity activity;

    AcademicInfoListener(PortalLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The shared loader lock keeps this increment and the check of completedCount from
        // interleaving with the other four listeners.
        synchronized (loader.lock) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("user_data", Context.MODE_PRIVATE);
            //save data
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("AcademicStudentInformation", response);
            loader.completedCount++;
            // If any of the five requests fails, the count stays at 4 or less and the login screen
            // remains.
            if (loader.completedCount == 5) {
                //login
                editor.putBoolean("done", true);
                //put version
                editor.putInt("cach_version", activity.getResources().getInteger(R.integer.support_version));
                //navigate to main activity
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // Finishing removes the login screen, so Back does not return to it.
                activity.finish();
            }
            editor.commit();
        }
    }
}
