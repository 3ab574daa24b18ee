/*
 * Shows a wait overlay inflated from a layout, with a note text and an image view. Its bitmap is
 * dropped when the overlay is set to GONE.
 */
package com.fenriro.sdk.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import app.ui.anim.layoutInflater
import app.media.effects.ImageLoader
import com.selrevel.R

class WaitDialogView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    private val viewCache = HashMap<Int, View>()

    /**
     * Must be assigned before use, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader

    init {
        context.layoutInflater().inflate(R.layout.layout_wait_dialog, this)
        // Being clickable and focusable makes the overlay consume touches, so the views beneath it
        // do not receive them.
        isClickable = true
        isFocusable = true
    }

    // Looks a child view up once and keeps it by id
    fun <T : View> findCachedView(id: Int): T? {
        // The cast to T is unchecked, so a wrong type argument fails only where the result is
        // used. Missing ids return null and are not cached.
        return viewCache.getOrPut(id) {
            findViewById(id) ?: return null
        } as T
    }

    fun setText(@StringRes resId: Int) {
        (findCachedView<View>(R.id.waitDialogNoteView) as TextView).setText(resId)
    }

    override fun setVisibility(visibility: Int) {
        // Only GONE clears the bitmap, while INVISIBLE keeps it. Nothing here restores the image
        // when the overlay becomes visible again.
        if (visibility == View.GONE) {
            (findCachedView<View>(R.id.waitDialogImageView) as AppCompatImageView).setImageBitmap(null)
        }

        super.setVisibility(visibility)
    }
}
