package com.fenriro.sdk.effects.ve.blur

/**
 * A blur effect's drawable that draws its mask from a bitmap: [reload] makes it take the mask
 * again after the effect was moved, resized or retimed in the blur editor.
 */
interface MaskReloader {
    fun reload()
}
