package unnamed

import ly.img.android.pesdk.backend.decoder.ImageSource

/** Receives the image a custom sticker screen picked (the sticker panel adds it as a sticker). */
interface ImageSourceListener {
    fun onImageSource(source: ImageSource?)
}
