/*
 * Shows the weekly schedule as one tab per Day value, each tab hosting a DayScheduleFragment and
 * labelled by a TextView whose tag records its day, icon and selected state. Today's tab is
 * selected at creation, unless a saved tab index takes its place. Later tab changes go through
 * ScheduleTabChangeListener to updateTabIndicators. The current tab and a first-load flag are
 * saved across recreation.
 */
package edu.obmenix.ps.studentportal.view;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.util.FontApplier;
import edu.obmenix.ps.studentportal.view.model.Day;

import java.util.Calendar;

public class ScheduleFragment extends Fragment {
    private FragmentTabHost tabHost;

    boolean isFirstLoad = true;

    public ScheduleFragment() {
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_schedule, container, false);

        tabHost = (FragmentTabHost) rootView.findViewById(android.R.id.tabhost);
        // The child fragment manager is used because the tab contents are fragments nested in this
        // one, placed in the tab1 container.
        tabHost.setup(getActivity(), getChildFragmentManager(), R.id.tab1);

        Day[] days = Day.values();
        Calendar cal = Calendar.getInstance();

        for (Day day : days) {
            // Day.getCalenderValue is compared with Calendar's DAY_OF_WEEK numbering to find which
            // Day is today.
            boolean currentDay = day.getCalenderValue() == cal.get(Calendar.DAY_OF_WEEK);

            // Only today's tab starts with the icon drawn, and the tag records which tab is selected.
            TextView label = createTabIndicator(day, R.drawable.indicator, currentDay);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                label.setRotationY(180);

            // Each tab's id is the day's getSimpol value as a string, and its content is a
            // DayScheduleFragment created with no arguments.
            tabHost.addTab(tabHost.newTabSpec(String.valueOf(day.getSimpol()))
                            .setIndicator(label),
                    DayScheduleFragment.class, null);

            // Tabs are added in order, so the one just added sits at count minus one; if today is
            // the third Day, index 2 becomes current.
            if (currentDay)
                tabHost.setCurrentTab(tabHost.getTabWidget().getTabCount() - 1);

        }

        int savedTabIndex = -1;

        if (savedInstanceState != null)
            savedTabIndex = savedInstanceState.getInt("tabIndex", -1);
        isFirstLoad = savedInstanceState != null ? savedInstanceState.getBoolean("firstTime", true) : true;

        // A saved index replaces today's tab, and the indicators must then be redrawn because they
        // were built with today's tab drawn as selected.
        if (savedTabIndex != -1) {
            tabHost.setCurrentTab(savedTabIndex);
            updateTabIndicators();
        }

        // The listener is attached only after the initial selections, so those setCurrentTab calls
        // do not reach it.
        tabHost.setOnTabChangedListener(new ScheduleTabChangeListener(this));

        Log.d("current", tabHost.getCurrentTab() + " ");

        View v = tabHost.getCurrentTabView();


        // On Honeycomb and later, a layout listener on the current tab's indicator removes itself
        // on its first call, so it fires once. It slides the tab content to offset zero over 100
        // ms and sets isFirstLoad back to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    int x = -view.getWidth() * (7 - tabHost.getCurrentTab());
                    Log.d("x change here", x + " change: " + left);
                    tabHost.getTabContentView().animate().setDuration(100).translationX(0).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                    isFirstLoad = true;
                }
            });
        PortalApplication application = (PortalApplication)getActivity().getApplication();
        application.sendScreenView("Schedule");
        return rootView;
    }

    /**
     * Clears the selected flag and icon on every tab label, then marks the current tab's tag and
     * draws its icon, sized to its minimum bounds. Afterwards only the current tab shows the icon.
     * Every tab view must carry a ScheduleTabTag, or the cast fails.
     */
    public void updateTabIndicators() {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView old = (TextView) tabHost.getTabWidget().getChildAt(i);
            ScheduleTabTag tag = (ScheduleTabTag) old.getTag();
            tag.selected = false;
            old.setCompoundDrawables(null, null, null, null);
        }
        TextView selected = (TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab());
        ScheduleTabTag tag = (ScheduleTabTag) selected.getTag();
        tag.selected = true;
        Drawable img = getResources().getDrawable(tag.iconResource);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        selected.setCompoundDrawables(null, img, null, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("tabid", tabHost.getCurrentTab() + " ");
        outState.putInt("tabIndex", tabHost.getCurrentTab());
        outState.putBoolean("firstTime", isFirstLoad);
    }

    @Override
    public void onResume() {
        FontApplier.applyFont(getActivity(), getView());
        super.onResume();
    }

    public TextView createTabIndicator(Day day, int iconResource, boolean selected) {
        TextView indicator = new TextView(getActivity());
        indicator.setText(getResources().getStringArray(R.array.days)[day.getIndex()]);
        if (selected) {
            Drawable img = getResources().getDrawable(iconResource);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            indicator.setCompoundDrawables(null, img, null, null);
        } else
            indicator.setCompoundDrawables(null, null, null, null);
        indicator.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()));
        indicator.setGravity(Gravity.CENTER);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        ScheduleTabTag tag = new ScheduleTabTag(this);
        indicator.setSingleLine(true);
        indicator.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tag.iconResource = iconResource;
        tag.selected = selected;
        tag.day = day;
        indicator.setTag(tag);
        return indicator;
    }

}
