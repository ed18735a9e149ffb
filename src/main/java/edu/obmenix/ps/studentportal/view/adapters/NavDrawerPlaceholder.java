package edu.obmenix.ps.studentportal.view.adapters;

/**
 * Has no members and is not used by the shown code.
 */
class NavDrawerPlaceholder {
}
