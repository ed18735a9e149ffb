/*
 * Orders ExamEvent items by date, latest first, because the second date is compared to the first.
 * Any other Event type fails the cast, and a null date throws.
 */
package edu.obmenix.ps.studentportal.view.model;

import edu.obmenix.ps.studentportal.view.model.calender.Event;
import edu.obmenix.ps.studentportal.view.model.calender.ExamEvent;

import java.util.Comparator;
import java.util.Date;

final class ExamEventComparator implements Comparator<Event>{
    @Override
    public int compare(Event lhs, Event rhs) {
        Date d1 = ((ExamEvent)lhs).getExamDate();
        Date d2 = ((ExamEvent)rhs).getExamDate();
        return d2.compareTo(d1);
    }
}
