/*
 * A Glide target asking for an 800×800 bitmap. It stores the loaded bitmap in the picker
 * fragment's view model and, for the "cover" media type, starts the host activity's cover upload.
 */
package app.editor.media

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selrevel.ui.aldatro.AldaTroActivity
import com.selrevel.ui.aldatro.mediapicker.MediaPickerFragment

class CoverBitmapTarget(val fragment: MediaPickerFragment): CustomTarget<Bitmap?>(800, 800) {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {

        fragment.viewModel.coverBitmap.value = resource
        // coverBitmap is set first, so it holds the new bitmap when uploadCoverImage runs; a null
        // mediaType compares unequal and skips the upload.
        if (fragment.viewModel.mediaType.value.equals("cover")) (fragment.activity as AldaTroActivity).uploadCoverImage()
    }
}
