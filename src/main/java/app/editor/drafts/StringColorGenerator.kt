/*
 * Turns any value into a stable opaque color derived from its hash code, falling back to white if
 * parsing fails.
 */
package app.editor.drafts

import android.graphics.Color
import android.util.Log

internal class StringColorGenerator : ColorIndexProvider {
    override fun indexOf(randomizer: Any?): Int {
        try {
            // Keeps the low 24 bits as RRGGBB, so hash 0x12ABCDEF becomes "#ABCDEF"; a null value
            // hashes to 0 and gives black.
            val colorHex = java.lang.String.format(
                "#%06X",
                randomizer.hashCode() and 0x00FFFFFF
            )

            return Color.parseColor(colorHex)

        } catch (e: IllegalArgumentException) {
            Log.w("StringColorGenerator", e)
        }
        // Reached only when parseColor throws an IllegalArgumentException.
        return Color.WHITE
    }
}
