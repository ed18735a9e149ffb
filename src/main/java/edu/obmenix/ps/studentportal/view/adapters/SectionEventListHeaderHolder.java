/*
 * Caches the section name view of one header row for SectionEventListAdapter, which stores it in
 * the row's tag.
 */
package edu.obmenix.ps.studentportal.view.adapters;

import android.widget.TextView;

class SectionEventListHeaderHolder {
    TextView name;
    final SectionEventListAdapter adapter;

    SectionEventListHeaderHolder(SectionEventListAdapter sectionEventListAdapter) {
        this.adapter = sectionEventListAdapter;
    }
}
