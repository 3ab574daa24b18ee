/*
 * Holds a fixed array of attribute resource ids for the banner view and has no behavior.
 */
package app.banner;

/**
 * Banner view attribute ids
 */
public final class BannerAttrs {

    public static final int[] attrs = {2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105};

}
