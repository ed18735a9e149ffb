/*
 * Starts a login when the form's button is tapped. It reads the username and password fields,
 * disables the button, shows loading, then queues a POST request. Both the success and the error
 * listener hold this object and reach back through its activity and button fields to restore the
 * form.
 */
package edu.obmenix.ps.studentportal.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import edu.obmenix.ps.studentportal.R;

class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;
    final Button button;
    RequestQueue queue;
    LoginClickListener(LoginActivity activity,Button button){
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {

        EditText usernameField = (EditText) activity.findViewById(R.id.username);
        EditText passwordField = (EditText) activity.findViewById(R.id.password);

        // Disabling the button blocks a second submit until one of the listeners enables it again.
        button.setEnabled(false);
        activity.setLoading(true);

        LoginRequest request = new LoginRequest(this, Request.Method.POST, "https://idp.portal.example/Mobile/Login", new LoginResponseListener(this), new LoginErrorListener(this), usernameField, passwordField);

        // One request queue, made at the first click, serves every click on this form.
        if (queue == null) {
            queue = Volley.newRequestQueue(this.activity);
        }

        // Add the request to the RequestQueue.
        queue.add(request);
    }
}
