package com.selrevel;

/**
 * The app's data binding ids, as the data binding compiler writes them. The bindings pass their
 * variables by literal ids; only _all (every property changed) is read by name.
 */
public class BR {
    public static final int _all = 0;
}
