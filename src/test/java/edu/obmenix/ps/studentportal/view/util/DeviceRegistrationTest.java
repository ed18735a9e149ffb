/*
 * Tests DeviceRegistration against the Play services stubs. The registration id it returns is kept
 * until the package's versionCode changes. checkPlayServices fails with a shown error dialog until
 * com.google.android.gms is installed.
 */
package edu.obmenix.ps.studentportal.view.util;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aStoredIdIsKeptUntilTheAppVersionChanges() throws Exception {
        String first = DeviceRegistration.ensureRegistered(app);
        // The messaging stub makes a new random id on each register call, so equal ids mean the
        // stored one was reused.
        assertEquals(first, DeviceRegistration.ensureRegistered(app));

        // Changing versionCode in the shadow package manager makes the app look like a new
        // version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        String second = DeviceRegistration.ensureRegistered(app);
        assertNotEquals(first, second);
        assertEquals(second, DeviceRegistration.ensureRegistered(app));
    }

    @Test
    public void missingPlayServicesShowTheErrorDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no gms package installed, the stub reports SERVICE_MISSING, which it counts as
        // recoverable, so the error dialog is shown.
        assertFalse(DeviceRegistration.checkPlayServices(activity));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        // Once the package is present, the same activity passes the check.
        assertTrue(DeviceRegistration.checkPlayServices(activity));
    }
}
