/*
 * Thumbnail cell for the checkable gallery that inflates its own layout and reads two scale
 * factors and an image margin from styled attributes. setResource records the item, shows the
 * image border only when the item is checked, and resets the cell's scale to unselectedScale. The
 * adapter then reads galleryResource and both scales to animate the cell.
 */
package com.fenriro.sdk.cameraui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.camera.attrs.StyleIds
import app.camera.controls.CheckableSimpleGalleryResource
import com.fenriro.sdk.core.ui.ext.setMargins
import com.fenriro.sdk.core.ui.widget.BorderedImageView
import com.selrevel.R

internal class CheckableThumbView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Reading this before the first setResource call throws, because it is lateinit.
     */
    internal lateinit var galleryResource: CheckableSimpleGalleryResource
        private set

    private val viewCache = LinkedHashMap<Int, View>()

    val selectedScale: Float
    val unselectedScale: Float

    init {
        inflate(context, R.layout.view_checkable_gallery_item, this)

        // Values are read by index from StyleIds.overlayAttrs, with defaults of 1.2 and 1 for the
        // scales and 0 for the margin. The array is recycled once they have been read.
        val a = context.obtainStyledAttributes(attrs, StyleIds.overlayAttrs)
        selectedScale = a.getFloat(9, 1.2f)
        unselectedScale = a.getFloat(10, 1f)
        val imageMargin = a.getDimensionPixelOffset(5, 0)
        findCachedViewById<BorderedImageView>(R.id.thumbImageView).setMargins(imageMargin, imageMargin, imageMargin, imageMargin)
        a.recycle()

        clipChildren = false
    }

    fun setResource(newEffect: CheckableSimpleGalleryResource) {
        galleryResource = newEffect
        findCachedViewById<BorderedImageView>(R.id.thumbImageView).drawBorder =
            galleryResource.checked
        scaleX = unselectedScale
        scaleY = unselectedScale
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedViewById(@IdRes id: Int): T {
        return (viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }) as T
    }
}
