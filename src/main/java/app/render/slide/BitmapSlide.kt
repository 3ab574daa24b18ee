/*
 * Uploads an in-memory slide to a GL texture and scales it to the video size only when its
 * dimensions differ. The returned size is always the slide's own, not the scaled one.
 */
package app.render.slide

import android.graphics.Bitmap
import android.util.Size
import app.gl.GlUtils

internal class BitmapSlide(
    private val slide: Bitmap,
    private val videoSize: Size
) : Slide2 {
    override fun render(textureId: Int, scaler: Scaler): Size {
        if (slide.width == videoSize.width &&
            slide.height == videoSize.height
        ) {
            GlUtils.uploadBitmap(textureId, slide, false)
        } else {
            GlUtils.uploadBitmap(
                textureId,
                scaler.scale(videoSize, slide, false),
                true
            )
        }
        return Size(slide.width, slide.height)
    }
}
