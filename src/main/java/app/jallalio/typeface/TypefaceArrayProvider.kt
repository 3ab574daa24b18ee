/*
 * Loads fonts listed in an array resource, where each item points to a nested array that holds a
 * font name and a font resource. Items that are missing, unnamed or fail to load are skipped, and
 * a missing outer array gives an empty list built once at construction.
 */
package app.jallalio.typeface

import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.annotation.ArrayRes
import androidx.core.content.res.ResourcesCompat
import app.effects.ui.EffectListProvider

class TypefaceArrayProvider(
    @ArrayRes fontsArrayResId: Int,
    context: Context
) : EffectListProvider {
    private val typefaces: List<JallaLioTypeface>

    init {
        typefaces = try {
            val fontsArray = context.resources.obtainTypedArray(fontsArrayResId)
            val result = ArrayList<JallaLioTypeface>()
            for (index in 0 until fontsArray.length()) {
                // An item that is not a resource gives 0, which makes obtainTypedArray throw, so
                // the inner catch skips that item.
                val typefaceResId = fontsArray.getResourceId(index, 0)
                // Each entry is an array of [font name, font resource id]
                val typeface = try {
                    val typefaceArray = context.resources.obtainTypedArray(typefaceResId)
                    try {
                        val name = typefaceArray.getString(0)
                        // Without a name, the font is not loaded at all.
                        val font = if (name != null) {
                            ResourcesCompat.getFont(context, typefaceArray.getResourceId(1, 0))
                        } else {
                            null
                        }
                        if (name != null && font != null) JallaLioTypeface(name, font) else null
                    } finally {
                        // Recycles the nested array even when reading it throws.
                        typefaceArray.recycle()
                    }
                } catch (e: Resources.NotFoundException) {
                    Log.w("TypefaceExtractor", "Font name or typeface resource id not found")
                    null
                }
                if (typeface != null) {
                    result.add(typeface)
                }
            }
            fontsArray.recycle()
            result
        } catch (e: Resources.NotFoundException) {
            Log.w("TypefaceExtractor", "font resources array id not found")
            emptyList()
        }
    }

    override fun getEffects(): List<JallaLioTypeface> = typefaces
}
