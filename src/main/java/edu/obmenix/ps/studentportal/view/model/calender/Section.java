package edu.obmenix.ps.studentportal.view.model.calender;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of events, shown as a header row followed by its events.
 */
public class Section {
    private String name;
    /**
     * Starts empty rather than null. setEvents keeps the list it is given, so later changes to
     * that list show here.
     */
    private List<Event> events = new ArrayList<Event>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }
}
