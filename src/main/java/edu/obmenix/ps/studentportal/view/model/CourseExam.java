/*
 * Holds one exam's course number and name, date, start and end times and room, each stored and
 * returned unchanged through its getter and setter.
 */
package edu.obmenix.ps.studentportal.view.model;

import java.util.Date;

/**
 * This class contains information about exam
 */
public class CourseExam {
    private String courseNo;
    private String courseName;
    /**
     * The date may be null, and DataHelper skips exams whose date is null. The getter returns this
     * same Date object, so changing that object changes the exam.
     */
    private Date examDate;
    /**
     * Start and end times are plain ints, with no check that the start comes before the end.
     */
    private int examTimeFrom;
    private int examTimeTo;
    private String roomNo;

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Date getExamDate() {
        return examDate;
    }

    public void setExamDate(Date examDate) {
        this.examDate = examDate;
    }

    public int getExamTimeFrom() {
        return examTimeFrom;
    }

    public void setExamTimeFrom(int examTimeFrom) {
        this.examTimeFrom = examTimeFrom;
    }

    public int getExamTimeTo() {
        return examTimeTo;
    }

    public void setExamTimeTo(int examTimeTo) {
        this.examTimeTo = examTimeTo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }
}
