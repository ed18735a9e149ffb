/*
 * Holds the title, subtitle and active-marker views of one event row, looked up once and stored in
 * the row's tag by EventListAdapter.
 */
package edu.obmenix.ps.studentportal.view.adapters;

import android.view.View;
import android.widget.TextView;

class EventListViewHolder {
    TextView title;
    TextView subtitle;
    View activeView;
    final EventListAdapter adapter;

    EventListViewHolder(EventListAdapter eventListAdapter) {
        this.adapter = eventListAdapter;
    }
}
