/*
 * Drawer toggle that forwards both drawer opening and drawer closing to
 * MainActivity.onDrawerToggled, so the activity reacts the same way in either direction. The
 * MainActivity it calls is passed separately from the host activity given to the base class.
 */
package edu.obmenix.ps.studentportal.view;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class NavigationDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    NavigationDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(hostActivity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.onDrawerToggled();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.onDrawerToggled();
    }
}
