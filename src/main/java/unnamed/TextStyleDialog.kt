package unnamed

import android.content.Context
import com.fenriro.sdk.veui.ui.textstyle.TextStyleBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The text style sheet's dialog: back closes the sheet, as its close button does.
 */
internal class TextStyleDialog(
    private val sheet: TextStyleBottomSheet,
    context: Context,
    theme: Int,
) : BottomSheetDialog(context, theme) {

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        sheet.dismiss()
    }
}
