/*
 * A bottom sheet dialog that replaces the back key's default dismissal with a
 * MusicLibraryEvent.Expand sent to the sheet's view model.
 */
package app.garnerex.callbacks

import android.content.Context
import com.fenriro.sdk.garnerex.ui.GarneRexBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BrowserBackDialog(
    private val sheet: GarneRexBottomSheet,
    context: Context,
    themeId: Int
) : BottomSheetDialog(context, themeId) {

    /**
     * The super call is skipped, so pressing back never closes this dialog.
     */
    override fun onBackPressed() {
        sheet.viewModel.actionCallback(MusicLibraryEvent.Expand)
    }
}
