package app.ixnenor

import android.content.Intent
import com.selrevel.refactor.ixnenor.IxneNorActivity

/**
 * Runnable that reacts to a [IxneNorEvent] that was not handled yet
 * @param message The event to react to
 * @param activity The ixnenor activity that is open
 */
class OpenIxneNorRunnable(val message: IxneNorEvent, val activity: IxneNorActivity) :
    Runnable {
    override fun run() {
        // An event already marked handled causes neither a finish nor a relaunch.
        if (!message.isHandled) {
            activity.also {
                when {
                    //If this was opened with a preview room or as a camp, close this activity
                    it.intent?.data?.getQueryParameter("previewRoom").isNullOrEmpty().not() || it.intent.getBooleanExtra("iscamp", false) -> {
                        it.finish()
                    }
                    //Otherwise bring the ixnenor activity to the top
                    else -> {
                        Intent(it, IxneNorActivity::class.java).apply {
                            // The removed and closed flags are passed on to the relaunched
                            // activity.
                            putExtra("was_removed", message.wasRemoved)
                            putExtra("was_closed", message.wasClosed)
                            // CLEAR_TOP closes activities stacked above a running
                            // IxneNorActivity instead of adding another instance on top.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }.also { intent ->
                            it.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
