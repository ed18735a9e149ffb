/*
 * Lists a student's semesters, one row per mark-sheet entry, showing the semester name and its gpa
 * and cgpa values each followed by "%". Each bound row gets a SemesterClickListener that opens
 * that semester's details, and the listener reads this adapter's context field directly.
 */
package edu.obmenix.ps.studentportal.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.model.StudentGrades;
import edu.obmenix.ps.studentportal.view.model.StudentSemesterGrade;
import edu.obmenix.ps.studentportal.view.util.FontApplier;

public class SemesterGradeAdapter extends BaseAdapter {

    /**
     * SemesterClickListener reads this field and casts it to ActionBarActivity, so the context
     * passed in must be one.
     */
    Context context;
    private StudentGrades grades;

    public SemesterGradeAdapter(Context context, StudentGrades grades) {
        this.context = context;
        this.grades = grades;
    }

    @Override
    public int getCount() {
        return grades.getMarkSheet().size();
    }

    public StudentSemesterGrade getSemester(int position) {
        return grades.getMarkSheet().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getSemester(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.semesters_grades_item, null);
        }
        // The gpa and cgpa values are shown as their string form with "%" appended.
        StudentSemesterGrade grade = getSemester(position);

        ((TextView) convertView.findViewById(R.id.semester_name)).setText(grade.getSemesterName());
        ((TextView) convertView.findViewById(R.id.ga)).setText(grade.getGpa() + "%");
        ((TextView) convertView.findViewById(R.id.gpu)).setText(grade.getCgpa() + "%");
        FontApplier.applyFont(context, convertView);
        // A new listener is set on every bind, so a recycled row opens the semester it now shows,
        // not the one it showed before.
        convertView.setOnClickListener(new SemesterClickListener(this, grade));
        return convertView;
    }
}
