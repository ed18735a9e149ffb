/*
 * A Volley StringRequest that sends the user's token in an HTTP header named token. The
 * four-argument constructor uses GET, and the five-argument one takes any Volley method.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class TokenRequest extends StringRequest {

    private final String token;
    public TokenRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String token) {
        super(Method.GET, url, listener, errorListener);
        this.token = token;
    }
    public TokenRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener
            errorListener, String token) {
        super(method, url, listener, errorListener);
        this.token = token;

    }
    @Override
    public Map<String, String> getHeaders()
    {
        // A fresh map per call holding only the token entry, so it is the only header this request
        // adds.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        return params;
    }

}
