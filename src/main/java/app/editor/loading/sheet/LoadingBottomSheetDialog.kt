/*
 * Bottom sheet dialog whose back press, instead of closing the dialog, runs the sheet's cancel
 * action unless the loading type is EXPORT_DRAFT.
 */
package app.editor.loading.sheet

import android.content.Context
import com.fenriro.sdk.veui.domain.LoadingType
import com.fenriro.sdk.veui.ui.loading.EditorLoadingBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class LoadingBottomSheetDialog(
    private val sheet: EditorLoadingBottomSheet,
    ctx: Context,
    themeId: Int
) : BottomSheetDialog(ctx, themeId) {

    override fun onBackPressed() {
        // Without a super call, back never closes the dialog here, and for EXPORT_DRAFT it is
        // ignored entirely.
        if (sheet.loadingType != LoadingType.EXPORT_DRAFT) {
            sheet.doOnCancel.invoke()
        }
    }
}
