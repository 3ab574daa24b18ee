/*
 * Sends clicks to the optional callback with the URLSpan's url; URLSpan's own click handling is
 * not used.
 */
package app.terms2

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class UrlClickSpan(
  private val onUrlClick: ((String) -> Unit)?,
  private val span: URLSpan
) : ClickableSpan() {
  override fun onClick(widget: View) {
    onUrlClick?.invoke(span.url)
  }
}
