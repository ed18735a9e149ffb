/*
 * Wraps the semester's course list; setCourse appends rather than replaces, and getCourses returns
 * the live list.
 */
package edu.obmenix.ps.studentportal.view.model;

import java.util.ArrayList;
import java.util.List;

public class SemesterCoursesSchedule {
    private List<CourseSchedule> courses = new ArrayList<CourseSchedule>();

    /**
     * An out-of-range index, whether negative or too large, returns null instead of throwing.
     */
    public CourseSchedule getCourse(int i) {
        if (i < courses.size() && i >= 0)
            return courses.get(i);
        else
            return null;
    }

    public void setCourse(CourseSchedule cs){
        courses.add(cs);
    }

    public List<CourseSchedule> getCourses(){
        return courses;
    }
}
