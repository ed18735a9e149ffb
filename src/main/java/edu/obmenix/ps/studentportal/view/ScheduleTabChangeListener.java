/*
 * Tab change handler that asks ScheduleFragment to redraw its tab indicators on any change; the
 * tab id is not used.
 */
package edu.obmenix.ps.studentportal.view;

import android.widget.TabHost;

class ScheduleTabChangeListener implements TabHost.OnTabChangeListener {
    final ScheduleFragment fragment;

    ScheduleTabChangeListener(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabChanged(String tabId) {
        fragment.updateTabIndicators();
    }
}
