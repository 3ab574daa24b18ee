/*
 * Parcelable position, size, scale and rotation of an object effect, plus shared scale limits.
 * adjustForEffect resizes an effect in proportion to a change in its frame and centres it in the
 * new frame.
 */
package com.fenriro.sdk.veui.domain

import android.os.Parcelable
import androidx.annotation.Keep
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ObjectEffectCoordinatesParams(
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
    val scale: Float = 0f,
    val rotation: Float = ROTATION_DEFAULT,
) : Parcelable {
    companion object {
        const val UNSPECIFIED_COORDINATE: Float = -1f
        const val ROTATION_DEFAULT: Float = 0f
        const val SCALE_FACTOR_DEFAULT: Float = 1f
        const val SCALE_FACTOR_WIDTH: Float = 0.8f
        const val SCALE_FACTOR_MAX: Float = SCALE_FACTOR_DEFAULT * 10f
        const val SCALE_FACTOR_MIN: Float = SCALE_FACTOR_DEFAULT * 0.2f
        const val SCALE_FACTOR_WIDTH_INDENT: Float = 0.1f
        const val SCALE_FACTOR_TEXT_MIN: Float = 0.05f
        const val SCALE_FACTOR_TEXT_MAX: Float = 4.0f

        @Suppress("MagicNumber")
        fun adjustForEffect(
            effect: ObjectEffect,
            previousCoordinatesParams: ObjectEffectCoordinatesParams,
            newCoordinatesParams: ObjectEffectCoordinatesParams,
        ): ObjectEffectCoordinatesParams {
            // Only the width ratio is used, so the effect keeps its aspect ratio. For example,
            // with a previous width of 100, a new box at x=10, y=0 sized 200×100, and an effect
            // sized 30×20: the factor is 2 and the size becomes 60×40. Then x = 10+(200−60)/2 = 80
            // and y = 0+(100−40)/2 = 30, while scale and rotation come from the new params.
            val widthFactor =
                newCoordinatesParams.width / previousCoordinatesParams.width

            val newEffectWidth = effect.coordinatesParams.width * widthFactor
            val newEffectHeight = effect.coordinatesParams.height * widthFactor

            return newCoordinatesParams.copy(
                x = newCoordinatesParams.x + (newCoordinatesParams.width - newEffectWidth) / 2f,
                y = newCoordinatesParams.y + (newCoordinatesParams.height - newEffectHeight) / 2f,
                width = newEffectWidth,
                height = newEffectHeight,
            )
        }
    }
}
