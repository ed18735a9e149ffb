package edu.obmenix.ps.studentportal.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.portalsync.PortalLoader;
import edu.obmenix.ps.studentportal.view.util.DeviceRegistration;
import edu.obmenix.ps.studentportal.view.util.FontApplier;

/**
 * The launcher: asks for an update when the stored minimum version is above this build, goes
 * straight to the main screen when a complete cache of this build is stored, and otherwise shows
 * the login form.
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        DeviceRegistration.checkPlayServices(this);

        SharedPreferences userData = getSharedPreferences("user_data", Context.MODE_PRIVATE);
        int supportVersion = getResources().getInteger(R.integer.support_version);

        // With no stored minimum version the default 0 never triggers this. There is no return
        // here, so the login form below is still set up behind the dialog.
        if (userData.getInt("minimum_version", 0) > supportVersion) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.msg_update_app)
                    .setPositiveButton(android.R.string.yes, new LogoutDialogClickListener(this))
                    .setNegativeButton(android.R.string.no, new LoginCloseClickListener(this))
                    .setOnCancelListener(new LoginCancelListener(this))
                    .show();
        } else if (userData.getBoolean("done", false) && userData.getInt("cach_version", 0) == supportVersion) {
            // Reached only when the last sync finished and the cache was written for this build's
            // support version. A cache from any other version falls through to the login form.
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", null);
            PortalLoader loader = new PortalLoader(token);
            // The cached data is shown at once while the version check and a full refetch start.
            // The application context is used because this activity finishes right away.
            loader.checkMinimumVersionSilently(this);
            loader.fetchAllData(getApplicationContext());
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // Skips the form setup, since this activity is already finishing.
            return;
        }

        Button login = (Button) findViewById(R.id.login);
        login.setOnClickListener(new LoginClickListener(this, login));
        FontApplier.applyFont(this, findViewById(R.id.login_form));
        ((PortalApplication) getApplication()).sendScreenView("Login");
    }

    /**
     * Shows or hides the small progress bar beside the form while the login request runs.
     */
    public void setLoading(boolean loading) {
        findViewById(R.id.login_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps the form for the progress view while the portal data is fetched, and back with Login
     * usable again.
     */
    public void showProgress(boolean show) {
        // Login stays disabled while fetching, so the fetch cannot be started twice.
        findViewById(R.id.login).setEnabled(!show);
        findViewById(R.id.login_form).setVisibility(show ? View.GONE : View.VISIBLE);
        findViewById(R.id.sync_progress).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
