/*
 * Shows a flat list of calendar events, one inflated event row per Event. Text colour follows
 * whether the event is enabled, and the layout switches for the NoEvents case. Rows are recycled
 * through an EventListViewHolder kept in each row's tag, so the three child lookups run once per
 * inflated row. The layout direction is resolved once at construction and passed to every event's
 * title and subtitle.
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
import edu.obmenix.ps.studentportal.view.util.DirectionResolver;
import edu.obmenix.ps.studentportal.view.util.FontApplier;

import java.util.List;

public class EventListAdapter extends BaseAdapter {
    private ActionBarActivity activity;
    private List<Event> events;
    private Direction direction;

    public EventListAdapter(Activity activity, List<Event> events) {
        // The cast needs an ActionBarActivity; any other Activity fails here with a
        // ClassCastException.
        this.activity = (ActionBarActivity) activity;
        this.events = events;
        this.direction = DirectionResolver.getDirection(activity);
    }

    @Override
    public int getCount() {
        return events.size();
    }

    public Event getEvent(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getEvent(position);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.event, null);

            // Built only for a freshly inflated row; recycled rows bring their holder back through
            // getTag.
            EventListViewHolder viewHolder = new EventListViewHolder(this);

            viewHolder.title = (TextView) convertView.findViewById(R.id.event_title);
            viewHolder.subtitle = (TextView) convertView.findViewById(R.id.event_subtitle);
            viewHolder.activeView = convertView.findViewById(R.id.active_view);
            convertView.setTag(viewHolder);
            // The active marker is hidden once at inflation, and nothing below shows it again, so
            // it stays hidden on every row.
            viewHolder.activeView.setVisibility(View.GONE);
            FontApplier.applyFont(activity, convertView);
        }
        EventListViewHolder viewHolder = (EventListViewHolder) convertView.getTag();
        Event event = getEvent(position);

        // Both branches set the colour, because a recycled row may still carry the other state's
        // colour.
        if (event.isEnabled()) {
            int color = activity.getResources().getColor(R.color.event_text_enabled);
            viewHolder.title.setTextColor(color);
            viewHolder.subtitle.setTextColor(color);
        } else {
            int color = activity.getResources().getColor(R.color.event_text_disabled);
            viewHolder.title.setTextColor(color);
            viewHolder.subtitle.setTextColor(color);
        }

        // A NoEvents row shows only a centred title. Other rows restore the subtitle and the
        // right-aligned title, which undoes a recycled NoEvents row.
        if (event instanceof NoEvents) {
            viewHolder.subtitle.setVisibility(View.GONE);
            viewHolder.title.setGravity(Gravity.CENTER);
        } else {
            viewHolder.subtitle.setVisibility(View.VISIBLE);
            viewHolder.title.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }
        viewHolder.title.setText(event.getTitle(direction));
        // A space is appended to every subtitle.
        viewHolder.subtitle.setText(event.getSubTitle(direction) + " ");
        return convertView;
    }
}
