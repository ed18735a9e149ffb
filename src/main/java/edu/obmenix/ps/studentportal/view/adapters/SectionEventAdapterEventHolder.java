/*
 * Caches the title, subtitle and active-marker views of one event row for SectionEventAdapter,
 * kept in that row's tag.
 */
package edu.obmenix.ps.studentportal.view.adapters;

import android.view.View;
import android.widget.TextView;

class SectionEventAdapterEventHolder {
    TextView title;
    TextView subtitle;
    View activeView;
    final SectionEventAdapter adapter;

    SectionEventAdapterEventHolder(SectionEventAdapter sectionEventAdapter) {
        this.adapter = sectionEventAdapter;
    }
}
