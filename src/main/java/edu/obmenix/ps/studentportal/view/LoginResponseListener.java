/*
 * Handles the login server's JSON reply, read from an error object holding status and message
 * fields. On status ok, the message is taken as a token, stored in the default shared preferences
 * and handed to LoginSyncTask. Any other status restores the form and shows the message.
 */
package edu.obmenix.ps.studentportal.view;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import edu.obmenix.ps.studentportal.view.portalsync.LoginSyncTask;

class LoginResponseListener implements Response.Listener<String> {

    final LoginClickListener loginListener;
    LoginResponseListener(LoginClickListener loginListener){
        this.loginListener = loginListener;
    }

    @Override
    public void onResponse(String response) {
        JsonParser parser = new JsonParser();
        JsonObject element = parser.parse(response).getAsJsonObject();
        JsonObject err = element.get("error").getAsJsonObject();
        final String text = err.get("message").getAsString();
        String status = err.get("status").getAsString();
        // Only the exact string ok counts as success; on that branch the loading state and the
        // disabled button are left as they are.
        if (status.equals("ok")) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(loginListener.activity).edit();
            edit.putString("token", text);
            edit.apply();
            new LoginSyncTask(loginListener.activity).execute(text);
        } else {
            loginListener.activity.setLoading(false);
            loginListener.button.setEnabled(true);
            Toast.makeText(loginListener.activity, text, Toast.LENGTH_LONG).show();
        }
    }
}
