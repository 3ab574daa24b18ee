package app.gallery.ui

import android.view.View

/**
 * Keeps the albums list hidden above its container: once laid out, it is shifted up by its own
 * height, and the listener removes itself.
 */
internal class AlbumsLayoutListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        view.translationY = view.measuredHeight.toFloat() * -1f
    }
}
