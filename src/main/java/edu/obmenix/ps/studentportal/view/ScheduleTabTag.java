/*
 * Per-tab state kept as a schedule tab label's view tag: selected flag, icon, day and owning
 * fragment.
 */
package edu.obmenix.ps.studentportal.view;

import edu.obmenix.ps.studentportal.view.model.Day;

class ScheduleTabTag {
    boolean selected;
    int iconResource;
    Day day;
    final ScheduleFragment fragment;

    ScheduleTabTag(ScheduleFragment fragment) {
        this.fragment = fragment;
    }
}
