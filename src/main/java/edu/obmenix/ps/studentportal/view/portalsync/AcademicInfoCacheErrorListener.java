/*
 * Handles a failed academic-information request from the background refresh by logging the message
 * and any cause, then showing a toast. It adds nothing to completedCount, so this request does not
 * count toward the five successes.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import edu.obmenix.ps.studentportal.R;

class AcademicInfoCacheErrorListener implements Response.ErrorListener {
    final PortalLoader loader;
    final Context context;

    AcademicInfoCacheErrorListener(PortalLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a missing message into the text null rather than passing null to
        // Log.e.
        Log.e("error", String.valueOf(error.getMessage()));
        if (error.getCause() != null) {
            error.getCause().printStackTrace();
        }
        Toast.makeText(context, context.getResources().getString(R.string.error_no) + "-" + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
