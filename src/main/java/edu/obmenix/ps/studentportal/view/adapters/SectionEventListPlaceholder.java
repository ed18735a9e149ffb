package edu.obmenix.ps.studentportal.view.adapters;

/**
 * Has no members, and nothing uses it.
 */
class SectionEventListPlaceholder {
}
