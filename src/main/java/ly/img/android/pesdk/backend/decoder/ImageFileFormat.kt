package ly.img.android.pesdk.backend.decoder

import android.os.Build

/** The file format of an image source, as read from its header or resource name. */
enum class ImageFileFormat {
    JPEG,
    PNG,
    GIF,
    BMP,
    HEIC,
    XML_DRAWABLE,
    WEBP,
    CANVAS,
    VIDEO,
    UNSUPPORTED;

    companion object {
        /** Animated GIFs are decoded by the platform's ImageDecoder, which Android 9 added. */
        @JvmField
        val hasGifDecoder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }
}
