package edu.obmenix.ps.studentportal.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item clicks for a navigation list with one header view at position 0.
 */
class NavigationHeaderItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    NavigationHeaderItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // List indexes are shifted by one, so position 1 selects navItems[0].
        if (i != 0) { // position 0 is the header view
            NavItem tmp = activity.navItems.get(i - 1);
            activity.selectItem(tmp);
            activity.selectedPosition = (i - 1);
        }
    }
}
