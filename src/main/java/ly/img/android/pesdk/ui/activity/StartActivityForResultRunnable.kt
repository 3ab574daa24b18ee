package ly.img.android.pesdk.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import java.util.concurrent.atomic.AtomicInteger
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Starts [intent] for a result from the editor [activity] and keeps [callback] under the request
 * code, so the editor's onActivityResult hands the picked data to it. When no app can take the
 * intent the callback is dropped again and the ActivityNotFoundException goes to the caller.
 */
class StartActivityForResultRunnable(
    private val activity: ImgLyActivity,
    private val callback: ImgLyActivity.ActivityResultCallback,
    private val intent: Intent
) : ThreadUtils.MainThreadRunnable() {

    override fun run() {
        val requestCode = nextRequestCode.getAndIncrement() and 0xFFFF
        activity.activityResultCallbacks[requestCode] = callback
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            activity.activityResultCallbacks.remove(requestCode)
            throw e
        }
    }

    companion object {
        private val nextRequestCode = AtomicInteger(0x7100)
    }
}
