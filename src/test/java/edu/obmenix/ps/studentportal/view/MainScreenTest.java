/*
 * Opens MainActivity on a stored student fixture and drives it the way a user would: reading the
 * home list, tapping drawer items, sliding the drawer and opening a class's detail dialog. The
 * data is stored before the activity is built because onCreate reads it at once. The looper is
 * drained after each action so fragment transactions and click handlers have run before the
 * asserts.
 */
package edu.obmenix.ps.studentportal.view;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.model.calender.CourseEvent;
import edu.obmenix.ps.studentportal.view.model.calender.EmptyEvent;
import edu.obmenix.ps.studentportal.view.model.calender.ExamEvent;
import edu.obmenix.ps.studentportal.view.model.calender.Section;

import static android.os.Looper.getMainLooper;
import static edu.obmenix.ps.studentportal.view.PortalTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The drawer header and home lists read the cache during creation, so storing afterwards
        // would be too late.
        store(studentWithClassesToday());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the first fragment's pending commit, so R.id.near_events exists.
        shadowOf(getMainLooper()).idle();
    }

    private ListView drawer() {
        return (ListView) activity.findViewById(R.id.drawer);
    }

    /** Runs the drawer's slide to its end, as drawing frames would. */
    private static void settle(DrawerLayout layout) {
        // Forty steps of 50 ms give two seconds of looper time. computeScroll advances the slide
        // each step, so the open and close callbacks fire.
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            layout.computeScroll();
        }
    }

    @Test
    public void mainShowsTodaysClassesAndTheNearExams() {
        ListView list = (ListView) activity.findViewById(R.id.near_events);
        Object[] rows = new Object[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.getAdapter().getItem(i);
        }
        // One header, the four today rows (A1, gap, B2, C3), a second header and two exams make 8
        // rows.
        assertEquals(8, rows.length);
        assertEquals("جدول اليوم", ((Section) rows[0]).getName());
        assertEquals("A1", ((CourseEvent) rows[1]).getCourseNo());
        assertTrue(rows[2] instanceof EmptyEvent);
        assertEquals("B2", ((CourseEvent) rows[3]).getCourseNo());
        assertEquals("C3", ((CourseEvent) rows[4]).getCourseNo());
        assertEquals("امتحانات قريبة", ((Section) rows[5]).getName());
        assertEquals("MID", ((ExamEvent) rows[6]).getCourseNo());
        assertEquals("FIN", ((ExamEvent) rows[7]).getCourseNo());

        // Drawer position 0 is the header view, not a nav item.
        View header = drawer().getAdapter().getView(0, null, drawer());
        assertEquals("سارة محمد الأحمد", ((TextView) header.findViewById(R.id.student_name)).getText().toString());
        assertEquals("201910001", ((TextView) header.findViewById(R.id.student_id)).getText().toString());
        assertEquals("الرئيسية", activity.getTitle().toString());
        assertEquals("Main", ((PortalApplication) app).getTracker().sentScreens.get(0));
    }

    @Test
    public void eachDrawerItemOpensItsScreenAndTheTitleFollowsTheDrawer() {
        ListView drawer = drawer();
        // Position 3 skips the header and lands on navItems index 2, the grades screen.
        drawer.performItemClick(null, 3, 3);
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SemestersGradeFragment);
        assertEquals(2, activity.selectedPosition);
        assertFalse(activity.navItems.get(0).isSelected());
        assertTrue(activity.navItems.get(2).isSelected());
        assertEquals("الدرجات", activity.getTitle().toString());

        DrawerLayout layout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        layout.openDrawer(drawer);
        settle(layout);
        // While the drawer is open the title is the app name; after closing, it goes back to the
        // selected item.
        assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
        layout.closeDrawer(drawer);
        settle(layout);
        assertEquals("الدرجات", activity.getTitle().toString());
        assertTrue(((PortalApplication) app).getTracker().sentScreens.contains("Grades"));
    }

    @Test
    public void tappingAClassOpensItsDetailsUntilClosed() {
        ListView list = (ListView) activity.findViewById(R.id.near_events);
        // Row 1 is A1, just below the "today" header at row 0.
        list.performItemClick(null, 1, 1);
        shadowOf(getMainLooper()).idle();
        DialogFragment detail = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
        assertTrue(detail instanceof CourseDetailFragment);
        View view = detail.getView();
        assertEquals("مدرس A1", ((TextView) view.findViewById(R.id.teacher)).getText().toString().replace("المدرس: ", ""));
        ListView times = (ListView) view.findViewById(R.id.course_times);
        // A1 has two weekly times in the fixture, so the dialog's list shows two rows.
        assertEquals(2, times.getAdapter().getCount());

        // Row 2 is the free-time row, which has no detail dialog. Tapping it must not add a second
        // dialog under the same tag, so closing leaves none.
        list.performItemClick(null, 2, 2);
        shadowOf(getMainLooper()).idle();
        view.findViewById(R.id.close).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_edit_name"));
    }
}
