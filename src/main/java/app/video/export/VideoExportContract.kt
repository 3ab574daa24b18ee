/*
 * Adapts the launch of an export screen to the activity result API. The caller's intent is
 * launched unchanged, and the returned result code and extra become an export result.
 */
package app.video.export

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.fenriro.sdk.export.data.ExportResult

class VideoExportContract : ActivityResultContract<Intent?, ExportResult?>() {

    override fun createIntent(context: Context, intent: Intent?): Intent {
        // A null input throws IllegalStateException, so the caller must supply a ready intent.
        checkNotNull(intent) { "Can not create Intent to create video" }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ExportResult? {
        // Any code other than RESULT_OK, including cancellation, maps to Idle. Under RESULT_OK, a
        // missing or non-Success extra yields null.
        return when {
            resultCode == RESULT_OK -> {
                val result = intent?.getParcelableExtra<ExportResult.Success>("EXTRA_EXPORTED_SUCCESS")
                if (result is ExportResult.Success) {
                    result
                } else {
                    null
                }
            }
            else -> {
                ExportResult.Idle
            }
        }
    }
}
