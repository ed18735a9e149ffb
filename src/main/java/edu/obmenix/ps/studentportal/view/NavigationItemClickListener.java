/*
 * Click handler for a navigation list without a header. The clicked position indexes navItems
 * directly, the matching item is selected, and the position is stored on the activity.
 */
package edu.obmenix.ps.studentportal.view;

import android.view.View;
import android.widget.AdapterView;

class NavigationItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    NavigationItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NavItem item = activity.navItems.get(position);
        activity.selectItem(item);
        activity.selectedPosition = position;
    }
}
