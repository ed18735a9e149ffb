package edu.obmenix.ps.studentportal.view;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.model.Day;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Student data for the portal stand-in and the app's stored data, and waiting for answers. */
final class PortalTestSupport {
    /**
     * The student's documents that store() copies into user_data. Each must be present in the
     * student object, or store() fails on a null.
     */
    static final String[] DOCUMENTS = {"AcademicStudentInformation", "SemesterDetails",
            "SemesterCourseSchedule", "SemesterExamsSchedule", "StudentGrades"};

    /**
     * Parsed afresh on each call, so a test may edit the result without touching another test's
     * copy. If the portal.data property is missing, Paths.get fails.
     */
    static JsonObject defaultData() throws Exception {
        return JsonParser.parseString(Files.readString(Paths.get(System.getProperty("portal.data")))).getAsJsonObject();
    }

    static JsonObject firstStudent(JsonObject data) {
        // The first entry of "students" is the default student. This throws if the array is empty.
        return data.getAsJsonArray("students").get(0).getAsJsonObject();
    }

    static Path write(JsonObject data, Path file) throws Exception {
        Files.writeString(file, data.toString());
        return file;
    }

    /** Idles the main looper until the condition holds, for 20 seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before any idling, so a condition that already holds returns at
        // once. It is evaluated exactly once per round, which matters when it has side effects, as
        // in signIn.
        boolean held = condition.getAsBoolean();
        for (int i = 0; i < 1000 && !held; i++) {
            shadowOf(getMainLooper()).idle();
            // 1000 rounds of 20 ms give the 20 seconds. The pause also lets background threads,
            // such as requests to the portal server, move on.
            Thread.sleep(20);
            held = condition.getAsBoolean();
        }
        assertTrue("timed out", held);
    }

    /** A device with Play services, as most have. */
    static void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // The stubbed availability check only looks this package up by name, so an empty
        // PackageInfo is enough.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    }

    /** Types the pair into a new login form and taps Login; returns the login activity. */
    static LoginActivity tapLogin(String student, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText(student);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    /** Signs the default student in through the login form; returns the activity it started. */
    static Intent signIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The sign-in succeeds only if this pair matches a student of the portal data.
        tapLogin("201910001", "pass1234");
        // getNextStartedActivity removes the intent it returns, so the one found inside the
        // condition is kept here rather than asked for again.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    static Day today() {
        // Calendar numbers the days from 1 for Sunday to 7 for Saturday. The result follows the
        // real current date.
        return Day.getDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }

    static JsonObject course(String no, Day day, int from, int to) {
        JsonObject time = new JsonObject();
        time.addProperty("day", String.valueOf(day.getSimpol()));
        time.addProperty("timeFrom", from);
        time.addProperty("timeTo", to);
        JsonObject course = new JsonObject();
        course.addProperty("courseNo", no);
        course.addProperty("courseNameAr", "مادة " + no);
        course.addProperty("courseNameEn", "Course " + no);
        course.addProperty("teacherName", "مدرس " + no);
        course.addProperty("roomNo", "R" + no);
        course.addProperty("branchNo", "1");
        // courseTime is an array, so more weekly times can be appended later.
        course.add("courseTime", new JsonArray());
        course.getAsJsonArray("courseTime").add(time);
        return course;
    }

    /** An exam the given number of days from now, or without a date for null. */
    static JsonObject exam(String no, Integer days) {
        JsonObject exam = new JsonObject();
        exam.addProperty("courseNo", no);
        exam.addProperty("courseName", "امتحان " + no);
        // Without days the examDate property is left out entirely, not set to JSON null.
        if (days != null) {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DAY_OF_YEAR, days);
            // The date keeps the current time of day and is written in the default time zone, with
            // no zone mark.
            exam.addProperty("examDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(date.getTime()));
        }
        exam.addProperty("examTimeFrom", 900);
        exam.addProperty("examTimeTo", 1030);
        exam.addProperty("roomNo", "Hall " + no);
        return exam;
    }

    /**
     * The default student with three classes today (a gap after the first, the last two touching,
     * the first one with a second weekly time), a midterm in three days, a final in two days, one
     * without a date and one in thirty days.
     */
    static JsonObject studentWithClassesToday() throws Exception {
        JsonObject student = firstStudent(defaultData());
        JsonArray courses = new JsonArray();
        // Not in time order: B2 at 1000 comes before A1 at 800.
        courses.add(course("B2", today(), 1000, 1100));
        courses.add(course("A1", today(), 800, 930));
        courses.add(course("C3", today(), 1100, 1200));
        // The modulo wraps from the last day back to the first.
        JsonObject second = course("A1", Day.values()[(today().getIndex() + 1) % 7], 1300, 1400);
        // Index 1 is A1, which gets the single time of the throwaway course as its second time.
        courses.get(1).getAsJsonObject().getAsJsonArray("courseTime").add(second.getAsJsonArray("courseTime").get(0));
        student.getAsJsonObject("SemesterCourseSchedule").add("courses", courses);
        JsonObject exams = new JsonObject();
        exams.add("semesterCourseExams", new JsonArray());
        exams.getAsJsonArray("semesterCourseExams").add(exam("MID", 3));
        exams.getAsJsonArray("semesterCourseExams").add(exam("NODATE", null));
        exams.add("finalCourseExams", new JsonArray());
        // FAR is added before FIN, so the finals are not in date order either.
        exams.getAsJsonArray("finalCourseExams").add(exam("FAR", 30));
        exams.getAsJsonArray("finalCourseExams").add(exam("FIN", 2));
        student.add("SemesterExamsSchedule", exams);
        return student;
    }

    /** Stores the student's documents as a finished sync of this build leaves them. */
    static void store(JsonObject student) {
        Context context = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit();
        for (String document : DOCUMENTS) {
            editor.putString(document, student.get(document).toString());
        }
        editor.putBoolean("done", true);
        // A cach_version other than support_version makes LoginActivity show the form, as
        // ReturningUserTest checks.
        editor.putInt("cach_version", context.getResources().getInteger(R.integer.support_version));
        // commit writes synchronously, so the data is in place before the activity under test is
        // built.
        editor.commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("token", "stored-token").commit();
    }

    private PortalTestSupport() {
    }
}
