/*
 * Shows each meeting time of one course event as a single text line: the day name, a dash, then
 * the start and end times formatted for the layout direction. The day names are read once from the
 * days string array and the direction is resolved once in the constructor, so both stay fixed for
 * the adapter's life. Each row is a bare TextView built in code rather than inflated, and it is
 * reused when the list recycles it.
 */
package edu.obmenix.ps.studentportal.view.adapters;

import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.model.CourseTime;
import edu.obmenix.ps.studentportal.view.model.Direction;
import edu.obmenix.ps.studentportal.view.model.calender.CourseEvent;
import edu.obmenix.ps.studentportal.view.util.DirectionResolver;
import edu.obmenix.ps.studentportal.view.util.FontApplier;
import edu.obmenix.ps.studentportal.view.util.TimeFormatter;

public class CourseTimeAdapter extends BaseAdapter {

    private CourseEvent courseEvent;
    private FragmentActivity activity;
    private String[] days;
    private Direction direction;

    public CourseTimeAdapter(CourseEvent courseEvent, FragmentActivity activity) {
        this.courseEvent = courseEvent;
        this.activity = activity;
        // getView indexes this array with each CourseTime's day index, so every such index must
        // fall inside it.
        this.days = activity.getResources().getStringArray(R.array.days);
        this.direction = DirectionResolver.getDirection(activity);
    }

    @Override
    public int getCount() {
        return this.courseEvent.getCoursetimes().size();
    }

    public CourseTime getCourseTime(int position) {
        return this.courseEvent.getCoursetimes().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getCourseTime(position);
    }

    @Override
    @SuppressWarnings("deprecation")
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // The font and the flip are set only on a new view; a recycled view already carries both.
        if (convertView == null) {
            textView = new TextView(activity);
            FontApplier.applyFont(activity, textView);
            // setRotationY exists from API 11 on, so older devices show the text unflipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Turns the view 180 degrees around its vertical axis, which mirrors it
                // horizontally.
                textView.setRotationY(180f);
            }
        } else {
            textView = (TextView) convertView;
        }
        CourseTime courseTime = getCourseTime(position);
        // For a day index i the line reads days[i], then " - ", then the from time, "-" and the to
        // time, each time passed through TimeFormatter with the stored direction.
        textView.setText(days[courseTime.getDay().getIndex()] + " - " + TimeFormatter.formatTime(courseTime.getTimeFrom(), direction) + "-" + TimeFormatter.formatTime(courseTime.getTimeTo(), direction));
        return textView;
    }
}
