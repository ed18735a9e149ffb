/*
 * Caches the name view of one section header row for SectionEventAdapter, kept in that row's tag.
 */
package edu.obmenix.ps.studentportal.view.adapters;

import android.widget.TextView;

class SectionEventAdapterHeaderHolder {
    TextView name;
    final SectionEventAdapter adapter;

    SectionEventAdapterHeaderHolder(SectionEventAdapter sectionEventAdapter) {
        this.adapter = sectionEventAdapter;
    }

}
