package app.terms

import android.text.style.ClickableSpan
import android.view.View

class NoOpClickableSpan() : ClickableSpan() {
    /**
     * Keeps ClickableSpan's link styling while a tap does nothing.
     */
    override fun onClick(widget: View) {
        // No need to do anything
    }
}
