/*
 * Handles Google Cloud Messaging registration for the device. checkPlayServices reports whether
 * Play services can be used. ensureRegistered returns the stored registration id, or requests and
 * saves a new one. The private helpers keep that id together with the app version code in the
 * private "login" preferences, so an app update forces a fresh registration.
 */
package edu.obmenix.ps.studentportal.view.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

public class DeviceRegistration {
    static String senderId = "YOUR_GCM_SENDER_ID";

    public static boolean checkPlayServices(Activity activity) {
        boolean res = true;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        // Any result other than SUCCESS returns false. A problem the user can fix also shows
        // Google's error dialog with request code 23164, and cancelling that dialog does nothing.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, activity, 23164, new DialogCancelListener()).show();
            } else {
                Log.i("test", "This device is not supported.");
            }
            res = false;
        }
        return res;
    }

    private static String getStoredRegistrationId(Context context) {

        SharedPreferences prefs = getPreferences(context);
        String registrationId = prefs.getString("registration_id", "");
        // A missing id comes back as the empty string, which ensureRegistered takes as the signal
        // to register again.
        if (registrationId.isEmpty()) {
            Log.i("GCM Demo", "Registration not found.");
            return "";
        }
        else {
            Log.i("GCM Demo", "Registration found.");
        }
        // A stored registration ID is dropped when the app version changed.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        // The Integer.MIN_VALUE default cannot match a real, positive version code, so an id saved
        // without a version is treated as stale.
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i("GCM Demo", "App version changed.");
            return "";
        }
        return registrationId;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("login",
                Context.MODE_PRIVATE);
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure for the app's own package is wrapped in an unchecked
            // RuntimeException, so callers need no checked handling.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Calls register, which blocks on the network and throws IOException on failure, so call this
     * off the main thread. Nothing is stored when register throws.
     */
    public static String ensureRegistered(Context context) throws IOException{
        String registerId = getStoredRegistrationId(context);
        if (registerId.isEmpty()) {
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
            registerId = gcm.register(senderId);
            storeRegistrationId(context, registerId);
            Log.i("GCM Demo", "Device registered.");
        }
        return registerId;
    }
    private static void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getPreferences(context);
        // The id is saved with the current version code, which getStoredRegistrationId compares on
        // the next call; commit writes synchronously.
        int appVersion = getAppVersion(context);
        Log.i("GCM Demo", "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        editor.putInt("appVersion", appVersion);
        editor.commit();
    }
}
