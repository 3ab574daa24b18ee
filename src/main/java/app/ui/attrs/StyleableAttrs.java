/*
 * Holds one shared array of five attribute resource ids.
 */
package app.ui.attrs;

public final class StyleableAttrs {
    // Attribute resource ids
    public static final int[] attrIds = {2130969610, 2130969611, 2130969612, 2130969613, 2130969614};
}
