/*
 * Scatters up to 50 image particles over a text design background, then draws each one with a
 * random image and opacity. Placement works in a 1000×1000 virtual space whose vertical axis is
 * stretched by width/height so particles come out square in pixels. Candidates that overlap the
 * inset-shrunk rect or an earlier particle are rejected, so only the band between the insets and
 * the edges gets filled.
 */
package ly.img.android.pesdk.backend.text_design.model.background

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.roundToInt
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode
import unnamed.FloatSize
import unnamed.Particle
import unnamed.RandomSource
import unnamed.TextDesignBackground
import unnamed.configurePaint
import unnamed.drawImageSource

/**
 * Throws from draw when images is empty; particleSize is a half-extent as a fraction of the
 * 1000-unit width.
 */
open class ObviLixParticlesBackground(val images: List<ImageSource>, val particleSize: Float = 0.04f) :
    TextDesignBackground {
    val particleCount = 50
    private val paint by lazy(LazyThreadSafetyMode.NONE) { Paint().apply { isAntiAlias = true; isFilterBitmap = true } }

    final override fun draw(
        canvas: Canvas,
        backgroundSize: FloatSize,
        relativeInsets: MultiRect,
        state: Int,
        random: RandomSource
    ) {
        if (images.isEmpty()) {
            throw RuntimeException("Images are empty!")
        }

        // The rect starts at the full 1000×1000 space and shrinks by each inset; top and bottom
        // are multiplied by width/height to stay in the same stretched units as the particles.
        val exclusionRect = MultiRect.obtainBounds(0F, 0F, 1000F, 1000F).apply {
            setTop(top + (1000 * relativeInsets.top * (backgroundSize.width / backgroundSize.height)).roundToInt())
            setLeft(left + (1000 * relativeInsets.left).roundToInt())
            setRight(right - (1000 * relativeInsets.right).roundToInt())
            setBottom(bottom - (1000 * relativeInsets.bottom * (backgroundSize.width / backgroundSize.height)).roundToInt())
        }

        val rectsCollection = mutableListOf<Particle>()

        var tries = 0
        // Stops after 1000 attempts even if fewer than particleCount fit, so a crowded or narrow
        // band yields fewer particles.
        while (rectsCollection.size < particleCount && tries < 1000) {
            tries++

            val halfWidth = (particleSize * 1000).roundToInt()
            // Example: particleSize 0.04 on a 400×200 background gives halfWidth 40 and halfHeight
            // 80; after the pixel scaling below both become 16 px, a square particle.
            val halfHeight = (particleSize * 1000 * (backgroundSize.width / backgroundSize.height)).roundToInt()

            // The centre range keeps the whole particle inside the 0..1000 space.
            val random1 = random.nextIntInRange(halfWidth..(1000 - halfWidth))
            val random2 = random.nextIntInRange(halfHeight..(1000 - halfHeight))

            val newRect =
                MultiRect.obtainBounds(
                    (random1 - halfWidth).toFloat(),
                    (random2 - halfHeight).toFloat(),
                    (random1 + halfWidth).toFloat(),
                    (random2 + halfHeight).toFloat()
                )

            // Keep particles out of the inset area
            if (newRect.intersect(exclusionRect)) { newRect.recycle(); continue }

            // Do not intersect others
            val intersects = rectsCollection.any { rec -> newRect.intersect(rec.rect) }
            if (intersects) { newRect.recycle(); continue }

            rectsCollection.add(Particle(newRect))
        }

        exclusionRect.recycle()

        // Prepare paint
        configurePaint(paint, state)
        canvas.save()
        rectsCollection.forEach { rec ->
            val image = images[random.nextInt(images.size)]
            // Each particle gets its own random opacity between 140 and 230 of 255.
            paint.alpha = random.nextIntInRange(140..230)
            drawImageSource(
                canvas,
                image,
                rec.boundsRect().apply {
                    // Converts virtual units back to pixels: x by width/1000, y by height/1000.
                    top *= backgroundSize.height / 1000
                    left *= backgroundSize.width / 1000
                    right *= backgroundSize.width / 1000
                    bottom *= backgroundSize.height / 1000
                    applyLimit(null)
                },
                paint,
                ImageDrawMode.FIT,
                null
            )
            rec.boundsRect().recycle()
        }

        canvas.restore()
    }
}
