/*
 * Hosts the app's three main screens behind a navigation drawer. onCreate builds the fixed item
 * list and fills the drawer header from the "AcademicStudentInformation" JSON cached in
 * "user_data". It then shows the first item, or restores the saved selection. selectItem swaps the
 * container's fragment and title. onDrawerToggled switches the title between the app name and the
 * item at selectedPosition, so that field must match the shown item.
 */
package edu.obmenix.ps.studentportal.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.adapters.NavDrawerAdapter;
import edu.obmenix.ps.studentportal.view.model.AcademicStudentInformation;
import edu.obmenix.ps.studentportal.view.util.FontApplier;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a navigation drawer whose header shows the student's academic info, and the
 * selected item's fragment in R.id.container.
 */
public class MainActivity extends ActionBarActivity {
    /**
     * Package-visible so listeners and tests in this package can read the items; the order here is
     * the drawer order.
     */
    List<NavItem> navItems = new ArrayList<NavItem>();
    /**
     * An index into navItems, not a ListView position. It is saved in onSaveInstanceState and read
     * by onDrawerToggled.
     */
    int selectedPosition;

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private NavDrawerAdapter drawerAdapter;
    private NavigationDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The items are added on every onCreate, so each one starts unselected and the restore
        // branch must mark the selection again.
        navItems.add(new NavItem("الرئيسية", android.R.drawable.ic_menu_today, MainFragment.class));
        navItems.add(new NavItem("الجدول الدراسي", android.R.drawable.ic_menu_week, ScheduleFragment.class));
        navItems.add(new NavItem("الدرجات", android.R.drawable.ic_menu_agenda, SemestersGradeFragment.class));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.drawer);

        // Login must store this JSON before the screen opens, since the header reads its fields at
        // once.
        String data = getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("AcademicStudentInformation", null);
        AcademicStudentInformation info = new Gson().fromJson(data, AcademicStudentInformation.class);
        View header = getLayoutInflater().inflate(R.layout.nav_drawer_header, drawerList, false);
        ((TextView) header.findViewById(R.id.student_name)).setText(info.getStudentName());
        ((TextView) header.findViewById(R.id.student_id)).setText(String.valueOf(info.getStudentId()));
        ((TextView) header.findViewById(R.id.college)).setText(info.getCollege());
        ((TextView) header.findViewById(R.id.department)).setText(info.getDepartment());
        ((TextView) header.findViewById(R.id.student_gpa)).setText("المعدل الفصلي " + info.getStudentGPA() + " | التراكمي " + info.getStudentCGPA());
        FontApplier.applyFont(this, header);
        // The header sits at ListView position 0, so drawer position 3 is navItems index 2 (the
        // grades item).
        drawerList.addHeaderView(header);

        drawerAdapter = new NavDrawerAdapter(this, navItems);
        drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener(new NavigationHeaderItemClickListener(this));

        drawerToggle = new NavigationDrawerToggle(this, this, drawerLayout, android.R.drawable.ic_menu_sort_by_size, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);

        // A fresh start shows the first item. After recreation the saved fragment is already back
        // in the container, so only the selection mark and title are restored.
        if (savedInstanceState == null) {
            selectItem(navItems.get(0));
        } else {
            // The fragment manager restores the shown fragment itself.
            selectedPosition = savedInstanceState.getInt("selectedPosition", 0);
            // The selected flag lives on NavItem objects rebuilt above, so it has to be set again
            // here.
            navItems.get(selectedPosition).setSelected(true);
            setTitle(navItems.get(selectedPosition).getTitle());
        }
    }

    /**
     * Marks the item alone as selected, shows a new instance of its fragment and closes the
     * drawer.
     */
    void selectItem(NavItem item) {
        for (NavItem navItem : navItems) {
            // The items are compared by reference, so exactly the given instance ends up selected.
            navItem.setSelected(navItem == item);
        }
        drawerAdapter.notifyDataSetChanged();
        // Each selection creates a new fragment from the class name, so a fragment's state is not
        // kept across switches.
        Fragment fragment = Fragment.instantiate(this, item.getFragmentClass().getName());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        setTitle(item.getTitle());
        // The drawer closes after the swap, so the drawer's close callback sees the new title
        // state.
        drawerLayout.closeDrawer(drawerList);
    }

    /**
     * The app's name while the drawer is open, the shown item's title once it is closed.
     */
    void onDrawerToggled() {
        // While the drawer is open the title is the app name. Once it closes, the title is taken
        // back from navItems at selectedPosition.
        if (drawerLayout.isDrawerOpen(drawerList)) {
            setTitle(R.string.app_name);
        } else {
            setTitle(navItems.get(selectedPosition).getTitle());
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the restore so the toggle's indicator matches whether the drawer came back
        // open or closed.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first chance at the home button, which opens or closes the drawer;
        // other items fall through to the default handling.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the index is saved; the fragment itself is kept by the fragment manager.
        outState.putInt("selectedPosition", selectedPosition);
    }
}
