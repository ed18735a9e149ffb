package edu.obmenix.ps.studentportal.view.portalsync;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.LoginActivity;

/**
 * Shows the error to the user and gives the login form back; it does not touch completedCount, so
 * navigation never happens after this failure.
 */
class AcademicInfoErrorListener implements Response.ErrorListener {
    final PortalLoader loader;
    final Activity activity;

    AcademicInfoErrorListener(PortalLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf keeps Log.e from getting a null message.
        Log.e("error", String.valueOf(error.getMessage()));
        if (error.getCause() != null) {
            error.getCause().printStackTrace();
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.error_no) + "-" + error.getMessage(), Toast.LENGTH_LONG).show();
        ((LoginActivity) activity).showProgress(false);
    }
}
