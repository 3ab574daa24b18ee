package app.music.library.observers

import android.content.Context
import app.ui.bottomsheet.ShareBottomSheetDialog

class BackDismissDialog(
    context: Context,
    theme: Int
) : ShareBottomSheetDialog(context, theme) {
    /**
     * Back always dismisses the sheet, without calling the superclass handler.
     */
    override fun onBackPressed() {
        dismiss()
    }
}
