/*
 * Names the three modes makeVideo maps onto slide scalers.
 */
package com.fenriro.sdk.ve.slideshow

enum class SlideShowScaleMode {
    SCALE_INSIDE, SCALE_BALANCED, SCALE_OUTSIDE
}
