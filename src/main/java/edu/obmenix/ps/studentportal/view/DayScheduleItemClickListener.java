/*
 * Item click handler for a day's event list. It maps the tapped row to an event in the adapter.
 * When that event names a detail dialog class, it opens that dialog with the event passed to it as
 * JSON. The list carries a header row at position 0, so every other position is shifted down by
 * one.
 */
package edu.obmenix.ps.studentportal.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;

import edu.obmenix.ps.studentportal.view.adapters.EventListAdapter;
import edu.obmenix.ps.studentportal.view.model.calender.Event;

/**
 * An on click listener class to display dialog for the events
 */
class DayScheduleItemClickListener implements AdapterView.OnItemClickListener {
    final EventListAdapter adapter;
    final DayScheduleFragment fragment;

    DayScheduleItemClickListener(DayScheduleFragment fragment, EventListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the header does nothing; otherwise row 3, for example, maps to adapter event 2
        // below.
        if (position == 0)
            return; // header view
        FragmentManager fragmentManager = fragment.getFragmentManager();
        Event event = adapter.getEvent(position - 1);

        if (event instanceof Event) {
            Class fragClass = event.getDetailFragment();

            if (fragClass != null) {
                // The dialog class comes from the event itself, so each event chooses its own
                // detail screen, built by class name through the host activity.
                DialogFragment detailFragment = (DialogFragment) DialogFragment.instantiate(fragment.getActivity(), fragClass.getName());
                Bundle arguments = detailFragment.getArguments();

                if (arguments == null) {
                    arguments = new Bundle();
                }
                // Any arguments the new fragment already holds are kept, and the event is added to
                // them as a Gson string under the key event.
                arguments.putString("event", new Gson().toJson(event));
                detailFragment.setArguments(arguments);
                detailFragment.show(fragmentManager, "fragment_edit_name");
            }
        }
    }
}
