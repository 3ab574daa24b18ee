/*
 * Shows a modal bottom sheet that lists the given action items. The sheet is created once with the
 * controller; each show() call hands it the items and any listeners, then shows it through the
 * given fragment manager under the tag "ModalBottomSheet".
 */
package app.common.actionsheet

import android.app.Dialog
import androidx.fragment.app.FragmentManager
import com.selrevel.refactor.common.actionsheet.ModalBottomSheet

class ActionSheetController(
    private val fragmentManager: FragmentManager,
    private val items: List<ActionSheetItem>,
    private val itemListener: ((itemId: ActionSheetItem) -> Unit)? = null,
    private val dismissListener: (() -> Unit)? = null
) {

    /**
     * One sheet instance is created per controller, so dialog always reads from the sheet this
     * controller showed.
     */
    private var sheet = ModalBottomSheet()

    /**
     * The shown sheet's dialog; null before show and after the sheet is gone.
     */
    val dialog: Dialog?
        get() = sheet.dialog

    fun show() {
        sheet.apply {
            itemList = items
            // Listeners are copied only when non-null, so otherwise the sheet keeps whatever
            // handlers it already had.
            itemListener?.let { clickListener = it }
            dismissListener?.let { dismissAction = it }
        }.run {
            show(this@ActionSheetController.fragmentManager, "ModalBottomSheet")
        }
    }
}
