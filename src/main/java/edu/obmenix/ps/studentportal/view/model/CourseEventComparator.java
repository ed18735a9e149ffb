/*
 * Orders CourseEvent items by ascending start time by subtracting the start times; for example,
 * 830 minus 1000 gives -170, so 830 comes first, and any other Event type fails the cast.
 */
package edu.obmenix.ps.studentportal.view.model;

import edu.obmenix.ps.studentportal.view.model.calender.CourseEvent;
import edu.obmenix.ps.studentportal.view.model.calender.Event;

import java.util.Comparator;

final class CourseEventComparator implements Comparator<Event> {
    @Override
    public int compare(Event lhs, Event rhs) {
        CourseTime ct1 = ((CourseEvent)lhs).getCourseTime();
        CourseTime ct2 = ((CourseEvent)rhs).getCourseTime();
        return ct1.getTimeFrom() - ct2.getTimeFrom();
    }
}
