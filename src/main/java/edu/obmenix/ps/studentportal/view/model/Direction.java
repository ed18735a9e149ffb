/*
 * Text directions; TimeFormatter swaps the hour and minute order by this value.
 */
package edu.obmenix.ps.studentportal.view.model;

public enum Direction {
    RTL,LTR;
}
