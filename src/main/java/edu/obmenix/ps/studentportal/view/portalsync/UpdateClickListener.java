/*
 * Handles the positive button of the update prompt built by VersionCheckListener by opening the
 * store page for the app's own package name through MarketLauncher.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.content.DialogInterface;

import edu.obmenix.ps.studentportal.view.util.MarketLauncher;

//show market
class UpdateClickListener implements DialogInterface.OnClickListener {
    final VersionCheckListener owner;

    UpdateClickListener(VersionCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MarketLauncher.openMarket(owner.activity,owner.activity.getPackageName());
    }
}
