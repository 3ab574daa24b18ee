package app.audio.pcm

import android.graphics.Bitmap

/** What an image draw uses when the image yields no bitmap. */
object PcmPlaceholder {
    /** A transparent 1×1 bitmap, made anew on each read: the drawing code recycles it after use. */
    @JvmStatic
    val placeholder: Bitmap
        get() = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}
