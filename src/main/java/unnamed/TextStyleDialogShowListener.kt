package unnamed

import android.content.DialogInterface
import android.view.View
import com.fenriro.sdk.veui.ui.textstyle.TextStyleBottomSheet
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Once the text style sheet shows, it stays open at its full height: it can't be dragged away, and
 * taps beside it (they go on to the editor below) don't close it.
 */
internal class TextStyleDialogShowListener(
    private val dialog: TextStyleDialog,
    @Suppress("UNUSED_PARAMETER") sheet: TextStyleBottomSheet,
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        val view = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(view).apply {
            isHideable = false
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
        dialog.setCanceledOnTouchOutside(false)
    }
}
