/*
 * Reads a version number from the server's text response. It records that number under
 * "minimum_version" in the "user_data" preferences only when it exceeds the app's support_version
 * resource.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;

import edu.obmenix.ps.studentportal.R;

class VersionResponseListener implements Response.Listener<String> {
    final PortalLoader owner;
    final Activity activity;

    VersionResponseListener(PortalLoader owner, Activity activity){
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // A non-numeric body throws NumberFormatException out of onResponse. Example: the body "
        // 5\n" trims to 5, and with support_version 3 it is saved. A value of 3 or lower leaves
        // any earlier stored value untouched.
        int version = Integer.parseInt(response.trim());
        int supportVersion = activity.getResources().getInteger(R.integer.support_version);
        Log.d("test", version + " " + supportVersion);
        if (version > supportVersion) {
            SharedPreferences preferences = activity.getSharedPreferences("user_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("minimum_version", version);
            editor.commit();
        }
    }
}
