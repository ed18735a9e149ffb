/*
 * Builds event lists for the screens from schedule JSON cached in the "user_data" preferences.
 * getCourses keeps one weekday's course slots, sorts them by start time and inserts gap events
 * between them. getNearExamps keeps the exams dated before ten days from now. Each method returns
 * a lone NoEvents item when nothing matches.
 */
package edu.obmenix.ps.studentportal.view.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import edu.obmenix.ps.studentportal.view.model.calender.CourseEvent;
import edu.obmenix.ps.studentportal.view.model.calender.EmptyEvent;
import edu.obmenix.ps.studentportal.view.model.calender.Event;
import edu.obmenix.ps.studentportal.view.model.calender.ExamEvent;
import edu.obmenix.ps.studentportal.view.model.calender.NoEvents;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * Helper class
 * this class help us in treating filtering data that stored in session (shared preference)
 */
public class DataHelper {

    /**
     * This method is used to retrieve courses occurred in specific day
     */
    public static ArrayList<Event> getCourses(Day day, Activity activity){

        // Expects the schedule JSON to be stored under this key before the call; the default
        // passed here is null.
        SharedPreferences preferences = activity.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        String data = preferences.getString("SemesterCourseSchedule",null);
        SemesterCoursesSchedule courseSchedules = new Gson().fromJson(data,SemesterCoursesSchedule.class);
        Comparator comparator = new CourseEventComparator();

        ArrayList<Event> courses = new ArrayList<Event>();

        // A course can have several time slots, and each slot on the requested day becomes its own
        // CourseEvent, so a course that meets twice that day appears twice.
        for(CourseSchedule c : courseSchedules.getCourses()) {
            for (CourseTime ct : c.getCourseTime()) {
                if(ct.getDay() == day)
                    courses.add(new CourseEvent(c,ct));
            }
        }

        Collections.sort(courses, comparator);

        // Sorting first puts neighbouring courses next to each other in time. The bound is re-read
        // on each pass because inserts grow the list. Example: 800-930 followed by 1000-1130 gives
        // 930 < 1000, so an EmptyEvent built from ("1000","930") goes between them. A course that
        // ends exactly when the next one starts gets no gap event.
        for(int i = 0; i < courses.size()-1;i++){
            int firstCourseEnd = ((CourseEvent) courses.get(i)).getCourseTime().getTimeTo();
            int secondCourseStart = ((CourseEvent) courses.get(i+1)).getCourseTime().getTimeFrom();
            if(firstCourseEnd < secondCourseStart){
                courses.add(i+1,new EmptyEvent(String.valueOf(secondCourseStart),String.valueOf(firstCourseEnd)));
                // step over the inserted empty event to the next course
                i=i+1;
            }
        }

        if (courses.size() == 0){
            courses.add(new NoEvents("لا يوجد"));
        }

        return courses;
    }

    public static ArrayList<Event> getNearExamps(Context context){
        SharedPreferences preferences =  context.getSharedPreferences("user_data", Context.MODE_PRIVATE);

        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").create();

        SemesterExamsSchedule courseExams = gson.fromJson(preferences.getString("SemesterExamsSchedule", null), SemesterExamsSchedule.class);
        Comparator comparator = new ExamEventComparator();

        ArrayList<Event> result = new ArrayList<Event>();
        Calendar calendar = Calendar.getInstance();
        // Example: run on day D, the cutoff is D+10 at the current time of day. Every dated exam
        // before the cutoff is kept, including exams already past, and null dates are skipped.
        calendar.add(Calendar.DAY_OF_YEAR, 10);
        Date inTenDays = calendar.getTime();

        Date examStart = null;

        for (CourseExam ce : courseExams.getSemesterExamCourses()){
            examStart = ce.getExamDate();
            if(examStart != null && examStart.before(inTenDays)) {
                result.add(new ExamEvent(ce));
            }
        }
        for (CourseExam ce : courseExams.getFinalCourseExam()){
            examStart = ce.getExamDate();
            if(examStart != null && examStart.before(inTenDays)) {
                result.add(new ExamEvent(ce));
            }
        }

        // ExamEventComparator compares the second date to the first, so the latest exam comes
        // first.
        Collections.sort(result, comparator);

        if (result.size() == 0){
            result.add(new NoEvents("لا يوجد"));
        }

        return result;
    }

}
