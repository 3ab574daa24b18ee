/*
 * A Glide bitmap transformation that turns any image into a fixed-size padded tile. The disk cache
 * key encodes every drawing parameter.
 */
package com.selrevel.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Draws the image inset by padding on a square of the given size filled with the background
 * color, with the given corner radius (0 keeps square corners).
 */
class GlideFixer(
    private val context: Context,
    private val size: Int,
    private val padding: Int,
    private val backgroundColor: String,
    private val cornerRadius: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output size comes only from size; outWidth and outHeight are ignored.
        val output = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val bounds = RectF(0f, 0f, size.toFloat(), size.toFloat())
        // The clip is set before any drawing, so both the fill and the image are cut to the
        // rounded square.
        canvas.clipPath(Path().apply { addRoundRect(bounds, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW) })
        // A color string that Color.parseColor cannot read throws IllegalArgumentException here.
        canvas.drawColor(Color.parseColor(backgroundColor))
        // The inset works on every side: with size 100 and padding 10, the image fills the rect
        // from 10 to 90, an area of 80 by 80, and is stretched to it without keeping its aspect
        // ratio.
        bounds.inset(padding.toFloat(), padding.toFloat())
        canvas.drawBitmap(toTransform, null, bounds, Paint(Paint.FILTER_BITMAP_FLAG))
        return output
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The dots keep the values apart, so size 1 with padding 23 and size 12 with padding 3
        // give different keys.
        messageDigest.update("GlideFixer$size.$padding.$backgroundColor.$cornerRadius".toByteArray())
    }
}
