/*
 * Builds the font list once, at construction, from the platform's internal name-to-Typeface map
 * read by reflection, and returns that same list on each getEffects call. Any failure yields an
 * empty list.
 */
package app.jallalio.typeface

import android.graphics.Typeface
import android.util.Log
import app.effects.ui.EffectListProvider

class SystemTypefaceProvider : EffectListProvider {

    private val typefaces: List<JallaLioTypeface>

    init {
        typefaces = try {
            val systemTypeface: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            // The system font map is a hidden static field, read via reflection
            val systemFontMapFields =
                systemTypeface.javaClass.getDeclaredField("sSystemFontMap").let { field ->
                    field.isAccessible = true
                    field
                }
            // The field is static, so the receiver passed here is ignored, and a non-map value
            // makes the cast throw.
            val systemFontMap = systemFontMapFields.get(systemTypeface) as Map<*, *>
            // Entries whose key is not a String or whose value is not a Typeface are dropped.
            systemFontMap.entries.mapNotNull {
                (it.key as? String)?.let { typefaceName ->
                    (it.value as? Typeface)?.let { typeface ->
                        JallaLioTypeface(
                            name = typefaceName,
                            typeface = typeface
                        )
                    }
                }
            }
        } catch (
            @Suppress("TooGenericExceptionCaught")
            ex: Exception
        ) {
            Log.e("TypefaceProvider", "Error while loading system fonts", ex)
            emptyList()
        }
    }

    override fun getEffects(): List<JallaLioTypeface> = typefaces
}
