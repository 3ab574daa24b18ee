package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The welcome flow's message dialog (the forgot-password result): a title, a text, a confirm button and, when
 * [dismissText] is given, a dismiss button.
 */
@Composable
fun ForgotPasswordDialog(
    title: String,
    description: String,
    confirmText: String,
    dismissText: String?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(text = confirmText) }
        },
        dismissButton = dismissText?.let { text ->
            { TextButton(onClick = onDismiss) { Text(text = text) } }
        },
        title = { Text(text = title) },
        text = { Text(text = description) }
    )
}
