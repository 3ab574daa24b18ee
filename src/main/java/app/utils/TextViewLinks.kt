package app.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/**
 * Routes taps on a text view's links to the caller instead of the browser.
 */
object TextViewLinks {

    /**
     * Replaces each URL span of the view's current text with one that hands its URL to [onClick].
     * Text set later keeps its own spans.
     */
    @JvmStatic
    fun setOnLinkClickListener(textView: TextView, onClick: (String) -> Unit) {
        val text = SpannableString(textView.text)
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(span.url)
            }, start, end, if (flags == 0) Spanned.SPAN_EXCLUSIVE_EXCLUSIVE else flags)
        }
        textView.text = text
    }
}
