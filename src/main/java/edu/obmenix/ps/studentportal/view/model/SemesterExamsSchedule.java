/*
 * Keeps the final and semester exam lists apart. Both setters append one exam to their list, and
 * both getters return the live list that DataHelper walks when picking near exams.
 */
package edu.obmenix.ps.studentportal.view.model;

import java.util.ArrayList;
import java.util.List;

public class SemesterExamsSchedule {
    private List<CourseExam> finalCourseExams = new ArrayList<CourseExam>();
    private List<CourseExam> semesterCourseExams = new ArrayList<CourseExam>();

    public List<CourseExam> getFinalCourseExam(){
        return finalCourseExams;
    }

    public void setFinalCourseExam(CourseExam ce){
        finalCourseExams.add(ce);
    }

    public List<CourseExam> getSemesterExamCourses(){
        return semesterCourseExams;
    }

    public void setSemesterExamCourses(CourseExam ce){
        semesterCourseExams.add(ce);
    }
}
