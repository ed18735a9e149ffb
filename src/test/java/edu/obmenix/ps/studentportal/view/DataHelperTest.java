/*
 * Checks DataHelper's day and exam lists, the sectioned list adapter and the direction-dependent
 * texts of each event type. The data comes from a stored student fixture, or is built in place.
 * The titles helper folds each event into one LTR string, so one list comparison covers both order
 * and text.
 */
package edu.obmenix.ps.studentportal.view;

import android.support.v7.app.ActionBarActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import edu.obmenix.ps.studentportal.view.adapters.SectionEventListAdapter;
import edu.obmenix.ps.studentportal.view.model.CourseExam;
import edu.obmenix.ps.studentportal.view.model.CourseSchedule;
import edu.obmenix.ps.studentportal.view.model.DataHelper;
import edu.obmenix.ps.studentportal.view.model.Day;
import edu.obmenix.ps.studentportal.view.model.Direction;
import edu.obmenix.ps.studentportal.view.model.calender.CourseEvent;
import edu.obmenix.ps.studentportal.view.model.calender.EmptyEvent;
import edu.obmenix.ps.studentportal.view.model.calender.Event;
import edu.obmenix.ps.studentportal.view.model.calender.ExamEvent;
import edu.obmenix.ps.studentportal.view.model.calender.NoEvents;
import edu.obmenix.ps.studentportal.view.model.calender.Section;

