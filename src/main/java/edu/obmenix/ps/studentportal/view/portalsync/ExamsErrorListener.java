package edu.obmenix.ps.studentportal.view.portalsync;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.LoginActivity;

/**
 * Reports the exams failure and gives the login form back; navigation waits for a count that will
 * not reach 5.
 */
class ExamsErrorListener implements Response.ErrorListener {
    final PortalLoader loader;
    final Activity activity;

    ExamsErrorListener(PortalLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, activity.getResources().getString(R.string.error_no) + "-" + error.getMessage(), Toast.LENGTH_LONG).show();
        ((LoginActivity) activity).showProgress(false);
    }
}
