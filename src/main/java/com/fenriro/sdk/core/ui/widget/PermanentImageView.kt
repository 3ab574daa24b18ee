package com.fenriro.sdk.core.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Because Kotlin property initializers run after the superclass constructor, permanentState reads
 * false while AppCompatImageView is being built. An image given in XML is therefore still applied.
 */
internal class PermanentImageView(context: Context, set: AttributeSet?) : AppCompatImageView(context, set, 0) {

    /**
     * When permanentState is enabled, calling this methods has no effect.
     */
    override fun setImageResource(resId: Int) {
        if (!permanentState) {
            super.setImageResource(resId)
        }
    }

    /**
     * When permanentState is enabled, calling this methods has no effect.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        if (!permanentState) {
            super.setImageDrawable(drawable)
        }
    }

    /**
     * When permanentState is enabled, calling this methods has no effect.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        if (!permanentState) {
            super.setImageBitmap(bm)
        }
    }

    /**
     * When permanentState is enabled, calling this methods has no effect.
     */
    override fun setBackgroundResource(resId: Int) {
        if (!permanentState) {
            super.setBackgroundResource(resId)
        }
    }

    /**
     * When permanent state is enabled this view ignores all changes in
     * its internal drawable, bitmap, background.
     */
    var permanentState = false
}
