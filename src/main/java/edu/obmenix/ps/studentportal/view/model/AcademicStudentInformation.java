/*
 * Plain data holder for the student summary shown on the main screen: identity, hour counts,
 * averages, status fields, balance, advisor, college and department. Each field has a getter and a
 * setter that store and return the value unchanged, with no validation and no derived values.
 * Unset numbers read 0 or 0.0 and unset strings read null. Callers fill it through the setters or
 * by field reflection and read it back through the getters.
 */
package edu.obmenix.ps.studentportal.view.model;

/**
 * This class holds a structure of the most important student academic info to be presented in main screen
 */
public class AcademicStudentInformation {
    private int studentId;
    private String studentName;
    /**
     * The three hour counts are stored separately, and nothing here keeps remainHours equal to
     * planHours minus successHours, so whoever sets one must set the others to match.
     */
    private int planHours;
    private int remainHours;
    private int successHours;
    /**
     * Both averages are kept as given with no range check, and an unset average reads 0.0, the
     * same as a real zero.
     */
    private double studentGPA;
    private double studentCGPA;
    private int studyHours;
    private String level;
    private String status;
    private String studyPlace;
    private String studyPlanNo;
    /**
     * The balance has no sign rule or rounding; the double is stored and returned exactly as set.
     */
    private double studentBalance;
    private String advisorName;
    private String college;
    private String department;


    public String getAdvisorName() {
        return advisorName;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getPlanHours() {
        return planHours;
    }

    public void setPlanHours(int planHours) {
        this.planHours = planHours;
    }

    public int getRemainHours() {
        return remainHours;
    }

    public void setRemainHours(int remainHours) {
        this.remainHours = remainHours;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getStudentBalance() {
        return studentBalance;
    }

    public void setStudentBalance(double studentBalance) {
        this.studentBalance = studentBalance;
    }

    public double getStudentCGPA() {
        return studentCGPA;
    }

    public void setStudentCGPA(double studentCGPA) {
        this.studentCGPA = studentCGPA;
    }

    public double getStudentGPA() {
        return studentGPA;
    }

    public void setStudentGPA(double studentGPA) {
        this.studentGPA = studentGPA;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getStudyHours() {
        return studyHours;
    }

    public void setStudyHours(int studyHours) {
        this.studyHours = studyHours;
    }

    public String getStudyPlace() {
        return studyPlace;
    }

    public void setStudyPlace(String studyPlace) {
        this.studyPlace = studyPlace;
    }

    public String getStudyPlanNo() {
        return studyPlanNo;
    }

    public void setStudyPlanNo(String studyPlanNo) {
        this.studyPlanNo = studyPlanNo;
    }

    public int getSuccessHours() {
        return successHours;
    }

    public void setSuccessHours(int successHours) {
        this.successHours = successHours;
    }

    public int getStudentId() {
        return studentId;
    }

    /**
     * The id is a plain int, and 0 is the default when it has never been set.
     */
    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }
}
