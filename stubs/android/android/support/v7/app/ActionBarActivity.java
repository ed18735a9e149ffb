/*
 * Stand-in for the appcompat library's ActionBarActivity, which no registry here serves.
 * The app calls nothing of it beyond what FragmentActivity already has.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {
}
