/*
 * Creates a view for a context, or returns null.
 */
package app.media.util

import android.content.Context
import android.view.View

interface ViewProvider {
    fun createView(context: Context): View?
}
