@file:JvmName("ImageFileFormatDecoder")

package ly.img.android.pesdk.backend.decoder

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import ly.img.android.pesdk.backend.decoder.system.NativeSupportedDecoder
import ly.img.android.pesdk.backend.decoder.vector.CanvasDecoder
import ly.img.android.pesdk.backend.decoder.vector.CanvasDecoderDrawable
import ly.img.android.pesdk.backend.decoder.vector.XmlDrawableDecoder

/** The decoder of a resource in this format: XML drawables as vectors, the rest by the platform. */
fun ImageFileFormat.getDecoder(resources: Resources, resourceId: Int): Decoder = when (this) {
    ImageFileFormat.XML_DRAWABLE -> XmlDrawableDecoder(resources, resourceId)
    ImageFileFormat.UNSUPPORTED -> NullDecoder(resources, resourceId)
    else -> NativeSupportedDecoder(resources, resourceId)
}

/** The decoder of a file or resource uri in this format. */
fun ImageFileFormat.getDecoder(resources: Resources, uri: Uri): Decoder = when (this) {
    ImageFileFormat.XML_DRAWABLE -> XmlDrawableDecoder(resources, uri)
    ImageFileFormat.UNSUPPORTED -> NullDecoder(resources, uri)
    else -> NativeSupportedDecoder(resources, uri)
}

/** The decoder that draws a canvas drawable class (the drawable reads its variant itself). */
@Suppress("UNUSED_PARAMETER")
fun ImageFileFormat.getDecoder(context: Context, canvasClass: Class<out CanvasDecoderDrawable>, variant: Int?): Decoder =
    CanvasDecoder(context, canvasClass)

/** The decoder of a video frame; the variant is the frame's time in microseconds. */
fun ImageFileFormat.getDecoder(context: Context, videoSource: VideoSource, variant: Int?): Decoder =
    VideoThumbnailDecoder(context, videoSource, variant?.toLong() ?: 0L)
