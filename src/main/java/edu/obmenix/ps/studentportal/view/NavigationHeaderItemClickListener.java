/*
 * Click handler for a navigation list with a header row. Position 0 is ignored and other positions
 * shift down by one. Row 2, for example, selects navItems entry 1 and records 1 as the selected
 * position.
 */
package edu.obmenix.ps.studentportal.view;

import android.view.View;
import android.widget.AdapterView;

class NavigationHeaderItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    NavigationHeaderItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) { // position 0 is the header view
            activity.selectItem(activity.navItems.get(position - 1));
            activity.selectedPosition = position - 1;
        }
    }
}
