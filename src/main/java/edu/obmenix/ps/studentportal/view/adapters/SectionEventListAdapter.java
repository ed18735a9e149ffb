/*
 * Presents sections and their events as one list, with a header row per section followed by that
 * section's event rows. getCount and getItem walk the sections in the same order, and
 * getItemViewType classifies a position by what getItem returns. getView then inflates and tags
 * the matching layout with its own holder. Declaring two view types keeps recycled header and
 * event views apart. Event rows set colour, active marker and NoEvents layout on every bind, and
 * each subtitle ends with an added space.
 */
package edu.obmenix.ps.studentportal.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.model.Direction;
import edu.obmenix.ps.studentportal.view.model.calender.Event;
import edu.obmenix.ps.studentportal.view.model.calender.NoEvents;
import edu.obmenix.ps.studentportal.view.model.calender.Section;
import edu.obmenix.ps.studentportal.view.util.DirectionResolver;
import edu.obmenix.ps.studentportal.view.util.FontApplier;

import java.util.ArrayList;

public class SectionEventListAdapter extends BaseAdapter {

    private ArrayList<Section> sections;
    private ActionBarActivity activity;
    private Direction direction;

    public SectionEventListAdapter(Activity activity, ArrayList<Section> sections) {
        this.activity = (ActionBarActivity) activity;
        this.sections = sections;
        this.direction = DirectionResolver.getDirection(activity);
    }

    @Override
    public int getCount() {
        // Three sections with 0, 1 and 4 events give 3 headers plus 5 events, 8 rows.
        int length = sections.size();
        for (Section section : sections) {
            length += section.getEvents().size();
        }
        return length;
    }

    @Override
    public Object getItem(int position) {
        // Each section takes one row, followed by one row per event
        for (Section section : sections) {
            // With sections A (1 event), B (0 events) and C (2 events): position 3 gives diff 1
            // after A, then 0 after B's header, so C's header comes back. Position 4 carries 2
            // past A, then 1 past B, then 0 after C's header with diff -2, which returns C's first
            // event.
            if (position == 0) {
                return section;
            }
            --position;
            int diff = position - section.getEvents().size();
            if (diff >= 0) {
                position = diff;
            } else {
                return section.getEvents().get(position);
            }
        }
        // Thrown only when position is at or past getCount().
        throw new IllegalAccessError();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each getItemViewType call walks the sections again, and getItem inside each branch walks
        // them once more.
        if (getItemViewType(position) == 1) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.section, null);

                SectionEventListHeaderHolder viewHolder = new SectionEventListHeaderHolder(this);

                viewHolder.name = (TextView) convertView.findViewById(R.id.section_name);
                convertView.setTag(viewHolder);
                FontApplier.applyFont(activity, convertView);
            }
            // A recycled view here always came from the header branch, because the list hands back
            // views by type.
            SectionEventListHeaderHolder viewHolder = (SectionEventListHeaderHolder) convertView.getTag();
            Section section = (Section) getItem(position);
            viewHolder.name.setText(section.getName());
        } else if (getItemViewType(position) == 0) {
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(R.layout.event, null);

                SectionEventListEventHolder viewHolder = new SectionEventListEventHolder(this);

                viewHolder.title = (TextView) convertView.findViewById(R.id.event_title);
                viewHolder.subtitle = (TextView) convertView.findViewById(R.id.event_subtitle);
                viewHolder.activeView = convertView.findViewById(R.id.active_view);
                convertView.setTag(viewHolder);

                FontApplier.applyFont(activity, convertView);

            }

            // The holder is tagged once at inflation and read back on every bind.
            SectionEventListEventHolder viewHolder = (SectionEventListEventHolder) convertView.getTag();
            Event event = (Event) getItem(position);
            // Both colours are always set, so a recycled row takes this event's enabled state.
            if (event.isEnabled()) {
                int color = activity.getResources().getColor(R.color.event_text_enabled);
                viewHolder.title.setTextColor(color);
                viewHolder.subtitle.setTextColor(color);
            } else {
                int color = activity.getResources().getColor(R.color.event_text_disabled);
                viewHolder.title.setTextColor(color);
                viewHolder.subtitle.setTextColor(color);
            }
            // INVISIBLE keeps the marker's space; only NoEvents below removes it with GONE.
            if (event.isActive()) {
                viewHolder.activeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.activeView.setVisibility(View.INVISIBLE);
            }
            // NoEvents hides the subtitle and the marker and centres the title; other events
            // restore the subtitle and the right alignment on recycled rows.
            if (event instanceof NoEvents) {
                viewHolder.subtitle.setVisibility(View.GONE);
                viewHolder.activeView.setVisibility(View.GONE);
                viewHolder.title.setGravity(Gravity.CENTER);
            } else {
                viewHolder.subtitle.setVisibility(View.VISIBLE);
                viewHolder.title.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            }
            viewHolder.title.setText(event.getTitle(direction));
            // The subtitle always ends with an added space.
            viewHolder.subtitle.setText(event.getSubTitle(direction) + " ");
        } else {
            // getItemViewType only returns 0 or 1, so this branch is not reached.
            throw new IllegalArgumentException();

        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof Section) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Covers type 1 for headers and type 0 for events.
        return 2;
    }
}
