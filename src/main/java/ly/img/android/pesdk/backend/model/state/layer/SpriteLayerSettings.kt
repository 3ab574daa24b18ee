/*
 * Stores a sprite layer's placement, colour adjustments, mirroring and time window, and turns the
 * colour values into one ColorMatrix. The solid and colorize colour setters and onSaveState mark
 * the matrix dirty. getUpdatedColorMatrix rebuilds it once per mark and then raises the colour
 * filter flag. Every flag goes through setFlagAndDependent, which also raises the alternate flag
 * that the subclass supplies.
 */
package ly.img.android.pesdk.backend.model.state.layer

import android.graphics.Color
import android.graphics.ColorMatrix
import android.os.Parcel
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import app.media.util2.TimeUtils2
import java.util.concurrent.atomic.AtomicBoolean

abstract class SpriteLayerSettings(parcel: Parcel? = null) : AbsLayerSettings(parcel) {
    // Placement related values
    var normalizedXValue by ManagedValue(0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    /**
     * Both coordinates start at 0.5.
     */
    var normalizedYValue by ManagedValue(0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)

    /**
     * The rotation in degree
     */
    var rotationValue by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)

    private var hasInitialPosition by ManagedValue(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, false, arrayOf(), null, null, null, null)

    // Color related values
    private var solidColorValue by ManagedValue(Color.TRANSPARENT, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    var solidColor: Int
        get() = solidColorValue
        set(value) {
            solidColorValue = value
            markColorMatrixDirty()
            setFlagAndDependent("SpriteLayer.SOLID_COLOR")
        }
    private var colorizeColorValue by ManagedValue(Color.TRANSPARENT, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    var colorizeColor: Int
        get() = colorizeColorValue
        set(value) {
            colorizeColorValue = value
            markColorMatrixDirty()
            setFlagAndDependent("SpriteLayer.COLORIZE_COLOR")
        }
    /**
     * This starts true, so the first call to getUpdatedColorMatrix builds the matrix.
     */
    internal val colorMatrixDirty = AtomicBoolean(true)
    private var colorMatrixValue: ColorMatrix by ManagedValue(ColorMatrix(), null, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    private var opacityValue by ManagedValue(1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    private var contrastValue by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    private var brightnessValue by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    private var saturationValue by ManagedValue(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)

    private var horizontalMirrored by ManagedValue(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)


    var startTimeInNano by ManagedValue(
            0L,
            Long::class.javaObjectType,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf("SpriteLayer.START_TIME"), null, null, null, null
    )
    /**
     * The default of -1 makes getEndTimeInNano return Long.MAX_VALUE / 2.
     */
    private var endTimeInNanoValue by ManagedValue(
            -1L,
            Long::class.javaObjectType,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf("SpriteLayer.END_TIME"), null, null, null, null
    )

    internal fun markColorMatrixDirty() {
        colorMatrixDirty.set(true)
    }

    /**
     * Returns the color matrix, rebuilt from the color related values
     * if it was marked dirty since the last call.
     */
    @Synchronized
    fun getUpdatedColorMatrix(): ColorMatrix {
        // compareAndSet clears the mark before the rebuild, so only one caller rebuilds per mark.
        // A mark set during a rebuild causes another rebuild on the next call.
        if (colorMatrixDirty.compareAndSet(true, false)) {
            // The matrix is reset to identity, then every step is chained onto it.
            colorMatrixValue.reset()

            // A solid colour takes precedence, and the colorize colour is used only when the solid
            // colour is transparent.
            if (solidColor != Color.TRANSPARENT) {
                // The channels stay in the 0..255 range because the fifth column is an added
                // offset. For 0xFF336699, every pixel becomes RGB 51, 102, 153, and its alpha is
                // kept, multiplied by 1.
                val r = Color.red(solidColor).toFloat()
                val g = Color.green(solidColor).toFloat()
                val b = Color.blue(solidColor).toFloat()
                val alpha = Color.alpha(solidColor) / 255f
                colorMatrixValue.postConcat(ColorMatrix().apply {
                    setSaturation(0f)
                    postConcat(
                        ColorMatrix(
                            floatArrayOf(
                                0f, 0f, 0f, 0f, r,
                                0f, 0f, 0f, 0f, g,
                                0f, 0f, 0f, 0f, b,
                                0f, 0f, 0f, alpha, 0f
                            )
                        )
                    )
                })
            } else if (colorizeColor != Color.TRANSPARENT) {
                // Here the channels are scaled to 0..1 and multiply the grey value. For
                // 0xFFFF0000, a grey level v becomes (v, 0, 0).
                val r = Color.red(colorizeColor) / 255f
                val g = Color.green(colorizeColor) / 255f
                val b = Color.blue(colorizeColor) / 255f
                val alpha = Color.alpha(colorizeColor) / 255f
                colorMatrixValue.postConcat(ColorMatrix().apply {
                    setSaturation(0f)
                    postConcat(
                        ColorMatrix(
                            floatArrayOf(
                                r, 0f, 0f, 0f, 0f,
                                0f, g, 0f, 0f, 0f,
                                0f, 0f, b, 0f, 0f,
                                0f, 0f, 0f, alpha, 0f
                            )
                        )
                    )
                })
            }

            // The saturation is shifted by one, so a value of 0 gives setSaturation(1), which
            // leaves colours unchanged. The steps run in this order: saturation, contrast,
            // brightness, opacity.
            colorMatrixValue.postConcat(ColorMatrix().apply { setSaturation(saturationValue + 1f) })
            colorMatrixValue.postConcat(TimeUtils2.contrastMatrix(contrastValue))
            colorMatrixValue.postConcat(TimeUtils2.brightnessMatrix(brightnessValue))
            colorMatrixValue.postConcat(TimeUtils2.alphaMatrix(opacityValue))
            // The flag is raised only when the matrix was actually rebuilt.
            setFlagAndDependent("SpriteLayer.COLOR_FILTER")
        }
        return colorMatrixValue
    }

    /**
     * Returning the same string as the argument means no extra flag is set.
     */
    abstract fun getAlternateFlag(to: String): String

    internal fun setFlagAndDependent(to: String) {
        // The flag is set with notifyNow false. The alternate is set only when it differs, so the
        // same flag is never set twice.
        notifyChanged(to, false)
        val alternate = getAlternateFlag(to)
        if (alternate != to) {
            notifyChanged(alternate, false)
        }
    }

    /**
     * Returns the end time in nano seconds, or Long.MAX_VALUE / 2 if no end time is set
     */
    fun getEndTimeInNano() = endTimeInNanoValue.takeIf { it > 0 } ?: Long.MAX_VALUE / 2


    /**
     * Sets the end time in nano seconds
     */
    fun setEndTimeInNano(value: Long) {
        // A value of 0 or less reads back as Long.MAX_VALUE / 2 through getEndTimeInNano.
        endTimeInNanoValue = value
    }

    private fun flipHorizontal() {
        horizontalMirrored = !horizontalMirrored
        setFlagAndDependent("SpriteLayer.FLIP_HORIZONTAL")
        // A flip also marks the placement as invalid.
        setFlagAndDependent("SpriteLayer.PLACEMENT_INVALID")
    }

    private fun flipVertical() {
        // A vertical flip is a 180 degree turn plus a horizontal mirror. For example, 270 becomes
        // 90 and -90 becomes 90.
        rotationValue = (rotationValue + 180) % 360
        horizontalMirrored = !horizontalMirrored
        setFlagAndDependent("SpriteLayer.FLIP_VERTICAL")
        setFlagAndDependent("SpriteLayer.PLACEMENT_INVALID")
    }

    override fun onSaveState(saveState: Settings.SaveState) {
        super.onSaveState(saveState)
        // After saving, the matrix is marked dirty, so the next read rebuilds it from the current
        // values.
        markColorMatrixDirty()
    }
}
