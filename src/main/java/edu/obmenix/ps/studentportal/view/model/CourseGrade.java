/*
 * Holds one course's number, name and two marks, and derives the total as their sum.
 */
package edu.obmenix.ps.studentportal.view.model;

/**
 * This class holds information about grade of each course
 */
public class CourseGrade {
    private String courseNumber;
    /**
     * Reflection-based mappers such as Gson match field names exactly, so a key for this field
     * must use the same capital C.
     */
    private String CourseName;
    private int semesterMark;
    private int finalMark;

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    public int getFinalMark() {
        return finalMark;
    }

    public void setFinalMark(int finalMark) {
        this.finalMark = finalMark;
    }

    public int getSemesterMark() {
        return semesterMark;
    }

    public void setSemesterMark(int semesterMark) {
        this.semesterMark = semesterMark;
    }

    /**
     * Computed on each call and not stored; for example, semester 35 and final 48 give 83, with no
     * cap.
     */
    public int getTotalMark(){
        return semesterMark + finalMark;
    }

}
