/*
 * Runs the login flow against a local PortalServer stub built from a JSON file. Each test changes
 * the fixture data, starts the server, taps Login and waits for the visible result: a started
 * activity, a toast or a dialog. The assertions then check the stored preferences and the form's
 * state. A test that never starts the server covers the unreachable-portal case.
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
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import edu.obmenix.ps.studentportal.R;
import portalstub.PortalServer;

import static edu.obmenix.ps.studentportal.view.PortalTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Holds the JSON file each server reads, and it is removed after every test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private JsonObject data;
    private PortalServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own copy of the fixture, so changes to it stay within that test.
        data = defaultData();
        // Done before any LoginActivity is built, since onCreate checks Play Services first.
        installPlayServices();
    }

    @After
    public void tearDown() {
        // The server is null in tests that never start it.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The data is written to a file when the server starts, so fixture edits must come before this
     * call.
     */
    private void startServer() throws Exception {
        server = new PortalServer(write(data, folder.newFile().toPath()));
    }

    @Test
    public void signInStoresThePortalDataAndOpensTheMainScreen() throws Exception {
        startServer();
        LoginActivity login = tapLogin("201910001", "pass1234");
        // A one-slot array lets the lambda store the intent it polls for.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(login.isFinishing());
        String token = PreferenceManager.getDefaultSharedPreferences(app).getString("token", null);
        // The server logs each request with the token sent, which proves the stored token was used
        // for the marks request.
        assertTrue(server.requests.contains("StudentMarkSheetServlet " + token));
        SharedPreferences userData = app.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Each portal document is stored as its own JSON string and must match the server's copy.
        for (String document : DOCUMENTS) {
            assertEquals(firstStudent(data).get(document), JsonParser.parseString(userData.getString(document, null)));
        }
        assertTrue(userData.getBoolean("done", false));
        assertEquals(1, userData.getInt("cach_version", 0));
        // Registration finishes after the main screen opens, so it needs its own wait.
        waitFor(() -> server.registrationId("201910001") != null);
        assertEquals(app.getSharedPreferences("login", Context.MODE_PRIVATE).getString("registration_id", null),
                server.registrationId("201910001"));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldShowsTheServersMessage() throws Exception {
        startServer();
        LoginActivity login = tapLogin("201910001", "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("الرقم الجامعي أو كلمة المرور غير صحيحة", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.login).isEnabled());
        assertEquals(View.GONE, login.findViewById(R.id.login_progress).getVisibility());
        // A failed sign-in must leave no token behind.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("token", ""));

        // The old toast is cleared so the wait below only ends on the new one.
        ShadowToast.reset();
        tapLogin("201910001", "");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("الرجاء إدخال الرقم الجامعي وكلمة المرور", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMinimumVersionAboveThisBuildAsksForAnUpdate() throws Exception {
        // Version 2 is above this build's support version, so the update dialog appears instead of
        // the main screen.
        data.addProperty("minimumVersion", 2);
        startServer();
        LoginActivity login = tapLogin("201910001", "pass1234");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.msg_update_app), shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's work runs on the main looper, which is drained before checking what started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("market://details?id=edu.obmenix.ps.studentportal", shadowOf(app).getNextStartedActivity().getDataString());
        // The store link leaves the login open; only the negative button finishes it.
        assertFalse(login.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
        assertFalse(app.getSharedPreferences("user_data", Context.MODE_PRIVATE).getBoolean("done", false));
    }

    @Test
    public void aFailedPortalRequestGivesTheLoginFormBack() throws Exception {
        // Without "StudentGrades" one portal request fails partway through the data fetch.
        firstStudent(data).remove("StudentGrades");
        startServer();
        LoginActivity login = tapLogin("201910001", "pass1234");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.error_no)));
        assertTrue(login.findViewById(R.id.login).isEnabled());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.sync_progress).getVisibility());
        // "done" stays false, so the next launch does not skip the login form.
        assertFalse(app.getSharedPreferences("user_data", Context.MODE_PRIVATE).getBoolean("done", false));
    }

    @Test
    public void withoutThePortalTheFailureIsShownAndTheFormStaysUsable() throws Exception {
        // No server was started, so the request cannot connect.
        LoginActivity login = tapLogin("201910001", "pass1234");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.login).isEnabled());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
        assertNotNull(login.findViewById(R.id.username));
    }
}
