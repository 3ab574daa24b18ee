/*
 * Holds one static array of seven attribute resource IDs, in a fixed order.
 */
package app.export.util;

import app.R;

public final class AttrIds {
    public static final int[] attrIds = {R.attr.textColorPrimary, R.attr.dismissPopupLayoutDuration, R.attr.viewportGestureSensitivity, R.attr.viewportSlideShowEnabled, R.attr.viewportSlideShowGradientEnd, R.attr.viewportSlideShowGradientStart, R.attr.viewportZoomEnabled};
}
