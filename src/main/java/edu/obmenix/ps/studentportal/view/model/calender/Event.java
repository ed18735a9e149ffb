/*
 * Contract each calendar list item meets: direction-aware title and subtitle text, enabled and
 * active flags, and an optional detail fragment class.
 */
package edu.obmenix.ps.studentportal.view.model.calender;

import android.support.v4.app.DialogFragment;

import edu.obmenix.ps.studentportal.view.model.Direction;

public interface Event {
    String getTitle(Direction dir);

    String getSubTitle(Direction dir);

    boolean isEnabled();

    boolean isActive();

    Class<? extends DialogFragment> getDetailFragment();
}
