/*
 * Glide target that picks the image view's scale type from the loaded bitmap's shape, then shows
 * the bitmap.
 */
package com.selrevel.refactor.stories.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageTarget(
    private val view: AppCompatImageView,
    private val fragment: StoryDisplayFragment
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        //When an image is loaded, adjust its scale type based on its size
        if (resource.width >= resource.height) {
            view.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            view.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        view.setImageBitmap(resource)
    }
}
