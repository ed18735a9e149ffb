package edu.obmenix.ps.studentportal.view.portalsync;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import edu.obmenix.ps.studentportal.R;

/**
 * A failed version check only shows a message and logs; no data is fetched, and nothing here hides
 * the progress started in LoginSyncTask.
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
        Log.d("test", String.valueOf(error.getCause()));
    }
}
