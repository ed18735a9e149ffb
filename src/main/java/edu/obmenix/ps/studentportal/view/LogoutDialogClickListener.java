/*
 * Dialog button handler that passes the app's package name to MarketLauncher.openMarket, then
 * finishes the login activity, whichever button was pressed.
 */
package edu.obmenix.ps.studentportal.view;

import android.content.DialogInterface;

import edu.obmenix.ps.studentportal.view.util.MarketLauncher;

class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LogoutDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        MarketLauncher.openMarket(activity, activity.getPackageName());
        activity.finish();
    }
}
