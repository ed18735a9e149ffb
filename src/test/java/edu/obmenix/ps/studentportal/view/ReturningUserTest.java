/*
 * Checks how LoginActivity treats a student who has already signed in. Before each test, the
 * default data is written to a temporary file that a PortalServer serves, and the student signs in
 * through the login form with Play services present. Setup then waits until the server holds the
 * device's registration id and clears the recorded requests. Each test edits the data file, which
 * the server reads again on every request, and starts LoginActivity anew. The tests cover three
 * cases: the main screen opens at once while the data refreshes, a raised minimum version is
 * stored and enforced on the next start, and a cache from another version falls back to the form.
 */
package edu.obmenix.ps.studentportal.view;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Path;
import java.util.Arrays;

import edu.obmenix.ps.studentportal.R;
import portalstub.PortalServer;

import static android.os.Looper.getMainLooper;
import static edu.obmenix.ps.studentportal.view.PortalTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReturningUserTest {
    /**
     * Each test gets its own data file, so edits made in one test never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the same preferences PortalTestSupport.store writes; tests poll them to see what
     * the app saved.
     */
    private final SharedPreferences userData = app.getSharedPreferences("user_data", Context.MODE_PRIVATE);
    private JsonObject data;
    private Path dataFile;
    private PortalServer server;

    @Before
    public void signIn() throws Exception {
        // The Play services stub counts the services as present only when the package
        // com.google.android.gms is installed, so the package is added before signing in.
        installPlayServices();
        data = defaultData();
        // write returns the path it wrote to, so data and dataFile start out equal; tests change
        // data and write it back to the same file.
        dataFile = write(data, folder.newFile().toPath());
        server = new PortalServer(dataFile);
        // This signs in as 201910001 with pass1234 and waits until an activity has been started.
        PortalTestSupport.signIn();
        // The server stores an id only when a RegisterId POST arrives with a signed-in token, so
        // this wait lets the sign-in traffic finish before the request log is cleared.
        waitFor(() -> server.registrationId("201910001") != null);
        // The log is cleared so each test counts only its own requests; the first test expects
        // exactly six.
        server.requests.clear();
    }

    @After
    public void tearDown() {
        // stop(0) releases port 443 at once, so the next test's server can bind it.
        server.stop();
    }

    @Test
    public void theMainScreenOpensAtOnceAndTheDataIsRefreshed() throws Exception {
        firstStudent(data).getAsJsonObject("AcademicStudentInformation").addProperty("studentName", "اسم جديد");
        // The next request the app makes reads this changed file, so a refresh must bring back the
        // new name.
        write(data, dataFile);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The activity is checked straight after setup without waiting, so a stored session must
        // start MainActivity during creation.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(login.isFinishing());
        waitFor(() -> userData.getString("AcademicStudentInformation", "").contains("اسم جديد"));
        // Six is MinimumSupportVersion plus the five document servlets; each request is logged as
        // its name, a space and the token header.
        waitFor(() -> server.requests.size() == 6);
        // Every refresh request must carry the token that sign-in left in the default preferences.
        String token = PreferenceManager.getDefaultSharedPreferences(app).getString("token", null);
        for (String name : Arrays.asList("MinimumSupportVersion", "AcademicStudentInformationServlet",
                "CurrentSemesterDetailsServlet", "SemesterCourseScheduleServlet",
                "SemesterExamsScheduleServlet", "StudentMarkSheetServlet")) {
            assertTrue(name, server.requests.contains(name + " " + token));
        }
    }

    @Test
    public void aRaisedMinimumVersionIsKeptAndAsksForAnUpdateAtTheNextStart() throws Exception {
        // The server answers MinimumSupportVersion with this value as plain text.
        data.addProperty("minimumVersion", 2);
        write(data, dataFile);
        Robolectric.buildActivity(LoginActivity.class).setup();
        // This first start only fetches and stores the value; the started activities are cleared
        // so the main screen it opened does not mix with the checks below.
        waitFor(() -> userData.getInt("minimum_version", 0) == 2);
        shadowOf(app).clearNextStartedActivities();

        // Zero stands for cancelling the dialog; AlertDialog's button constants are negative (-1
        // and -2), so zero matches neither.
        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, 0};
        for (int button : buttons) {
            // A fresh LoginActivity on each pass shows that the stored minimum version alone
            // brings up the update message.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(app.getString(R.string.msg_update_app), shadowOf(dialog).getMessage().toString());
            if (button == 0) {
                dialog.cancel();
            } else {
                dialog.getButton(button).performClick();
            }
            // Idling runs the click or cancel handlers before the checks.
            shadowOf(getMainLooper()).idle();
            assertTrue(login.isFinishing());
            Intent started = shadowOf(app).getNextStartedActivity();
            // Every choice closes the login screen, but only the positive button opens the store
            // page; the other two start nothing, not even the main screen.
            if (button == AlertDialog.BUTTON_POSITIVE) {
                assertEquals("market://details?id=edu.obmenix.ps.studentportal", started.getDataString());
            } else {
                assertNull(started);
            }
        }
    }

    @Test
    public void aCacheOfAnotherVersionShowsTheLoginForm() {
        // Overwriting the cache version written at sign-in makes the stored data count as coming
        // from another build.
        userData.edit().putInt("cach_version", 0).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No activity is started, and the form stays visible and enabled, so the student must sign
        // in again.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
        assertTrue(login.findViewById(R.id.login).isEnabled());
    }
}
