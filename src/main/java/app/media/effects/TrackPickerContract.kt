/*
 * An activity result contract that launches a caller-built Intent unchanged and returns the picked
 * TrackData.
 */
package app.media.effects

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.fenriro.sdk.core.data.TrackData

class TrackPickerContract : ActivityResultContract<Intent, TrackData?>() {

    /**
     * Cancelled or failed results, and a missing Intent, all give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): TrackData? = when (resultCode) {
        Activity.RESULT_OK -> intent?.getParcelableExtra("EXTRA_RESULT_TRACK_DATA")
        else -> null
    }

    override fun createIntent(context: Context, input: Intent): Intent = input
}
