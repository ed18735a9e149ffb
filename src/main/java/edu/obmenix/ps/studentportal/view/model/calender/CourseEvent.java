/*
 * Adapts one meeting time of a scheduled course to the calendar Event contract by pairing the
 * course record with a single CourseTime, so a course with several times can be shown as one event
 * per time. The getters forward to the course or the time. Titles and subtitles are built from
 * them for each text direction, with null parts replaced by empty strings. Activity is checked
 * against the current clock on the meeting's weekday, and the detail view is the course detail
 * fragment.
 */
package edu.obmenix.ps.studentportal.view.model.calender;

import android.support.v4.app.DialogFragment;

import edu.obmenix.ps.studentportal.view.CourseDetailFragment;
import edu.obmenix.ps.studentportal.view.model.CourseSchedule;
import edu.obmenix.ps.studentportal.view.model.CourseTime;
import edu.obmenix.ps.studentportal.view.model.Day;
import edu.obmenix.ps.studentportal.view.model.Direction;
import edu.obmenix.ps.studentportal.view.util.StringDefaults;
import edu.obmenix.ps.studentportal.view.util.TimeFormatter;

import java.util.Calendar;
import java.util.List;

public class CourseEvent implements Event {
    private CourseSchedule course;
    private CourseTime time;

    /**
     * Leaves both fields null, so any getter, title or activity call made on such an instance
     * throws a NullPointerException.
     */
    public CourseEvent() {
    }

    public CourseEvent(CourseSchedule course, CourseTime time) {
        this.course = course;
        this.time = time;
    }

    public Day getDay() {
        return time.getDay();
    }

    public String getRoomNo() {
        return course.getRoomNo();
    }

    public String getTeacherName() {
        return course.getTeacherName();
    }

    public String getCourseNo() {
        return course.getCourseNo();
    }

    public String getCourseNameAr() {
        return course.getCourseNameAr();
    }

    public String getCourseNameEn() {
        return course.getCourseNameEn();
    }

    /**
     * Returns all of the course's meeting times, while getCourseTime returns only the one this
     * event stands for.
     */
    public List<CourseTime> getCoursetimes() {
        return course.getCourseTime();
    }

    public CourseTime getCourseTime() {
        return time;
    }

    public String getBranchNo() { return course.getBranchNo(); }

    /**
     * Joins start and end as "from - to" for left-to-right and "to - from" otherwise. A time that
     * formats to null becomes empty, leaving " - " beside the other time.
     */
    @Override
    public String getSubTitle(Direction dir) {
        String fromTime = StringDefaults.firstNonNull(TimeFormatter.formatTime(time.getTimeFrom(), dir), "");
        String toTime = StringDefaults.firstNonNull(TimeFormatter.formatTime(time.getTimeTo(), dir), "");

        return (dir == Direction.LTR) ? fromTime +" - "+toTime: toTime + " - " + fromTime ;
    }

    /**
     * Builds "courseNo|name", using the Arabic name for right-to-left and the English name
     * otherwise, with null parts shown as empty.
     */
    @Override
    public String getTitle(Direction dir) {
        // right-to-left mark keeps the course number first in RTL layouts
        return (dir == Direction.RTL) ?
                "\u200F" + StringDefaults.firstNonNull(course.getCourseNo(),"")
                + "|"
                + StringDefaults.firstNonNull(course.getCourseNameAr(), "")
                :

                StringDefaults.firstNonNull(course.getCourseNo(),"")
                + "|"
                + StringDefaults.firstNonNull(course.getCourseNameEn(), "")
                ;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Builds start and end from the current date by overwriting hour, minute and weekday, so both
     * fall on the meeting's weekday in the week of today's date; the event is active only strictly
     * between them. Example: a Monday 10:00–11:30 meeting checked on that Monday at 10:15 gives a
     * start before now and an end after it, so true; at 12:00 the result is false.
     */
    @Override
    public boolean isActive() {
        Calendar calStart = Calendar.getInstance();
        calStart.set(Calendar.HOUR_OF_DAY, TimeFormatter.getHours(time.getTimeFrom()));
        calStart.set(Calendar.MINUTE, TimeFormatter.getMinutes(time.getTimeFrom()));
        calStart.set(Calendar.DAY_OF_WEEK, time.getDay().getCalenderValue());

        Calendar calEnd = Calendar.getInstance();
        calEnd.set(Calendar.HOUR_OF_DAY, TimeFormatter.getHours(time.getTimeTo()));
        calEnd.set(Calendar.MINUTE, TimeFormatter.getMinutes(time.getTimeTo()));

        Calendar now = Calendar.getInstance();

        calEnd.set(Calendar.DAY_OF_WEEK, time.getDay().getCalenderValue());
        return calEnd.after(now) && calStart.before(now);
    }

    @Override
    public Class<? extends DialogFragment> getDetailFragment() {
        return CourseDetailFragment.class;
    }
}
