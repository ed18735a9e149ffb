/*
 * Weekdays starting from Saturday. Each has a one-letter symbol, a number matching
 * java.util.Calendar's DAY_OF_WEEK values (SUNDAY 1 to SATURDAY 7) and a zero-based index with
 * Saturday at 0.
 */
package edu.obmenix.ps.studentportal.view.model;

/**
 * This is an enum for representing days of a week
 */
public enum Day {
    SATURDAY('S',7, 0),
    SUNDAY('N',1, 1),
    MONDAY('M',2, 2),
    TUESDAY('T',3, 3),
    WENESDAY('W',4, 4),
    THURSDAY('H',5, 5),
    FRIDAY('R',6, 6);

    private char simpol;
    private int calenderValue;
    private int index;

    private Day(char simpol,int value, int index) {
        this.simpol = simpol;
        calenderValue = value;
        this.index = index;
    }

    public char getSimpol(){
        return simpol;
    }

    /**
     * Both lookups scan every constant and throw IllegalArgumentException when nothing matches;
     * for example, getDay('H') gives THURSDAY and getDay(7) gives SATURDAY.
     */
    public static Day getDay(char value){
        for(Day d : Day.values()){
            if(d.getSimpol() == value)
                return d;
        }
        throw new IllegalArgumentException();
    }

    public static Day getDay(int value){
        for(Day d : Day.values()){
            if(d.getCalenderValue() == value)
                return d;
        }
        throw new IllegalArgumentException();
    }

    public int getCalenderValue(){
        return calenderValue;
    }

    public int getIndex(){
        return index;
    }
}
