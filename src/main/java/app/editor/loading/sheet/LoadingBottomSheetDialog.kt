package app.editor.loading.sheet

import android.content.Context
import com.fenriro.sdk.veui.domain.LoadingType
import com.fenriro.sdk.veui.ui.loading.EditorLoadingBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog

class LoadingBottomSheetDialog(
    private val sheet: EditorLoadingBottomSheet,
    ctx: Context,
    themeId: Int
) : BottomSheetDialog(ctx, themeId) {

    /**
     * Back is ignored while exporting a draft. Otherwise the sheet's cancel action runs, and super
     * is not called.
     */
    override fun onBackPressed() {
        if (sheet.f5() != LoadingType.EXPORT_DRAFT) {
            sheet.q.invoke()
        }
    }
}
