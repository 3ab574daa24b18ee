package app.ui.builder.load

import com.bumptech.glide.load.ImageHeaderParser

/** Asks one image header parser for the type of the image being read. */
interface ImageTypeReader {
    fun getType(parser: ImageHeaderParser): ImageHeaderParser.ImageType
}
