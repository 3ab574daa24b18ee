/*
 * A clickable span for one word in a message that hands the word, as a URL, to the adapter's
 * listener and underlines it.
 */
package app.chat.listeners

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.selrevel.chat.conversation.ChatAdapter

class LinkClickSpan(
    private val adapter: ChatAdapter,
    private val word: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        adapter.listener.openLink(
            if (!word.startsWith("https://") && !word.startsWith("http://"))
                "https://$word"
            else
                word
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super is not called, so the span adds only an underline and leaves the text colour
        // alone.
        ds.isUnderlineText = true
    }
}
