/*
 * Produces the blur mask bitmap for a serialized blur effect, preferring the image stored at its
 * URI and falling back to drawing a shape at the current preview size.
 */
package com.fenriro.sdk.veui.ui.editor

import android.graphics.Bitmap
import android.util.Log
import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import shared.video.sdk.ui.createBlurMaskBitmap

// Loads the stored blur mask; if that fails, draws the mask from the shape and coordinates
internal suspend fun blurMaskBitmapCoroutine(
    viewModel: EditorViewModel,
    params: SerializableObjectEffectParams.BlurEffectParams,
): Bitmap? {
    return try {
        viewModel.mBitmapLoader.load(params.bitmapUri)
    } catch (e: Exception) {
        Log.w("EditorViewModel", e)
        val bitmapType = params.type
        val isRectangle = ObjectEffect.BlurEffect.ShapeType.isRectangle(bitmapType)
        val isOval = ObjectEffect.BlurEffect.ShapeType.isOval(bitmapType)
        // Only rectangle and oval types can be redrawn; any other type makes the whole function
        // return null instead of a bitmap.
        val bitmapShapeType = when {
            isRectangle -> ObjectEffect.BlurEffect.ShapeType.Rectangle
            isOval -> ObjectEffect.BlurEffect.ShapeType.Oval
            else -> return null
        }
        // The fallback mask takes the current preview's width and height.
        val previewWidth = viewModel.currentPreview().width
        val previewHeight = viewModel.currentPreview().height
        createBlurMaskBitmap(
            previewWidth,
            previewHeight,
            params.coordinatesParams,
            bitmapShapeType
        )
    }
}
