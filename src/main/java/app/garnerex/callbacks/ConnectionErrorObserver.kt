/*
 * Observes one-shot events and shows a top toast with the connection error text when an unhandled
 * event holds true.
 */
package app.garnerex.callbacks

import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import app.ui.anim.showTopToast
import com.fenriro.sdk.garnerex.ui.GarneRexBottomSheet
import com.selrevel.R

internal class ConnectionErrorObserver<T>(
    private val sheet: GarneRexBottomSheet
) : Observer<T> {

    override fun onChanged(value: T) {
        // This unchecked cast means T must be a ConsumableEvent or null; any other type throws
        // ClassCastException here.
        val event = value as ConsumableEvent<*>?
        if (event != null) {
            // A null or false content shows nothing.
            if (event.getContentIfNotHandled() as Boolean? == true) {
                // If the sheet has no context, the toast is skipped.
                sheet.context?.let { ctx ->
                    ctx.showTopToast(
                        ctx.getString(
                            R.string.audio_browser_connection_error_toast
                        ),
                        0
                    )
                }
            }
        }
    }
}
