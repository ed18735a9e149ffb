package edu.obmenix.ps.studentportal.view.model.calender;

import android.support.v4.app.DialogFragment;

import edu.obmenix.ps.studentportal.view.model.Direction;
import edu.obmenix.ps.studentportal.view.util.TimeFormatter;

/**
 * The free time between two classes, from the end of one to the start of the next. Times are
 * hour*100+minute as strings; it is disabled, never active, and has no detail dialog.
 */
public class EmptyEvent implements Event {
    private String to;
    private String from;

    /**
     * The end time comes first: new EmptyEvent("1130", "805") is the gap from 08:05 to 11:30.
     */
    public EmptyEvent(String to, String from) {
        this.to = to;
        this.from = from;
    }

    @Override
    public String getTitle(Direction dir) {
        return "وقت فراغ";
    }

    @Override
    public String getSubTitle(Direction dir) {
        // Both strings must parse as integers, or Integer.parseInt throws NumberFormatException.
        String fromTime = TimeFormatter.formatTime(Integer.parseInt(from), dir);
        String toTime = TimeFormatter.formatTime(Integer.parseInt(to), dir);
        // Same order as CourseEvent's subtitle: the start reads first in either direction.
        return (dir == Direction.LTR) ? fromTime + " - " + toTime : toTime + " - " + fromTime;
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
        // There is no dialog for a gap. This null goes with isEnabled returning false.
        return null;
    }
}
