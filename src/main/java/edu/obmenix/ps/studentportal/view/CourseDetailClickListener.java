/*
 * Click handler that calls close() on the CourseDetailFragment it was built with, whatever view
 * was clicked.
 */
package edu.obmenix.ps.studentportal.view;

import android.view.View;

class CourseDetailClickListener implements View.OnClickListener {
    final CourseDetailFragment fragment;

    CourseDetailClickListener(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.close();
    }
}
