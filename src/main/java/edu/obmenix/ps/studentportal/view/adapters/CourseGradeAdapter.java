/*
 * Lists one semester's course marks, one row per CourseGrade in the semester's mark list, so the
 * row count and the item at each position both come from that list. A recycled row view is reused
 * when the list offers one; otherwise the grade_item layout is inflated, and all four text fields
 * are refilled on every call.
 */
package edu.obmenix.ps.studentportal.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.model.CourseGrade;
import edu.obmenix.ps.studentportal.view.model.StudentSemesterGrade;
import edu.obmenix.ps.studentportal.view.util.FontApplier;

public class CourseGradeAdapter extends BaseAdapter {

    private Context context;
    private StudentSemesterGrade semester;

    public CourseGradeAdapter(Context context, StudentSemesterGrade semester) {
        this.context = context;
        this.semester = semester;
    }

    @Override
    public int getCount() {
        return semester.getSemesterMarks().size();
    }

    public CourseGrade getGrade(int position) {
        return semester.getSemesterMarks().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row only while the mark list keeps its
        // order.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getGrade(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, and only when the list has no recycled row to hand back.
            convertView = inflater.inflate(R.layout.grade_item, null);
        }
        // The course line starts with U+200F, the Unicode right-to-left mark, then the course
        // number and name joined by " | ". The mid, final and total marks follow as their
        // String.valueOf text.
        CourseGrade grade = getGrade(position);
        ((TextView) convertView.findViewById(R.id.course_name)).setText("\u200f" + grade.getCourseNumber() + " | " + grade.getCourseName());
        ((TextView) convertView.findViewById(R.id.mid)).setText(String.valueOf(grade.getSemesterMark()));
        ((TextView) convertView.findViewById(R.id.fina)).setText(String.valueOf(grade.getFinalMark()));
        ((TextView) convertView.findViewById(R.id.total)).setText(String.valueOf(grade.getTotalMark()));
        // The font is reapplied on every bind, including recycled rows.
        FontApplier.applyFont(context, convertView);
        return convertView;
    }

}
