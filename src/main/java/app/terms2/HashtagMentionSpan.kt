/*
 * Clickable span for a regex match. A leading '#' sends the text without its prefix to
 * onHashtagClick, and '@' sends it to onMentionClick; any other first character is ignored. The
 * span is drawn in the given color with no underline.
 */
package app.terms2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class HashtagMentionSpan(
  private val source: MatchResult,
  private val onHashtagClick: ((String) -> Unit)?,
  private val onMentionClick: ((String) -> Unit)?,
  private val color: Int
) : ClickableSpan() {
  override fun onClick(widget: View) {
    when (source.value.first()) {
      '#' ->
        onHashtagClick?.invoke(source.value.substring(1))

      '@' ->
        onMentionClick?.invoke(source.value.substring(1))
    }
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.color = color
    ds.isUnderlineText = false
  }
}
