/*
 * Draws one error message as small white 12sp text on a rounded red background; the caller decides
 * where it sits and when it shows.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevel.R

/** The error bubble under an input field (SelrevelInputFieldComposable's popup): the message in white on red. */
@Composable
fun ErrorMessage(errorText: String) {
    // The background comes before the padding, so the red shape spans the 8dp inset around the
    // text and not only the glyphs.
    Text(
        text = errorText,
        color = Color.White,
        fontSize = 12.sp,
        modifier = Modifier
            .background(colorResource(id = R.color.color_alert_red), RoundedCornerShape(8.dp))
            .padding(8.dp)
    )
}
