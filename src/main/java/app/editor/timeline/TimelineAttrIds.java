/*
 * Holds three public static int arrays that the static initializer assigns once, with seven, six
 * and one fixed id values in that order. Each array's length and element order are set when the
 * class is initialized.
 */
package app.editor.timeline;

public final class TimelineAttrIds {
    public static final int[] captionAttrs;
    public static final int[] fontAttrs;
    public static final int[] tintAttrs;

    static {
        int[] captionArray = new int[]{2130969811, 2130969812, 2130969814, 2130969815, 2130970761, 2130970762, 2130970763};
        captionAttrs = captionArray;
        int[] fontArray = new int[]{2130971042, 2130971043, 2130971044, 2130971045, 2130971047, 2130971048};
        fontAttrs = fontArray;
        int[] tintArray = new int[]{2130971046};
        tintAttrs = tintArray;
    }
}
