/*
 * Placeholder event for an empty list. It shows a given title, with no subtitle and no detail
 * fragment, and is never enabled or active.
 */
package edu.obmenix.ps.studentportal.view.model.calender;

import android.support.v4.app.DialogFragment;

import edu.obmenix.ps.studentportal.view.model.Direction;

public class NoEvents implements Event {
    private String title;

    public NoEvents(String title) {
        this.title = title;
    }

    @Override
    public String getTitle(Direction dir) {
        // A null title falls back to the built-in Arabic text; an empty string is returned as is.
        return title == null ? "لا يوجد" : title;
    }

    @Override
    public String getSubTitle(Direction dir) {
        return "";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public Class<? extends DialogFragment> getDetailFragment() {
        return null;
    }
}
