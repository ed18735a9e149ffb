package edu.obmenix.ps.studentportal.view.portalsync;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.LoginActivity;

/**
 * Reports the failure and gives the login form back; the count stays short of 5, so login does not
 * complete.
 */
class SemesterDetailsErrorListener implements Response.ErrorListener {
    final PortalLoader loader;
    final Activity activity;

    SemesterDetailsErrorListener(PortalLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, activity.getResources().getString(R.string.error_no) + "-" + error.getMessage(), Toast.LENGTH_LONG).show();
        ((LoginActivity) activity).showProgress(false);
    }
}
