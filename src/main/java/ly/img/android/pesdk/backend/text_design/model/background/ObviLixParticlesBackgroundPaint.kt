/*
 * Acts as a factory function that returns a new anti-aliased, bitmap-filtering Paint on every
 * call.
 */
package ly.img.android.pesdk.backend.text_design.model.background

import android.graphics.Paint

object ObviLixParticlesBackgroundPaint : () -> Paint {

    override fun invoke(): Paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }
}
