package com.fenriro.sdk.veui.ui

/**
 * Chain style of a row of editor buttons, as the views' chain style attribute gives it: [value]
 * is the attribute's integer (0 when unset), in ConstraintSet's order of chain styles.
 */
enum class ChainStyle(val value: Int) {
    SPREAD(0),
    SPREAD_INSIDE(1),
    PACKED(2)
}
