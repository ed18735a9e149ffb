/*
 * Handles a failed login request by undoing the click listener's setup. It hides the loading state
 * and re-enables the login button. It then shows a long toast with a message built from the Volley
 * error and logs the error's cause.
 */
package edu.obmenix.ps.studentportal.view;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import edu.obmenix.ps.studentportal.view.util.ErrorMessages;

class LoginErrorListener implements Response.ErrorListener {
    final LoginClickListener loginListener;

    LoginErrorListener(LoginClickListener loginListener){
        this.loginListener = loginListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loginListener.activity.setLoading(false);
        loginListener.button.setEnabled(true);
        Toast.makeText(loginListener.activity, ErrorMessages.getErrorMessage(error, loginListener.activity), Toast.LENGTH_LONG).show();
        Log.d("test", String.valueOf(error.getCause()));

    }
}
