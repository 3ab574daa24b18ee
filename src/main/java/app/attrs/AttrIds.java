/*
 * Holds a fixed pair of integer ids, shared as one public array.
 */
package app.attrs;

public final class AttrIds {
    public static final int[] attrIds = {2130969662, 2130969706};
}
