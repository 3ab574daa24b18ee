package ly.img.android.pesdk.backend.text_design.model.row.image

import android.graphics.Canvas
import android.graphics.Paint
import app.obvilix.drawImage
import app.obvilix.setTintColorFilter
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.text_design.type.Words
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode
import text.design.attributes.ObviLixAttributes
import text.design.layout.base.TextLayoutSingleLine

/**
 * A text row with a decoration image behind the text ([back]) and one in front of it ([front]),
 * both over the row's frame and tinted in the text colour.
 */
class ObviLixRowImage(
    words: Words,
    frameWidth: Float,
    attributes: ObviLixAttributes,
    val back: ImageSource,
    val front: ImageSource
) : TextLayoutSingleLine(words, frameWidth, attributes) {

    private val paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }

    override fun drawBackground(canvas: Canvas) {
        paint.setTintColorFilter(attributes.textColor)
        canvas.drawImage(back, frame, paint, ImageDrawMode.CENTER)
    }

    override fun drawForeground(canvas: Canvas) {
        paint.setTintColorFilter(attributes.textColor)
        canvas.drawImage(front, frame, paint, ImageDrawMode.CENTER)
    }
}
