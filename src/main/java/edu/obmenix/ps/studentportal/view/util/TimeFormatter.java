package edu.obmenix.ps.studentportal.view.util;

import edu.obmenix.ps.studentportal.view.model.Direction;

/**
 * This class is used to represent time of a course in 24 hour
 * with special processing of the hours and minutes ex(8:5 => 08:05)
 */
public class TimeFormatter {
    /**
     * time is encoded as hour*100+minute. For example, 805 with RTL gives "08:05", and 805 with
     * LTR gives "05:08". Each part is padded to two digits.
     */
    public static String formatTime(int time, Direction direction){
        String timeStr = "";
        int min = time % 100;
        int hour = time / 100;

        if(direction == Direction.LTR)
            timeStr = (min<10?"0" :"") + min +":"+(hour<10?"0":"")+hour;
        else
            timeStr = (hour<10?"0":"")+hour + ":" + (min<10?"0" :"") + min ;

        return timeStr;
    }

    /**
     * For example, 1345 gives 13.
     */
    public static int getHours(int time){
        return time/100;
    }

    /**
     * For example, 1345 gives 45.
     */
    public static int getMinutes(int time){
        return time%100;
    }
}
