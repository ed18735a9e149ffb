/*
 * Reports a failed semester-details request from the background refresh with a toast of the
 * error_no string, a dash and the Volley message. It leaves completedCount unchanged, so the
 * refresh gets no count from this request.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import edu.obmenix.ps.studentportal.R;

class SemesterDetailsCacheErrorListener implements Response.ErrorListener {
    final PortalLoader loader;
    final Context context;

    SemesterDetailsCacheErrorListener(PortalLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(context, context.getResources().getString(R.string.error_no) + "-" + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
