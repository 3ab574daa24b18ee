/*
 * When a bottom sheet dialog opens, sets its peek height to the height of its rootActionSheet view
 * so that content shows without dragging.
 */
package app.common.actionsheet

import android.content.DialogInterface
import android.view.View
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetShowListener : DialogInterface.OnShowListener {
    /**
     * The dialog must be a BottomSheetDialog, because the cast throws on any other type or on
     * null; if rootActionSheet is not found, nothing changes.
     */
    override fun onShow(di: DialogInterface?) {
        (di as BottomSheetDialog).let { dialog ->
            dialog.findViewById<View>(R.id.rootActionSheet)?.let {
                it.height.let{ height ->
                    dialog.behavior.peekHeight = height
                    // Asks the view's grandparent to lay out again so that the new peek height
                    // takes effect.
                    it.parent.parent.requestLayout()
                }
            }
        }
    }
}
