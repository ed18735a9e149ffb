package edu.obmenix.ps.studentportal.view.portalsync;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.LoginActivity;

/**
 * A failed version check shows a message, logs, and hides the progress started in LoginSyncTask;
 * no data is fetched.
 */
class VersionCheckErrorListener implements Response.ErrorListener {
    final PortalLoader loader;
    final Activity activity;

    VersionCheckErrorListener(PortalLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, activity.getResources().getString(R.string.error_no) + "-" + error.getMessage(), Toast.LENGTH_LONG).show();
        ((LoginActivity) activity).showProgress(false);
        Log.d("test", String.valueOf(error.getCause()));
    }
}
