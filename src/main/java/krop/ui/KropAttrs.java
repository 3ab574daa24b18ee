/*
 * Groups six integer ids in a single public static array.
 */
package krop.ui;

public final class KropAttrs {

    // Attribute resource ids
    public static final int[] ATTRS =
            {2130970005, 2130970006, 2130970007, 2130970008,
                    2130970009, 2130970010};
}
