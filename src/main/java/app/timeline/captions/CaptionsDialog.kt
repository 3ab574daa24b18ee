package app.timeline.captions

import android.content.Context
import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet
import t.q.a.g.h.d

internal class CaptionsDialog(
    private val sheet: CaptionsBottomSheet,
    context: Context,
    theme: Int,
) : d(context, theme) {

    /**
     * Back is handed to the sheet's k5; the superclass handler is never called.
     */
    override fun onBackPressed() {
        sheet.k5()
    }
}
