/*
 * Error handler for the silent version check; it only writes the error's text to the debug log,
 * with no toast, progress change or count update.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoggingErrorListener implements Response.ErrorListener {
    final PortalLoader loader;

    LoggingErrorListener(PortalLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("test", error.toString());
    }
}
