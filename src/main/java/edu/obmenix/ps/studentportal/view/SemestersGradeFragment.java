/*
 * Lists every semester of the student's grades. A StudentGrades object is read as JSON from the
 * StudentGrades key of the private user_data preferences and handed to SemesterGradeAdapter, so
 * that JSON has to be stored before this screen opens. The fragment then reports a Grades screen
 * view, and the font is reapplied on each resume.
 */
package edu.obmenix.ps.studentportal.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.util.FontApplier;
import edu.obmenix.ps.studentportal.view.model.StudentGrades;
import edu.obmenix.ps.studentportal.view.adapters.SemesterGradeAdapter;

/**
 * A fragment to display the list of semesters with their grades
 */
public class SemestersGradeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_semesters_grades, container, false);
        ListView listView = (ListView) rootView.findViewById(R.id.semesters);
        SharedPreferences preferences = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        Gson converter = new Gson();
        StudentGrades grades = converter.fromJson(preferences.getString("StudentGrades",null),StudentGrades.class);

        Log.d("student", preferences.getString("StudentGrades", null));
        // The adapter receives the whole grades object, and laying out each semester is left to
        // it.
        listView.setAdapter(new SemesterGradeAdapter(getActivity(), grades));
        PortalApplication application = (PortalApplication)getActivity().getApplication();
        application.sendScreenView("Grades");
        return rootView;
    }

    @Override
    public void onResume() {
        FontApplier.applyFont(getActivity(), getView());
        super.onResume();
    }
}
