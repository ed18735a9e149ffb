package edu.obmenix.ps.studentportal.view.util;

public class StringDefaults {
    /**
     * Returns value unless it is null, then the fallback, which may itself be null.
     */
    public static String firstNonNull(String value, String fallback) {
        return value != null ? value : fallback;
    }
}
