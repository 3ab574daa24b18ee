/*
 * Groups attribute resource ids into four public arrays; three hold one id each, and editorAttrs
 * holds five in ascending order, whose positions fix the index of each result in a styleable
 * lookup.
 */
package app.theme;

// Attribute resource ids used by styleable lookups.
public final class StyleAttributes {
    public static final int[] toolbarAttrs = new int[] {
        2130970581
    };
    public static final int[] dialogAttrs = new int[] {
        2130968914
    };
    public static final int[] sliderAttrs = new int[] {
        2130970662
    };
    public static final int[] editorAttrs = new int[] {
        2130970211,
        2130970226,
        2130970455,
        2130970510,
        2130970776
    };
}
