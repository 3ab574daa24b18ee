package app.timeline.captions

import android.content.Context
import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class CaptionsDialog(
    private val sheet: CaptionsBottomSheet,
    context: Context,
    theme: Int,
) : BottomSheetDialog(context, theme) {

    /**
     * Back is handed to the sheet's handleBackAction; the superclass handler is never called.
     */
    override fun onBackPressed() {
        sheet.handleBackAction()
    }
}
