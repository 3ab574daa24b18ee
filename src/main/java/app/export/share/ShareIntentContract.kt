/*
 * An activity result contract that builds a share intent for an MP4 video from a ShareInput and
 * ignores whatever result comes back.
 */
package app.export.share

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ShareIntentContract : ActivityResultContract<ShareInput, Unit>() {
    override fun createIntent(context: Context, input: ShareInput): Intent {
        val intent = Intent()
        intent.action = input.action
        input.appId?.let {
            intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", it)
        }
        intent.setDataAndType(input.dataUri, "video/mp4")
        // Assigning flags replaces any set earlier, so the receiving app is granted only read
        // permission on dataUri.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        return intent
    }

    /**
     * Returns Unit for every result code, so callers learn only that the share activity has
     * returned.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
