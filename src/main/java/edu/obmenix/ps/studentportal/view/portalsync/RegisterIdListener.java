/*
 * Success handler for the id registration request; it ignores the response body and changes no
 * state.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import com.android.volley.Response;

class RegisterIdListener implements Response.Listener<String> {
    final PortalLoader loader;

    RegisterIdListener(PortalLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(String response) {

    }
}
