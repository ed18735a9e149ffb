package edu.obmenix.ps.studentportal.view.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One course of the semester schedule with its weekly meeting times, as Gson reads it from the
 * "courses" of SemesterCoursesSchedule.
 */
public class CourseSchedule {
    /**
     * Field names must match the JSON keys, because Gson maps by name and renaming one leaves it
     * null.
     */
    private String courseNo;
    private String courseNameAr;
    private String courseNameEn;
    private String teacherName;
    private String roomNo;
    private String branchNo;
    /**
     * Gson runs this initializer through the implicit constructor. A course without "courseTime"
     * therefore gets an empty list, not null.
     */
    private List<CourseTime> courseTime = new ArrayList<CourseTime>();

    public String getCourseNo() {
        return courseNo;
    }

    public String getCourseNameAr() {
        return courseNameAr;
    }

    public String getCourseNameEn() {
        return courseNameEn;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public List<CourseTime> getCourseTime() {
        return courseTime;
    }
}
