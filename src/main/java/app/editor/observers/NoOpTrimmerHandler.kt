/*
 * A ViewProvider whose createView always returns null, so it never creates a view.
 */
package app.editor.observers

import android.content.Context
import android.view.View
import app.media.util.ViewProvider

class NoOpTrimmerHandler : ViewProvider {
    override fun createView(context: Context): View? {
        return null
    }
}
