package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The welcome flow's full-width action button (log in's and sign up's Next): while [isLoading] it shows a spinner
 * in place of its text and takes no clicks.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(50.dp),
        enabled = enabled && !isLoading
    ) {
        if (isLoading) {
            // a turning arc: material3 1.1.2's indeterminate indicator calls an animation-core 1.5 method that
            // Compose 1.6.0 no longer has (NoSuchMethodError)
            val angle = rememberInfiniteTransition(label = "spinner").animateFloat(
                initialValue = 0f, targetValue = 360f,
                animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)), label = "angle"
            )
            CircularProgressIndicator(
                progress = 0.75f, modifier = Modifier.size(24.dp).rotate(angle.value), color = Color.White, strokeWidth = 2.dp
            )
        } else {
            Text(text = text, fontSize = 16.sp)
        }
    }
}
