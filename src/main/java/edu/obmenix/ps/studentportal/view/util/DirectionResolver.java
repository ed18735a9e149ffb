package edu.obmenix.ps.studentportal.view.util;

import android.content.Context;

import edu.obmenix.ps.studentportal.R;
import edu.obmenix.ps.studentportal.view.model.Direction;

/**
 * This is a multi Languages class
 * This a strategy that used to determine responsible direction for current family of languages
 */
public class DirectionResolver {
    /**
     * The string resource "direction" must be exactly RTL or LTR. Any other value makes valueOf
     * throw IllegalArgumentException.
     */
    public static Direction getDirection(Context context){
        return Direction.valueOf(context.getResources().getString(R.string.direction));
    }
}
