package edu.obmenix.ps.studentportal.view.model;

/**
 * One weekly meeting of a course: the day's symbol and the times as hour*100+minute.
 */
public class CourseTime {
    /**
     * Times use hour*100+minute, so 805 is 08:05 and 1130 is 11:30.
     */
    private char day;
    private int timeFrom;
    private int timeTo;

    public Day getDay() {
        return Day.getDay(day);
    }

    public int getTimeFrom() {
        return timeFrom;
    }

    public int getTimeTo() {
        return timeTo;
    }
}
