package edu.obmenix.ps.studentportal.view.util;

public class StringDefaults {
    /**
     * Returns s unless it is null, then the second argument, which may itself be null.
     */
    public static String firstNonNull(String s, String fNmae) {
        return s != null ? s : fNmae;
    }
}
