/*
 * Shows text as a short toast in the given context.
 */
package vendor.sdk.modules.core.ui.ext

import android.content.Context
import android.widget.Toast

fun showToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
