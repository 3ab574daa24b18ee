/*
 * Show listener that expands a bottom sheet's peek height to its content once shown.
 */
package app.share.sheet

import android.content.DialogInterface
import android.view.View
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialog

object ShareContentShowListener : DialogInterface.OnShowListener {

    // Uses the full height of the sheet content as peek height
    override fun onShow(dialog: DialogInterface) {
        // Any non bottom sheet dialog throws ClassCastException here.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.findViewById<View>(R.id.rootActionSheet)?.let { bottomSheet ->
            bottomSheetDialog.behavior.peekHeight = bottomSheet.height
            // Relayout applies the peek height; nothing happens when the view is absent.
            bottomSheet.parent.parent.requestLayout()
        }
    }
}
