/*
 * Receives the portal's minimum supported version during login and compares it with the app's
 * support_version resource. If the app is new enough, it starts the five-request fetch and stores
 * the minimum in user_data. Otherwise it shows a yes/no dialog whose buttons open the store or
 * finish the activity.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import edu.obmenix.ps.studentportal.R;

class VersionCheckListener implements Response.Listener<String> {

    final PortalLoader loader;

    VersionCheckListener(PortalLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    final Activity activity;

    @Override
    public void onResponse(String responseString) {
        // The body must be a bare integer, though surrounding whitespace is allowed; anything else
        // throws NumberFormatException from this callback.
        int minimumVersion=Integer.parseInt(responseString.trim());
        //check client version
        if(minimumVersion<=activity.getResources().getInteger(R.integer.support_version))
        {
            loader.fetchAllAndNavigate(activity);
            SharedPreferences sharedPreferences= activity.getSharedPreferences("user_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("minimum_version",minimumVersion);
            editor.commit();
        }
        else {
            //ask for update
            AlertDialog.Builder alertDialog=new AlertDialog.Builder(activity);
            alertDialog.setMessage(R.string.msg_update_app);

            alertDialog.setPositiveButton(activity.getResources().getString(android.R.string.yes),new UpdateClickListener(this));

            alertDialog.setNegativeButton(activity.getResources().getString(android.R.string.no), new CancelClickListener(this));

            alertDialog.show();
        }

    }





}
