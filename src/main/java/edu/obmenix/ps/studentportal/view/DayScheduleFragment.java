/*
 * Builds one weekday tab as a bare ListView. The fragment's tag picks the day, and the day's index
 * picks its name from R.array.days as a header row. DataHelper.getCourses fills the rest with that
 * day's events.
 */
package edu.obmenix.ps.studentportal.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.adapters.EventListAdapter;
import edu.obmenix.ps.studentportal.view.model.DataHelper;
import edu.obmenix.ps.studentportal.view.model.Day;
import edu.obmenix.ps.studentportal.view.util.FontApplier;

/**
 * One tab of the weekly schedule: the day's name as a header row, then that day's classes. The
 * tab host tags it with the day's symbol.
 */
public class DayScheduleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the tag's first character is read, so the fragment must be added with a tag that
        // starts with a day symbol.
        Day day = Day.getDay(getTag().charAt(0));
        ListView listView = new ListView(getActivity());

        TextView header = (TextView) inflater.inflate(R.layout.section, listView, false);
        header.setText(getResources().getStringArray(R.array.days)[day.getIndex()]);
        FontApplier.applyFont(getActivity(), header);
        // The header goes in before setAdapter, which older ListView versions require, and it
        // takes position 0.
        listView.addHeaderView(header);

        EventListAdapter adapter = new EventListAdapter(getActivity(), DataHelper.getCourses(day, getActivity()));
        listView.setAdapter(adapter);
        // The listener gets the adapter because the clicked positions count the header row, so the
        // event rows start at 1.
        listView.setOnItemClickListener(new DayScheduleItemClickListener(this, adapter));
        return listView;
    }
}
