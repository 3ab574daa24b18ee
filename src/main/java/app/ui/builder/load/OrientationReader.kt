package app.ui.builder.load

import com.bumptech.glide.load.ImageHeaderParser

/** Asks one image header parser for the orientation of the image being read. */
interface OrientationReader {
    fun getOrientation(parser: ImageHeaderParser): Int
}
