/*
 * Builds the home screen as one list holding two sections, today's classes and upcoming exams,
 * each filled from DataHelper. The list is shown through a sectioned adapter whose event rows open
 * detail dialogs via MainEventClickListener. After the view is built, it applies the app font and
 * reports a screen view named Main.
 */
package edu.obmenix.ps.studentportal.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.util.FontApplier;
import edu.obmenix.ps.studentportal.view.model.DataHelper;
import edu.obmenix.ps.studentportal.view.model.Day;
import edu.obmenix.ps.studentportal.view.model.calender.Section;
import edu.obmenix.ps.studentportal.view.adapters.SectionEventListAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A fragment to display today's schedule and the near exams of the student
 */
public class MainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        ListView near = (ListView) rootView.findViewById(R.id.near_events);
        ArrayList<Section> list = new ArrayList<Section>();

        // loading today's schedule
        Section scheduleSection = new Section();
        scheduleSection.setName("جدول اليوم");
        // Calendar's day-of-week number for today is mapped through Day.getDay before DataHelper
        // is asked for that day's courses, so the section follows the device's date when the view
        // is created.
        scheduleSection.setEvents(DataHelper.getCourses(Day.getDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)), getActivity()));

        // loading near Exams
        Section examSection = new Section();
        examSection.setName("امتحانات قريبة");
        examSection.setEvents(DataHelper.getNearExamps(getActivity()));

        // The order of adding sets the display order: schedule section first, then exams.
        list.add(scheduleSection);
        list.add(examSection);

        SectionEventListAdapter adapter = new SectionEventListAdapter(getActivity(), list);
        near.setAdapter(adapter);
        near.setOnItemClickListener(new MainEventClickListener(this, adapter));

        FontApplier.applyFont(getActivity(), rootView);
        PortalApplication application = (PortalApplication) getActivity().getApplication();
        application.sendScreenView("Main");

        return rootView;
    }
}
