// Stand-in for the legacy Appboy month enum (not served).
package com.appboy.enums;

public enum Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    /** Month for a zero-based Calendar month number, or null when out of range. */
    public static Month getMonth(int value) {
        return value >= 0 && value < 12 ? values()[value] : null;
    }
}
