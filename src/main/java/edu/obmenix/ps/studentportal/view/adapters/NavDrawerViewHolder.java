/*
 * Caches the title and logo views of one drawer row; NavDrawerAdapter stores it in the row's tag.
 */
package edu.obmenix.ps.studentportal.view.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class NavDrawerViewHolder {

    TextView title;
    ImageView logo;
    final NavDrawerAdapter adapter;

    NavDrawerViewHolder(NavDrawerAdapter navDrawerAdapter) {
        this.adapter = navDrawerAdapter;
    }

}
