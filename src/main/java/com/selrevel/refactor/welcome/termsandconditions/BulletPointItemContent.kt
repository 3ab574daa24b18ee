/*
 * Renders the bullet point at an index as one full-width, 14sp Text. The Text is built from an
 * annotated string with two spans that share textColor: the title span is bold and the description
 * span uses normal weight.
 */
package com.selrevel.refactor.welcome.termsandconditions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.BulletsPoint
import unnamed.textColor

/** Shows one bullet point: its title in a heavier weight, followed by its description. */
class BulletPointItemContent(private val bulletPoints: List<BulletsPoint>) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The list is indexed directly, so the index must lie within bulletPoints or this throws.
        val bulletPoint = bulletPoints[index]
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = textColor, fontWeight = FontWeight.Bold)) {
                    // The appended space keeps the bold title from running into the description.
                    // For example, title "Data" and description "is stored" render as "Data is
                    // stored".
                    append(bulletPoint.title + " ")
                }
                withStyle(SpanStyle(color = textColor)) {
                    append(bulletPoint.description)
                }
            },
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
