/*
 * Handles the negative button of the update prompt built by VersionCheckListener by finishing the
 * activity that listener holds.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.content.DialogInterface;

//close activity
class CancelClickListener implements DialogInterface.OnClickListener {
    final VersionCheckListener owner;

    CancelClickListener(VersionCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
