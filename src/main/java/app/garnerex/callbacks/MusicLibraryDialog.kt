/*
 * Subclasses BottomSheetDialog only to tie it to one MusicLibraryBottomSheet and send the system
 * back press to that sheet's static handler. Context and theme pass unchanged to the base dialog.
 */
package app.garnerex.callbacks

import android.content.Context
import com.fenriro.sdk.garnerex.ui.MusicLibraryBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog

class MusicLibraryDialog(
    private val sheet: MusicLibraryBottomSheet,
    context: Context,
    theme: Int
) : BottomSheetDialog(context, theme) {
    /**
     * super.onBackPressed is never called; back goes only to MusicLibraryBottomSheet.handleBackPress.
     */
    override fun onBackPressed() {
        MusicLibraryBottomSheet.handleBackPress(sheet)
    }
}
