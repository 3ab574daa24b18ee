/*
 * Holds an Android packed ARGB color int and converts it to and from a list of channel fractions
 * between 0.0 and 1.0. parseRaw reads a 3-item RGB or 4-item RGBA list into value. On a wrong size
 * or a thrown error it logs and leaves value unchanged. writeRaw always emits four floats in R, G,
 * B, A order. Equality and hashing compare the packed int alone.
 */
package ly.img.android.serializer._3.type

import android.graphics.Color
import android.util.Log
import kotlin.math.roundToInt

class IMGLYJsonColor(var value: Int = Color.TRANSPARENT) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IMGLYJsonColor

        return value == other.value
    }

    override fun hashCode(): Int {
        return value
    }

    /**
     * Input that is not a List is ignored, and value stays as it was.
     */
    fun parseRaw(obj: Any?) {
        if (obj is List<*>) {
            fun Any?.toColorComponent(): Int {
                val raw = when (this) {
                    is Double -> this
                    is Float -> toDouble()
                    is Int -> toDouble()
                    else -> null
                }

                // Each part is scaled and rounded, so 0.5 gives 127.5, which rounds to 128. A part
                // that is out of range or not numeric is logged and becomes 255 instead of failing
                // the whole color.
                return if (raw != null && raw >= 0.0 && raw <= 1.0) {
                    (raw * 255).roundToInt()
                } else {
                    Log.e("IMGLY", "can't read color, value parts must be in range 0.0 - 1.0 $obj")
                    255
                }
            }

            value = try {
                when (obj.size) {
                    3 -> Color.argb(
                        255,
                        obj[0].toColorComponent(),
                        obj[1].toColorComponent(),
                        obj[2].toColorComponent()
                    )
                    // Alpha is the fourth list item but the first argb argument, so [1, 0, 0, 0.5]
                    // gives red at alpha 128.
                    4 -> Color.argb(
                        obj[3].toColorComponent(),
                        obj[0].toColorComponent(),
                        obj[1].toColorComponent(),
                        obj[2].toColorComponent()
                    )
                    else -> {
                        Log.e(
                            "ConfigLoader",
                            "Color array must have 3 value for RGB or 4 values for RGBA, but the value is $obj"
                        )
                        // Keeps the previous color when the list length is neither 3 nor 4.
                        value
                    }
                }
            } catch (e: Exception) {
                Log.e("ConfigLoader", "can't parse color value $obj")
                value
            }
        }
    }

    /**
     * Alpha goes last here, matching the RGBA order that parseRaw reads, so the output can be fed
     * back into parseRaw.
     */
    fun writeRaw(): Any {
        return listOf(
            Color.red(value) / 255f,
            Color.green(value) / 255f,
            Color.blue(value) / 255f,
            Color.alpha(value) / 255f
        )
    }

    override fun toString(): String {
        return "IMGLYJsonColor(value=$value)"
    }
}
