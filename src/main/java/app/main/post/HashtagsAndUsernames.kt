package app.main.post

import android.text.SpannableString
import android.text.Spanned
import app.terms2.HashtagMentionSpan

private val hashtagOrUsername = Regex("[#@]\\w+")

/**
 * The text with every #hashtag and @username drawn in color and clickable; a tap passes the word
 * without its prefix to onHashtagClick or onMentionClick. The view needs LinkMovementMethod.
 */
fun getTextWithHashtagsAndUsernames(
    text: String,
    color: Int,
    onHashtagClick: ((String) -> Unit)?,
    onMentionClick: ((String) -> Unit)?
): SpannableString {
    val spannable = SpannableString(text)
    for (match in hashtagOrUsername.findAll(text)) {
        spannable.setSpan(
            HashtagMentionSpan(match, onHashtagClick, onMentionClick, color),
            match.range.first,
            match.range.last + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}
