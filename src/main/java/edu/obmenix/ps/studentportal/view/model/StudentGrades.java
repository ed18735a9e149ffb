/*
 * Collects per-semester grade records in insertion order; getMarkSheet returns the live list, so
 * changes made through it affect this object.
 */
package edu.obmenix.ps.studentportal.view.model;

import java.util.ArrayList;
import java.util.List;

/**
 * This class holds grades of overall student semesters
 */
public class StudentGrades {
    private List<StudentSemesterGrade> semesterGrades = new ArrayList<StudentSemesterGrade>();

    public void addSemesterGrade(StudentSemesterGrade s){
        semesterGrades.add(s);
    }

    public List<StudentSemesterGrade> getMarkSheet(){
        return semesterGrades;
    }
}
