/*
 * Wraps a course exam record as a calendar event. The title pairs course number and name, the
 * subtitle stacks the exam date, time range and room on separate lines, and activity covers a
 * window leading up to the exam's end. Getters forward to the wrapped exam, and the title,
 * subtitle and activity logic read through them or the exam directly. No detail fragment class is
 * offered.
 */
package edu.obmenix.ps.studentportal.view.model.calender;

import android.support.v4.app.DialogFragment;

import edu.obmenix.ps.studentportal.view.model.CourseExam;
import edu.obmenix.ps.studentportal.view.model.Direction;
import edu.obmenix.ps.studentportal.view.util.StringDefaults;
import edu.obmenix.ps.studentportal.view.util.TimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ExamEvent implements Event {
    private CourseExam exam;

    public ExamEvent(CourseExam exam) {
        this.exam = exam;
    }

    public String getCourseName() {
        return exam.getCourseName();
    }

    public String getCourseNo() {
        return exam.getCourseNo();
    }

    public Date getExamDate() {
        return exam.getExamDate();
    }

    public String getRoomNo() {
        return exam.getRoomNo();
    }

    @Override
    public String getTitle(Direction dir) {
        // Unlike course titles, the same course name is used in both directions; only a
        // right-to-left mark is prepended for RTL.
        return (dir == Direction.RTL) ?
                "\u200F" + StringDefaults.firstNonNull(exam.getCourseNo(), "")
                + "|"
                + StringDefaults.firstNonNull(exam.getCourseName(), "")
                :

                StringDefaults.firstNonNull(exam.getCourseNo(), "")
                        + "|"
                        + StringDefaults.firstNonNull(exam.getCourseName(), "")
                ;
    }

    @Override
    public String getSubTitle(Direction dir) {
        String examDate;
        String roomNo;
        String fromTime;
        String toTime;
        // Uses DateFormat's default style and default locale, so the rendered date follows device
        // settings.
        DateFormat sdf = SimpleDateFormat.getDateInstance();

        // Date and room are optional lines that carry their own newline only when present. With
        // both missing the result is just the time range; with both present an LTR subtitle reads
        // date, newline, "from - to", newline, room.
        examDate = "";
        if (getExamDate() != null) {
            examDate = sdf.format(getExamDate()) + "\n";
        }
        roomNo = "";
        if (getRoomNo() != null) {
            roomNo = "\n" + getRoomNo();
        }

        toTime = StringDefaults.firstNonNull(TimeFormatter.formatTime(exam.getExamTimeTo(), dir), "");
        fromTime = StringDefaults.firstNonNull(TimeFormatter.formatTime(exam.getExamTimeFrom(), dir), "");

        return (dir == Direction.LTR) ? examDate + fromTime + " - " + toTime + roomNo
                : examDate + toTime + " - " + fromTime + roomNo;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isActive() {
        // Starts false, so an exam without a date is never active.
        boolean active = false;
        Calendar calStart = Calendar.getInstance();
        if (getExamDate() != null) {
            // active from three days before the exam until the exam ends
            calStart.setTime(getExamDate());
            // Example: an exam on the 10th from 09:00 to 11:00 gives a window from the 7th at
            // 09:00 to the 10th at 11:00. Now on the 8th is active; the 10th at 11:30 is not.
            calStart.add(Calendar.DAY_OF_YEAR, -3);
            calStart.set(Calendar.HOUR_OF_DAY, TimeFormatter.getHours(exam.getExamTimeFrom()));
            calStart.set(Calendar.MINUTE, TimeFormatter.getMinutes(exam.getExamTimeFrom()));

            Calendar calEnd = Calendar.getInstance();
            calEnd.setTime(getExamDate());
            calEnd.set(Calendar.HOUR_OF_DAY, TimeFormatter.getHours(exam.getExamTimeTo()));
            calEnd.set(Calendar.MINUTE, TimeFormatter.getMinutes(exam.getExamTimeTo()));

            Calendar now = Calendar.getInstance();

            active = calEnd.after(now) && calStart.before(now);
        }

        return active;
    }

    @Override
    public Class<? extends DialogFragment> getDetailFragment() {
        return null;
    }
}
