/*
 * Interface through which stream controllers ask the hosting screen for context, navigation,
 * messages, toasts and an activity launcher.
 */
package app.stream.control

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface StreamScreenControls {
    val context: Context
    fun openUrl(url: String)
    fun showMessage(message: Int)
    fun showError(message: Int)
    fun finishScreen()
    fun showToast(text: Int)
    fun setActivityLauncher(launcher: ActivityResultLauncher<Intent>)
}
