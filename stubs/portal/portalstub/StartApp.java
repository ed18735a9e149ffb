/*
 * README's start command, the host's part and no more: starts the portal stand-in, launches the
 * activity that the manifest declares as the launcher under Robolectric (a device with Play
 * services) and prints the texts of the screen shown. Given a student number and a password, it
 * types them into the login form, taps Login, waits for the screen that opens and prints it too.
 *
 * Arguments: [--data FILE] [STUDENT_NUMBER PASSWORD]
 */
package portalstub;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import edu.obmenix.ps.studentportal.R;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class StartApp {

    public static void main(String[] args) throws Exception {
        List<String> rest = new ArrayList<String>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--data")) {
                System.setProperty("portal.data", args[++i]);
            } else {
                rest.add(args[i]);
            }
        }
        // Robolectric runs the device in a class loader of its own, so the pair goes as properties.
        if (rest.size() == 2) {
            System.setProperty("start.student", rest.get(0));
            System.setProperty("start.password", rest.get(1));
        }
        Result result = new JUnitCore().run(Device.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Device {
        @Test
        public void run() throws Exception {
            // Started on the device's side, where its TLS runs through the device's provider.
            PortalServer server = new PortalServer(Paths.get(System.getProperty("portal.data")));
            try {
                launch();
            } finally {
                server.stop();
            }
        }

        private void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            PackageInfo playServices = new PackageInfo();
            playServices.packageName = "com.google.android.gms";
            shadowOf(app.getPackageManager()).installPackage(playServices);

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = start(launch);
            print(activity);
            String student = System.getProperty("start.student");
            if (student == null) {
                return;
            }
            ((EditText) activity.findViewById(R.id.username)).setText(student);
            ((EditText) activity.findViewById(R.id.password)).setText(System.getProperty("start.password"));
            System.out.println("> Login tapped as " + student);
            activity.findViewById(R.id.login).performClick();

            Intent next = null;
            String toast = null;
            for (int i = 0; i < 300 && next == null && toast == null; i++) {
                Thread.sleep(100);
                shadowOf(getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
                toast = ShadowToast.getTextOfLatestToast();
            }
            if (toast != null) {
                System.out.println("> Toast: " + toast);
            }
            print(next == null ? activity : start(next));
        }

        @SuppressWarnings("unchecked")
        private static Activity start(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(getMainLooper()).idle();
            return activity;
        }

        private static void print(Activity activity) {
            System.out.println("=== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
            printTexts(activity.getWindow().getDecorView(), "");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("--- dialog");
                printTexts(dialog.getWindow().getDecorView(), "");
            }
        }

        /** Texts of a view tree; a list prints every row of its adapter, shown on screen or not. */
        private static void printTexts(View view, String indent) {
            if (view.getVisibility() == View.GONE) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
                if (!shown.equals("(null)")) {
                    System.out.println(indent + shown.replace("\n", " / "));
                }
            } else if (view instanceof ListView) {
                ListView list = (ListView) view;
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    printTexts(list.getAdapter().getView(i, null, list), indent + "  ");
                }
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i), indent);
                }
            }
        }
    }
}
