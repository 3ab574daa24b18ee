package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (swipe-reveal-layout, not on Maven Central):
 * remembers which row id each swipe layout shows and closes a layout when it is bound to another row.
 */
public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        if (layouts.get(id) != layout) {
            layout.close(false);
        }
        layouts.values().remove(layout);
        layouts.put(id, layout);
    }
}
