/*
 * Runs login startup work off the main thread. It shows progress, creates a PortalLoader for the
 * token, queues the minimum-version check, and, when a device registration id is available, queues
 * its registration. The Boolean result only says whether these steps ran without an exception,
 * since replies are handled later by the loader's listeners. Only a false result is acted on here.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.os.AsyncTask;
import android.widget.Toast;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.LoginActivity;
import edu.obmenix.ps.studentportal.view.util.DeviceRegistration;

import java.io.IOException;

public class LoginSyncTask extends AsyncTask {


    LoginActivity loginActivity;

    public LoginSyncTask(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    protected void onPreExecute() {

        loginActivity.showProgress(true);
    }

    @Override
    protected Object doInBackground(Object[] objects) {


        return syncInBackground(objects);
    }


    @Override
    protected void onPostExecute(Object result) {
        handleSyncResult((Boolean)result);
    }

    /**
     * params[0] must be the token String; a missing or wrong-typed value throws inside the try and
     * yields false.
     */
    protected Boolean syncInBackground(Object... params)
    {
        Boolean success = false;
        try{
            //first parameter is the user's token
            String token = (String)params[0];
            //create loader to fetch data from portal
            final PortalLoader portalLoader = new PortalLoader(token);
            portalLoader.checkMinimumVersion(loginActivity);
            String registrationId;
            try {
                //register/get registration
                registrationId =
                        DeviceRegistration.ensureRegistered(loginActivity );
            } catch (IOException e) {
                e.printStackTrace();
                // A failed registration lookup falls back to the empty string, which skips
                // registration but still reports success.
                registrationId="";
            }
            if(!registrationId.isEmpty()) {
                portalLoader.registerId(registrationId, loginActivity);
            }
            success = true;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return success;
    }
    protected void handleSyncResult(Boolean success)
    {
        // Hiding progress here covers only failures before the requests were queued; later network
        // failures are shown by the listeners.
        if(success==false) {
            //hide the progress bar; this also re-enables Login
            loginActivity.showProgress(false);
            Toast.makeText(loginActivity,R.string.network_error, Toast.LENGTH_LONG).show();
        }
        super.onPostExecute(success);
    }

}
