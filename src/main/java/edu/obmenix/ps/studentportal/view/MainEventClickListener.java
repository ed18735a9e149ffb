/*
 * Item click handler for the main screen's sectioned list. It looks up the tapped row in the
 * adapter. Only when that row is an event naming a detail dialog class does it open the dialog,
 * with the event passed as JSON. Any other item the adapter returns is ignored.
 */
package edu.obmenix.ps.studentportal.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;

import edu.obmenix.ps.studentportal.view.adapters.SectionEventListAdapter;
import edu.obmenix.ps.studentportal.view.model.calender.Event;

/**
 * A class to handle a click on an item
 */
class MainEventClickListener implements AdapterView.OnItemClickListener {

    final MainFragment fragment;
    final SectionEventListAdapter adapter;

    MainEventClickListener(MainFragment fragment, SectionEventListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // No header offset is applied here: the position goes straight to the adapter, and the
        // instanceof check filters out rows that are not events.
        Object obj = adapter.getItem(position);

        if (obj instanceof Event) {
            Event event = (Event) obj;
            Class fragClass = event.getDetailFragment();

            if (fragClass != null) {
                DialogFragment detailFragment = (DialogFragment) DialogFragment.instantiate(fragment.getActivity(), fragClass.getName());
                Bundle arguments = detailFragment.getArguments();

                if (arguments == null) { // initialising bundle if it doesn't contains data before
                    arguments = new Bundle();
                }

                arguments.putString("event", new Gson().toJson(obj)); // converting the event object to string and set it as arguments
                detailFragment.setArguments(arguments);
                // The dialog is shown through the fragment's manager under a fixed tag, after its
                // arguments hold the serialised event.
                detailFragment.show(fragmentManager, "fragment_edit_name");
            }
        }
    }
}
