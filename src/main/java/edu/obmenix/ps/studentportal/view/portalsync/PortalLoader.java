/*
 * Builds portal requests for one user token and puts them on a Volley queue. checkMinimumVersion,
 * checkMinimumVersionSilently and fetchAllData each create a fresh queue, while
 * fetchAllAndNavigate and registerId reuse the current one. A passing version check calls
 * fetchAllAndNavigate, which requests five portal resources whose listeners save each response and
 * open MainActivity after the fifth success. fetchAllData sends the same five requests with
 * listeners that only save, and all listeners share completedCount under lock.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Provides helper methods for fetching portal data
 * <p></p>
 * Usage: create an instance of this class with user's token,
 * then call checkMinimumVersion to check for minimum version
 * and fetch data on success
 */
public class PortalLoader {

    /**
     * Null until a queue-creating method runs, so fetchAllAndNavigate and registerId throw
     * NullPointerException if called first.
     */
    private RequestQueue requestQueue;
    /**
     * Passed to every request built here.
     */
    private final String token;
    /**
     * Count of the five portal responses saved so far. Each success listener adds one under lock,
     * and the one that makes it exactly 5 sets the done flag; it starts at 0.
     */
    int completedCount;
    //lock for concurrent access
    Object lock = new Object();
    //constructor - takes the user's token as the only parameter
    public PortalLoader(String token)
    {
        this.token=token;
    }

    //data requests
    /**
     * check minimum version and fetch data on success
     * <p>
     * <b>will</b> display minimum version dialog
     * if client's version less than <b>minimum version</b>
     * @param activity activity object (activity calling this)
     */
    public void checkMinimumVersion(Activity activity)
    {
        //create requestQueue
        requestQueue = Volley.newRequestQueue(activity);
        Log.d("test", "setProgress");

        // VersionCheckListener parses the response body as an integer and then either fetches data
        // or shows the update prompt. Errors go to VersionCheckErrorListener.
        TokenRequest versionRequest = new TokenRequest("https://api.example/portal-api/MinimumSupportVersion"
                , new VersionCheckListener(this, activity),
                new VersionCheckErrorListener(this, activity),token);

        //add request to queue
        requestQueue.add(versionRequest);
    }
    /**
     * Sends the same version request as checkMinimumVersion, but success is handled by
     * VersionResponseListener and failure is only logged, with no toast or progress change.
     */
    public void checkMinimumVersionSilently(Activity activity)
    {
        //create requestQueue
        requestQueue = Volley.newRequestQueue(activity);
        Log.d("test", "setProgress");

        TokenRequest versionRequest = new TokenRequest("https://api.example/portal-api/MinimumSupportVersion"
                , new VersionResponseListener(this, activity),
                new LoggingErrorListener(this),token);

        //add request to queue
        requestQueue.add(versionRequest);
    }
    /**
     * Reuses the queue made by checkMinimumVersion, whose listener calls this after the version
     * passes. The five requests may complete in any order, and navigation follows the count rather
     * than which request finishes last.
     */
    final void fetchAllAndNavigate(final Activity activity)
    {
        //prepare required objects
        final StringRequest academicRequest =
                new TokenRequest("https://api.example/portal-api/AcademicStudentInformationServlet"
                        , new AcademicInfoListener(this,activity),
                        new AcademicInfoErrorListener(this, activity),token);

        final StringRequest detailsRequest =
                new TokenRequest("https://api.example/portal-api/CurrentSemesterDetailsServlet"
                        , new SemesterDetailsListener(this,activity),
                        new SemesterDetailsErrorListener(this, activity),token );

        final StringRequest scheduleRequest =
                new TokenRequest("https://api.example/portal-api/SemesterCourseScheduleServlet"
                        , new SemesterScheduleListener(this,activity),
                        new ScheduleErrorListener(this, activity),token);

        final StringRequest examsRequest =
                new TokenRequest("https://api.example/portal-api/SemesterExamsScheduleServlet"
                        , new ExamsListener(this,activity),
                        new ExamsErrorListener(this,activity), token
                );

        final StringRequest marksRequest =
                new TokenRequest(
                        "https://api.example/portal-api/StudentMarkSheetServlet",
                        new MarkSheetListener(this,activity), new MarkSheetErrorListener(this,activity)
                        ,token);


        //add request to queue
        requestQueue.add(academicRequest);
        requestQueue.add(detailsRequest);
        requestQueue.add(scheduleRequest);
        requestQueue.add(examsRequest);
        requestQueue.add(marksRequest);
    }
    /**
     * Builds a new queue from the given Context and sends the same five requests with listeners
     * that save responses. Those listeners mark the cache done at the fifth success without
     * navigating.
     */
    public void fetchAllData(final Context activity)
    {
        //create requestQueue
        requestQueue = Volley.newRequestQueue(activity);

        //prepare required objects

        final StringRequest academicRequest =
                new TokenRequest("https://api.example/portal-api/AcademicStudentInformationServlet"
                        , new AcademicInfoCacheListener(this,activity),
                        new AcademicInfoCacheErrorListener(this, activity),token);




        final StringRequest detailsRequest =
                new TokenRequest("https://api.example/portal-api/CurrentSemesterDetailsServlet"
                        , new SemesterDetailsCacheListener(this,activity),
                        new SemesterDetailsCacheErrorListener(this, activity),token );

        final StringRequest scheduleRequest =
                new TokenRequest("https://api.example/portal-api/SemesterCourseScheduleServlet"
                        , new ScheduleCacheListener(this,activity),
                        new ScheduleCacheErrorListener(this, activity),token);

        final StringRequest examsRequest =
                new TokenRequest("https://api.example/portal-api/SemesterExamsScheduleServlet"
                        , new ExamsCacheListener(this,activity),
                        new ExamsCacheErrorListener(this,activity),token );
        final StringRequest marksRequest =
                new TokenRequest(
                        "https://api.example/portal-api/StudentMarkSheetServlet",
                        new MarkSheetCacheListener(this,activity),
                        new MarkSheetCacheErrorListener(this,activity),token);

        //add request to queue
        requestQueue.add(academicRequest);
        requestQueue.add(detailsRequest);
        requestQueue.add(scheduleRequest);
        requestQueue.add(examsRequest);
        requestQueue.add(marksRequest);
    }

    /**
     * POSTs the registration id with the token. The success listener ignores the reply, and
     * failures go to RegistrationErrorListener. It uses the existing queue, so LoginSyncTask calls
     * checkMinimumVersion first.
     */
    public void registerId(String registrationId, Activity activity )
    {
        //prepare register request
        final RegisterRequest registerRequest =new  RegisterRequest(
                this,Request.Method.POST, "https://api.example/portal-api/RegisterId",
                new RegisterIdListener(this), new RegistrationErrorListener(this,activity),token,registrationId);

        //add to queue
        requestQueue.add(registerRequest);
    }

}
