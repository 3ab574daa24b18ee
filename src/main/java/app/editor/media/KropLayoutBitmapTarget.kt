/*
 * A Glide target asking for a 1000×1000 bitmap. It stores the result in the fragment's view model
 * and hands it to the fragment's kropLayout.
 */
package app.editor.media

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selrevel.ui.aldatro.mediapicker.MediaPickerFragment

class KropLayoutBitmapTarget(val fragment: MediaPickerFragment): CustomTarget<Bitmap?>(1000, 1000) {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {

        fragment.viewModel.coverBitmap.value = resource
        // Runs after coverBitmap is assigned, so both hold the same bitmap instance.
        fragment.kropLayout.setBitmap(resource)
    }
}
