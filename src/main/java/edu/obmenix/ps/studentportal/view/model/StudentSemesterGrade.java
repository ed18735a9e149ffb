/*
 * Holds one semester's name, number, date strings, hour counts, averages and course grades. Scalar
 * fields are set and read unchanged. Course grades are appended in order and read back by index or
 * as the live list.
 */
package edu.obmenix.ps.studentportal.view.model;

import java.util.ArrayList;
import java.util.List;

/**
 * This class holds grades of specific semester
 */
public class StudentSemesterGrade {
    private String semesterName;
    private int semesterNumber;
    /**
     * The start and end strings have getters only, so they can get values only through field
     * access such as reflection-based deserialization, and otherwise stay null.
     */
    private String semesterStart;
    private String semesterEnd;
    private int studyHourse;
    private int successHourse;
    /**
     * Both averages are stored as given; nothing here recomputes them from the course grades.
     */
    private double cgpa;
    private double gpa;
    private List<CourseGrade> coursesGrades = new ArrayList<CourseGrade>();

    public double getCgpa() {
        return cgpa;
    }

    public void setCgpa(double cgpa) {
        this.cgpa = cgpa;
    }

    public void addCourseGrade(CourseGrade cg){
        coursesGrades.add(cg);
    }

    /**
     * Unlike SemesterCoursesSchedule.getCourse, a bad index here throws IndexOutOfBoundsException
     * rather than returning null.
     */
    public CourseGrade getCourseGrade(int i) {
        return coursesGrades.get(i);
    }

    public List<CourseGrade> getSemesterMarks(){
        return coursesGrades;
    }

    public double getGpa() {
        return gpa;
    }

    public void setGpa(double gpa) {
        this.gpa = gpa;
    }

    public String getSemesterName() {
        return semesterName;
    }

    public void setSemesterName(String semesterName) {
        this.semesterName = semesterName;
    }

    public int getSemesterNumber() {
        return semesterNumber;
    }

    public void setSemesterNumber(int semesterNumber) {
        this.semesterNumber = semesterNumber;
    }

    public int getStudyHourse() {
        return studyHourse;
    }

    public void setStudyHourse(int studyHourse) {
        this.studyHourse = studyHourse;
    }

    public int getSuccessHourse() {
        return successHourse;
    }

    public void setSuccessHourse(int successHourse) {
        this.successHourse = successHourse;
    }

    public String getSemesterStart() {
        return semesterStart;
    }

    public String getSemesterEnd() {
        return semesterEnd;
    }
}
