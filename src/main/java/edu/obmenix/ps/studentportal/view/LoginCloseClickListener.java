/*
 * Dialog button handler that finishes the login activity whichever button was pressed, since the
 * which argument is ignored.
 */
package edu.obmenix.ps.studentportal.view;

import android.content.DialogInterface;

class LoginCloseClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginCloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
