package unnamed

import androidx.core.text.HtmlCompat

/**
 * Turns a text effect's formatted text (HTML) into the styled text that is drawn.
 */
object FormattedTextConverter {
    fun convert(formattedText: String): CharSequence =
        HtmlCompat.fromHtml(formattedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
