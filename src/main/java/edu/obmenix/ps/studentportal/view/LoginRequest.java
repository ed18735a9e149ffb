/*
 * A Volley string request for login that builds its form body from the username and password
 * fields when Volley asks for it, not when the request is created.
 */
package edu.obmenix.ps.studentportal.view;

import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest {

    final EditText usernameField;
    final EditText passwordField;
    final LoginClickListener clickListener;
    LoginRequest(LoginClickListener clickListener,int method, String url, Response.Listener responseListener,
                        Response.ErrorListener errorListener,EditText usernameField,EditText passwordField) {
        super(method, url, responseListener, errorListener);
        this.clickListener = clickListener;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sid", usernameField.getText().toString());
        params.put("sps", passwordField.getText().toString());
        params.put("key", "STD_SECRET");

        return params;
    }
}
