/*
 * A slide that draws itself into a given texture and reports its source size.
 */
package app.render.slide

import android.util.Size
import java.io.IOException

interface Slide2 {
    @Throws(IOException::class)
    fun render(
        textureId: Int, scaler: Scaler
    ): Size
}
