/*
 * Shows one semester's course grades. A StudentSemesterGrade is read as JSON from the grade
 * argument. Its semester name becomes the list header and its GPA the footer, and the grade object
 * itself feeds CourseGradeAdapter. The fragment therefore has to be created with that argument
 * set.
 */
package edu.obmenix.ps.studentportal.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.util.FontApplier;
import edu.obmenix.ps.studentportal.view.model.StudentSemesterGrade;
import edu.obmenix.ps.studentportal.view.adapters.CourseGradeAdapter;

public class SemesterGradeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_semesters_grades, container, false);
        ListView listView = (ListView) rootView.findViewById(R.id.semesters);

        Gson converter = new Gson();
        String gradeJson = getArguments().getString("grade");
        StudentSemesterGrade grade = converter.fromJson(gradeJson, StudentSemesterGrade.class);

        // The header and footer are inflated with no parent, so they join the list only through
        // addHeaderView and addFooterView below.
        TextView semester = (TextView) getActivity().getLayoutInflater().inflate(R.layout.section, null);
        semester.setText(grade.getSemesterName());

        LinearLayout footer = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.grade_item_footer, null);
        TextView gpa = (TextView) footer.findViewById(R.id.gpa);
        // A percent sign is appended to the GPA, so a value printing as 87.5 shows as 87.5%.
        gpa.setText(String.valueOf(grade.getGpa()) + "%");

        FontApplier.applyFont(getActivity(), semester);
        FontApplier.applyFont(getActivity(), footer);

        // The header and footer are added before setAdapter, an order that older ListView versions
        // require.
        listView.addHeaderView(semester);
        listView.addFooterView(footer);

        listView.setAdapter(new CourseGradeAdapter(getActivity(), grade));
        PortalApplication application = (PortalApplication)getActivity().getApplication();
        application.sendScreenView("Semester Grades");
        return rootView;
    }

    @Override
    public void onResume() {
        FontApplier.applyFont(getActivity(), getView());
        super.onResume();
    }
}
