/*
 * Reports a failed registration request to the user as a long toast.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import edu.obmenix.ps.studentportal.R;

class RegistrationErrorListener implements Response.ErrorListener {
    final PortalLoader owner;
    final Activity activity;

    RegistrationErrorListener(PortalLoader owner, Activity activity){
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The text is the error_no string, a dash and then Volley's message; when the error has no
        // message, the concatenation shows the word null.
        Toast.makeText(activity,activity.getResources().getString(R.string.error_no)+"-"+error.getMessage(),Toast.LENGTH_LONG).show();
    }
}
