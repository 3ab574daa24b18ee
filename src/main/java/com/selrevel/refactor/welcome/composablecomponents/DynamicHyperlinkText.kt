/*
 * Renders HTML text as Compose text whose links open in a browser when tapped. The HTML is parsed
 * into a spanned string, then rebuilt as an annotated string in which each link range carries a
 * URL annotation and the link style, and Text displays it. The layout from each text layout pass
 * is kept so that a tap offset can be turned into a character position and matched to the
 * annotation there.
 */
package com.selrevel.refactor.welcome.composablecomponents

import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.core.net.toUri

@Composable
fun DynamicHyperlinkText(
    htmlText: String,
    textStyle: TextStyle,
    linkStyle: SpanStyle = SpanStyle(),
    source: String
) {
    val context = LocalContext.current

    val annotatedString = buildAnnotatedString {
        // The overload that takes a mode flag exists only on API 24 and later; older devices use
        // the one-argument form.
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(htmlText)
        }

        val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
        val styleSpans = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
        // lastIndex marks the end of the text already copied; text between links is copied as
        // plain strings, so HTML styles outside links are not kept.
        var lastIndex = 0

        urlSpans.forEach { urlSpan ->
            val start = spanned.getSpanStart(urlSpan)
            val end = spanned.getSpanEnd(urlSpan)
            val url = urlSpan.url

            // A link counts as bold when a bold style span starts where the link starts
            val isBold = styleSpans.any { span ->
                val spanStart = spanned.getSpanStart(span)
                spanStart == start && span.style == android.graphics.Typeface.BOLD
            }

            // For example, "Read <a href='x'>Terms</a> now" copies "Read " here, "Terms" with the
            // URL annotation below, and " now" after the loop.
            append(spanned.subSequence(lastIndex, start).toString())

            pushStringAnnotation(tag = "URL", annotation = url)

            val style = if (isBold) {
                linkStyle.merge(SpanStyle(fontWeight = FontWeight.Bold))
            } else {
                linkStyle
            }
            withStyle(style = style) {
                append(spanned.subSequence(start, end).toString())
            }

            pop()

            lastIndex = end
        }

        if (lastIndex < spanned.length) {
            append(spanned.subSequence(lastIndex, spanned.length).toString())
        }
    }

    // Set by onTextLayout; a tap before the first layout pass is ignored.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    Text(
        text = annotatedString,
        modifier = Modifier.pointerInput(annotatedString) {
            detectTapGestures { offset ->
                layoutResult?.let { layout ->
                    val position = layout.getOffsetForPosition(offset)
                    // Only the first annotation covering the tapped character is checked.
                    annotatedString.getStringAnnotations(position, position)
                        .firstOrNull()?.let { annotation ->
                            if (annotation.tag == "URL") {
                                // Links without a scheme are opened over https
                                val urlWithScheme = if (!annotation.item.contains("://")) {
                                    "https://${annotation.item}"
                                } else {
                                    annotation.item
                                }
                                val intent = Intent(Intent.ACTION_VIEW, urlWithScheme.toUri())
                                // A start failure, such as no app being able to handle the link,
                                // is swallowed, so the tap does nothing.
                                runCatching { context.startActivity(intent) }
                            }
                        }
                }
            }
        },
        style = textStyle,
        onTextLayout = { layoutResult = it }
    )
}
