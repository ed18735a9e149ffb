/*
 * Presents a named, dated agenda entry as a calendar event that is always enabled, never active
 * and offers no detail fragment class.
 */
package edu.obmenix.ps.studentportal.view.model.calender;

import android.support.v4.app.DialogFragment;

import edu.obmenix.ps.studentportal.view.model.Direction;

public class AgendaEvent implements Event {
    private String name;
    private String date;

    public AgendaEvent(String name, String date) {
        this.name = name;
        this.date = date;
    }

    @Override
    public String getTitle(Direction direction) {
        // The date string is shown as the title and the name as the subtitle; both methods ignore
        // the direction argument.
        return date;
    }

    @Override
    public String getSubTitle(Direction direction) {
        return name;
    }

    @Override
    public boolean isEnabled() {
        return true;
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
