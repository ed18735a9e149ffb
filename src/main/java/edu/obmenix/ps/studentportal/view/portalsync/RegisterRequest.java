/*
 * A token-carrying Volley request that sends the device registration id as form parameters.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class RegisterRequest extends TokenRequest {
    final PortalLoader owner;
    final String registerId;

    RegisterRequest(PortalLoader owner, int method, String url, Response.Listener listener, Response.ErrorListener errorListener , final String token, String registerId) {
        super(method, url, listener, errorListener, token);
        this.owner = owner;
        this.registerId = registerId;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams to build the body of requests that carry one; serviceType is
        // always sent as "1" alongside the stored registerId.
        Map<String,String> params = new HashMap<String, String>() ;
        params.put("registerId",this.registerId);
        params.put("serviceType", String.valueOf(1));
        return params;
    }
}
