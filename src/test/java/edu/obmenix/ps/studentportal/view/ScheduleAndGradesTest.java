/*
 * Drives MainActivity over stored data, with no server running. Setup stores the student from
 * studentWithClassesToday as a finished sync leaves it, then builds the activity. Each test opens
 * a screen by clicking a drawer row, 2 for the schedule and 3 for grades. It then idles the main
 * looper so the fragment transaction runs, and reads the fragment now in the container. The
 * schedule tests check the seven day tabs, that today's tab is selected and alone carries the
 * indicator, today's list, and that a chosen tab survives recreation. The grades test goes from
 * the semester list into one semester and back.
 */
package edu.obmenix.ps.studentportal.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.model.Day;
import edu.obmenix.ps.studentportal.view.model.calender.NoEvents;

import static android.os.Looper.getMainLooper;
import static edu.obmenix.ps.studentportal.view.PortalTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleAndGradesTest {
    /**
     * The controller is kept so recreate can be called; controller.get() then returns the rebuilt
     * activity.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Day names from R.array.days, indexed by Day.getIndex(); the tab labels and list headers are
     * compared against them.
     */
    private String[] days;

    @Before
    public void setUp() throws Exception {
        store(studentWithClassesToday());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        days = controller.get().getResources().getStringArray(R.array.days);
    }

    /**
     * The row position is also passed as the id. The idle is needed because a fragment transaction
     * commits asynchronously.
     */
    private Fragment open(int drawerPosition) {
        ((ListView) controller.get().findViewById(R.id.drawer)).performItemClick(null, drawerPosition, drawerPosition);
        shadowOf(getMainLooper()).idle();
        return shown();
    }

    private Fragment shown() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The list of the day's tab; the support library wraps a fragment's view in a frame. */
    private static ListView dayList(Fragment schedule, Day day) {
        // Day tabs are tagged with the day's getSimpol value as a string, the same value course()
        // writes under "day".
        Fragment tab = schedule.getChildFragmentManager().findFragmentByTag(String.valueOf(day.getSimpol()));
        return (ListView) ((ViewGroup) tab.getView()).getChildAt(0);
    }

    private static void assertIndicatorOnlyOn(TabWidget tabs, int index) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Index 1 of getCompoundDrawables is the top drawable (left, top, right, bottom). The
            // indicator is a top drawable that only the selected tab may have.
            Object top = ((TextView) tabs.getChildTabViewAt(i)).getCompoundDrawables()[1];
            assertEquals("tab " + i, i == index, top != null);
        }
    }

    @Test
    public void scheduleShowsADayTabPerDayStartingOnToday() {
        Fragment schedule = open(2);
        FragmentTabHost host = (FragmentTabHost) schedule.getView().findViewById(android.R.id.tabhost);
        TabWidget tabs = host.getTabWidget();
        assertEquals(7, tabs.getTabCount());
        for (Day day : Day.values()) {
            assertEquals(days[day.getIndex()], ((TextView) tabs.getChildTabViewAt(day.getIndex())).getText().toString());
        }
        // The schedule must open on today's tab, not on the first one.
        assertEquals(today().getIndex(), host.getCurrentTab());
        assertIndicatorOnlyOn(tabs, today().getIndex());

        ListView todayList = dayList(schedule, today());
        // Row 0 of a day's list is a header with the day's name.
        assertEquals(days[today().getIndex()], ((TextView) todayList.getAdapter().getView(0, null, todayList)).getText().toString());
        // Today holds the courses B2, A1 and C3; with the header that makes four rows, so the
        // count of five includes one row beyond them. A1's second time falls on the following
        // day's index and does not belong to this list.
        assertEquals(5, todayList.getAdapter().getCount());
        // Row 1 is the first row after the header; clicking it opens a CourseDetailFragment as a
        // child fragment tagged fragment_edit_name.
        todayList.performItemClick(null, 1, 1);
        shadowOf(getMainLooper()).idle();
        assertTrue(schedule.getChildFragmentManager().findFragmentByTag("fragment_edit_name") instanceof CourseDetailFragment);
        // The Tracker stub records the screen name of each screenview it is sent.
        assertTrue(((PortalApplication) controller.get().getApplication()).getTracker().sentScreens.contains("Schedule"));
    }

    @Test
    public void theChosenTabKeepsTheIndicatorAcrossRecreation() {
        Fragment schedule = open(2);
        // This picks the day two days on, for example index 0 when today is 5. No course falls
        // there, since A1's second time is only one day on, so row 1 is a NoEvents placeholder.
        int other = (today().getIndex() + 2) % 7;
        FragmentTabHost host = (FragmentTabHost) schedule.getView().findViewById(android.R.id.tabhost);
        host.setCurrentTab(other);
        shadowOf(getMainLooper()).idle();
        assertIndicatorOnlyOn(host.getTabWidget(), other);
        ListView otherList = dayList(schedule, Day.values()[other]);
        assertTrue(otherList.getAdapter().getItem(1) instanceof NoEvents);

        // Recreation destroys the old views, so the tab host is looked up again through shown().
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        host = (FragmentTabHost) shown().getView().findViewById(android.R.id.tabhost);
        assertEquals(other, host.getCurrentTab());
        assertIndicatorOnlyOn(host.getTabWidget(), other);
        // The schedule's title must also be restored after recreation.
        assertEquals("الجدول الدراسي", controller.get().getTitle().toString());
    }

    @Test
    public void gradesListTheSemestersAndOpenOneUntilBack() {
        Fragment grades = open(3);
        ListView semesters = (ListView) grades.getView().findViewById(R.id.semesters);
        // The names and percentages expected below come from the StudentGrades document of the
        // default data, which studentWithClassesToday leaves unchanged.
        assertEquals(2, semesters.getAdapter().getCount());
        View row = semesters.getAdapter().getView(0, null, semesters);
        assertEquals("الفصل الثاني 2025/2026", ((TextView) row.findViewById(R.id.semester_name)).getText().toString());
        assertEquals("84.2%", ((TextView) row.findViewById(R.id.ga)).getText().toString());
        assertEquals("81.9%", ((TextView) row.findViewById(R.id.gpu)).getText().toString());

        // Clicking a semester row replaces the container with that semester's
        // SemesterGradeFragment.
        row.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown() instanceof SemesterGradeFragment);
        ListView marks = (ListView) shown().getView().findViewById(R.id.semesters);
        assertEquals("الفصل الثاني 2025/2026", ((TextView) marks.getAdapter().getView(0, null, marks)).getText().toString());
        View course = marks.getAdapter().getView(1, null, marks);
        assertEquals("45", ((TextView) course.findViewById(R.id.mid)).getText().toString());
        assertEquals("42", ((TextView) course.findViewById(R.id.fina)).getText().toString());
        // The course total is mid plus final: 45 + 42 = 87.
        assertEquals("87", ((TextView) course.findViewById(R.id.total)).getText().toString());
        View footer = marks.getAdapter().getView(3, null, marks);
        // The footer repeats the semester's 84.2%, the same value shown as ga in the list row.
        assertEquals("84.2%", ((TextView) footer.findViewById(R.id.gpa)).getText().toString());

        // Back pops to SemestersGradeFragment, whose view must be rebuilt and not left null, with
        // no course dialog left behind.
        controller.get().onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown() instanceof SemestersGradeFragment);
        assertNotNull(shown().getView());
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("fragment_edit_name"));
    }
}
