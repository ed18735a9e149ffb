/*
 * Shows one class's details in a dialog. The CourseEvent is rebuilt from the JSON string under the
 * "event" argument, and its fields fill the header texts and the list of its weekly times. The
 * close button is wired back to close(), which dismisses the dialog.
 */
package edu.obmenix.ps.studentportal.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.adapters.CourseTimeAdapter;
import edu.obmenix.ps.studentportal.view.model.calender.CourseEvent;
import edu.obmenix.ps.studentportal.view.util.FontApplier;

/**
 * Dialog with a course's details and all its weekly times, read from the "event" argument as a
 * JSON CourseEvent.
 */
public class CourseDetailFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course_detail, container, false);
        // The arguments must hold an "event" JSON string before the dialog is shown, because
        // nothing else in the dialog carries the course data.
        CourseEvent event = new Gson().fromJson(getArguments().getString("event"), CourseEvent.class);

        ((TextView) rootView.findViewById(R.id.course_title)).setText("\u200f" + event.getCourseNo() + " | " + event.getCourseNameAr());
        ((TextView) rootView.findViewById(R.id.course_name_en)).setText(event.getCourseNameEn());
        ((TextView) rootView.findViewById(R.id.teacher)).setText("المدرس: " + event.getTeacherName());
        ((TextView) rootView.findViewById(R.id.room)).setText("القاعة: " + event.getRoomNo());
        ((TextView) rootView.findViewById(R.id.branch)).setText("الشعبة: " + event.getBranchNo());
        ((ListView) rootView.findViewById(R.id.course_times)).setAdapter(new CourseTimeAdapter(event, getActivity()));
        // The listener gets this fragment so it can call the package-private close() below.
        rootView.findViewById(R.id.close).setOnClickListener(new CourseDetailClickListener(this));
        // Runs after every text is set, so the font reaches each view in the inflated tree.
        FontApplier.applyFont(getActivity(), rootView);
        return rootView;
    }

    /**
     * Package-private so the same-package click listener can end the dialog without reaching
     * dismiss() directly.
     */
    void close() {
        dismiss();
    }
}
