/*
 * Cancel listener for the Play services error dialog; cancelling does nothing.
 */
package edu.obmenix.ps.studentportal.view.util;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