import static edu.obmenix.ps.studentportal.view.PortalTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {
    /**
     * One set-up activity serves as the Context for SharedPreferences and for the adapter.
     */
    private final ActionBarActivity activity = Robolectric.buildActivity(ActionBarActivity.class).setup().get();

    /**
     * Joins the LTR title and subtitle per event, so gaps and classes can be compared as plain
     * strings.
     */
    private List<String> titles(List<Event> events) {
        List<String> titles = new ArrayList<String>();
        for (Event event : events) {
            titles.add(event.getTitle(Direction.LTR) + " " + event.getSubTitle(Direction.LTR));
        }
        return titles;
    }

    @Test
    public void aDaysClassesComeByStartTimeWithTheFreeTimeBetween() throws Exception {
        store(studentWithClassesToday());
        // The modulo wraps the week. With today at index 6, tomorrow is index 0.
        Day tomorrow = Day.values()[(today().getIndex() + 1) % 7];
        // A free-time row appears only where one class ends before the next starts. A1 ends at
        // 09:30 and B2 starts at 10:00, while B2 ends when C3 starts, so no gap row comes between
        // those two.
        assertEquals(Arrays.asList("A1|Course A1 00:08 - 30:09", "وقت فراغ 30:09 - 00:10",
                        "B2|Course B2 00:10 - 00:11", "C3|Course C3 00:11 - 00:12"),
                titles(DataHelper.getCourses(today(), activity)));
        assertEquals(Arrays.asList("A1|Course A1 00:13 - 00:14"), titles(DataHelper.getCourses(tomorrow, activity)));

        // Two days ahead the fixture has no class, so the list holds a single NoEvents row instead
        // of being empty.
        List<Event> empty = DataHelper.getCourses(Day.values()[(today().getIndex() + 2) % 7], activity);
        assertEquals(1, empty.size());
        assertTrue(empty.get(0) instanceof NoEvents);
        assertEquals("لا يوجد", empty.get(0).getTitle(Direction.RTL));
    }

    @Test
    public void nearExamsLeaveOutUndatedAndFarOnesLatestFirst() throws Exception {
        JsonObject student = studentWithClassesToday();
        JsonArray finals = student.getAsJsonObject("SemesterExamsSchedule").getAsJsonArray("finalCourseExams");
        JsonObject sameDate = exam("FIN2", null);
        // FIN2 takes FIN's exact date, so the sort meets a tie.
        sameDate.add("examDate", finals.get(1).getAsJsonObject().get("examDate"));
        finals.add(sameDate);
        store(student);
        List<Event> exams = DataHelper.getNearExamps(activity);
        // MID, FIN and the tie FIN2 remain; FIN2 stays after FIN because it was added later.
        assertEquals(3, exams.size());
        assertEquals("MID", ((ExamEvent) exams.get(0)).getCourseNo());
        // exams on the same date keep the portal's order
        assertEquals("FIN", ((ExamEvent) exams.get(1)).getCourseNo());
        assertEquals("FIN2", ((ExamEvent) exams.get(2)).getCourseNo());

        // An empty schedule object makes the exam list fall back to one NoEvents row.
        activity.getSharedPreferences("user_data", 0).edit().putString("SemesterExamsSchedule", "{}").commit();
        assertTrue(DataHelper.getNearExamps(activity).get(0) instanceof NoEvents);
    }

    @Test
    public void theSectionListTurnsPositionsIntoHeadersAndEvents() {
        Section first = section("a", new NoEvents("x"), new NoEvents("y"));
        Section empty = section("b");
        Section last = section("c", new NoEvents("z"));
        SectionEventListAdapter adapter = new SectionEventListAdapter(activity, new ArrayList<Section>(Arrays.asList(first, empty, last)));
        // There are three headers plus 2+0+1 events, so 6 rows. The positions are: 0 header a, 1
        // x, 2 y, 3 header b, 4 header c, 5 z.
        assertEquals(6, adapter.getCount());
        assertSame(first, adapter.getItem(0));
        assertSame(first.getEvents().get(1), adapter.getItem(2));
        assertSame(empty, adapter.getItem(3));
        assertSame(last, adapter.getItem(4));
        assertSame(last.getEvents().get(0), adapter.getItem(5));
        // View type 1 is a section header, 0 an event row, even for a header with no events after
        // it.
        assertEquals(1, adapter.getItemViewType(3));
        assertEquals(0, adapter.getItemViewType(5));
    }

    private static Section section(String name, Event... events) {
        Section section = new Section();
        section.setName(name);
        // The events are copied into an ArrayList, so the section holds a list it can change.
        section.setEvents(new ArrayList<Event>(Arrays.asList(events)));
        return section;
    }

    @Test
    public void eventTextsFollowTheDirection() throws Exception {
        // 805 and 1130 are hour*100+minute: 08:05 to 11:30.
        JsonObject course = course("CS1", today(), 805, 1130);
        CourseSchedule schedule = new Gson().fromJson(course, CourseSchedule.class);
        CourseEvent event = new CourseEvent(schedule, schedule.getCourseTime().get(0));
        assertEquals("\u200fCS1|مادة CS1", event.getTitle(Direction.RTL));
        assertEquals("CS1|Course CS1", event.getTitle(Direction.LTR));
        // RTL puts the end first, "11:30 - 08:05". LTR gives "05:08 - 30:11", with each time's
        // parts swapped.
        assertEquals("11:30 - 08:05", event.getSubTitle(Direction.RTL));
        assertEquals("05:08 - 30:11", event.getSubTitle(Direction.LTR));
        // EmptyEvent takes the end time first, so this gap spans the same 08:05 to 11:30 and must
        // read exactly like the class subtitle.
        EmptyEvent gap = new EmptyEvent("1130", "805");
        assertEquals(event.getSubTitle(Direction.RTL), gap.getSubTitle(Direction.RTL));
        assertFalse(gap.isEnabled());

        JsonObject undated = exam("EX", null);
        ExamEvent exam = new ExamEvent(new GsonBuilder().create().fromJson(undated, CourseExam.class));
        assertEquals("\u200fEX|امتحان EX", exam.getTitle(Direction.RTL));
        // An exam's subtitle adds the hall on a second line after the time range.
        assertEquals("10:30 - 09:00\nHall EX", exam.getSubTitle(Direction.RTL));
        assertEquals("00:09 - 30:10\nHall EX", exam.getSubTitle(Direction.LTR));
        assertFalse(exam.isActive());
    }
}
