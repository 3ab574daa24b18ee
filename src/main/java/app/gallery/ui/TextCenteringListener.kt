/*
 * Centers a TextView's text once, after a layout, using equal side padding.
 */
package app.gallery.ui

import android.view.View
import android.widget.TextView

class TextCenteringListener : View.OnLayoutChangeListener {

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
        with(view as TextView) {
            // Text width is estimated as textSize per character: a width of 300, a textSize of 40
            // and 5 characters give a padding of 50.
            val characterCountWidth = textSize * text.length
            val padding = ((width - characterCountWidth) / 2).toInt()
            view.setPadding(padding, 0, padding, 0)
        }
    }
}
