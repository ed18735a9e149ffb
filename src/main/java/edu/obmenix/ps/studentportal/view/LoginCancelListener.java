/*
 * When the dialog it listens to is cancelled, finishes the login activity, so backing out of the
 * dialog also leaves the screen.
 */
package edu.obmenix.ps.studentportal.view;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
    final LoginActivity activity;

    LoginCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
