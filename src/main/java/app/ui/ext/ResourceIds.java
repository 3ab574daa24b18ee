/*
 * Groups fixed integer resource identifiers into named public arrays of one to twenty-one entries
 * each; the class holds only these constants and has no methods.
 */
package app.ui.ext;

public final class ResourceIds {
	public static final int[] colorAttrs = {2130969033, 2130969407, 2130970364};
	public static final int[] sizeAttrs = {2130969040, 2130969041};
	public static final int[] textAttrs = {2130968869, 2130969039, 2130969327, 2130969406, 2130969797, 2130969998, 2130970015, 2130970016, 2130970337, 2130970490, 2130970491};
	public static final int[] shapeAttrs = {2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531};
	public static final int[] iconAttrs = {2130969288};
	public static final int[] lineAttrs = {2130970454};
	public static final int[] paddingAttrs = {2130969212, 2130969213};
	/**
	 * themeAttrs is the only array whose values lie below the 2130968869 to 2130970635 span that
	 * the other arrays share.
	 */
	public static final int[] themeAttrs = {16842901, 16842904};
	public static final int[] layoutAttrs = {2130968909, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969795, 2130969802, 2130970387, 2130970625, 2130970626, 2130970627, 2130970628, 2130970630, 2130970631, 2130970635};
}
