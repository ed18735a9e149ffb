/*
 * Opens a semester's detail screen when its row is clicked. It serialises the semester to JSON
 * with Gson, passes it to a new SemesterGradeFragment under the "grade" argument key, and swaps
 * that fragment into the container with a back-stack entry. It reaches the activity through the
 * adapter's package-private context field.
 */
package edu.obmenix.ps.studentportal.view.adapters;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.google.gson.Gson;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.SemesterGradeFragment;
import edu.obmenix.ps.studentportal.view.model.StudentSemesterGrade;

class SemesterClickListener implements View.OnClickListener {
    final SemesterGradeAdapter adapter;
    final StudentSemesterGrade grade;

    SemesterClickListener(SemesterGradeAdapter semesterGradeAdapter, StudentSemesterGrade grade) {
        this.adapter = semesterGradeAdapter;
        this.grade = grade;
    }

    @Override
    public void onClick(View v) {
        // Requires the adapter's context to be an ActionBarActivity, or the cast throws.
        FragmentTransaction transaction = ((ActionBarActivity) adapter.context).getSupportFragmentManager().beginTransaction();
        SemesterGradeFragment detailsFragment = new SemesterGradeFragment();
        Bundle arguments = detailsFragment.getArguments();
        // A new fragment may have no arguments bundle yet, so one is created.
        if (arguments == null) {
            arguments = new Bundle();
        }

        // The semester is handed to the fragment as JSON
        arguments.putString("grade", new Gson().toJson(grade));
        detailsFragment.setArguments(arguments);

        transaction.replace(R.id.container, detailsFragment);
        // The back-stack entry lets the back button return to the previous screen.
        transaction.addToBackStack("grade");

        transaction.commit();
    }
}
