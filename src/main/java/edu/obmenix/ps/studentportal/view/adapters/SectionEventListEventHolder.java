/*
 * Caches the title, subtitle and active-marker views of one event row for SectionEventListAdapter,
 * which stores it in the row's tag.
 */
package edu.obmenix.ps.studentportal.view.adapters;

import android.view.View;
import android.widget.TextView;

class SectionEventListEventHolder {
    TextView title;
    TextView subtitle;
    View activeView;
    final SectionEventListAdapter adapter;

    SectionEventListEventHolder(SectionEventListAdapter sectionEventListAdapter) {
        this.adapter = sectionEventListAdapter;
    }
}
