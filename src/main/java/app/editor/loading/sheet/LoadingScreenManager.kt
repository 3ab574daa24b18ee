/*
 * Shows, updates and dismisses one loading bottom sheet tagged EditorLoadingScreen. show creates
 * the sheet only if no fragment with that tag exists and keeps a weak reference to it. setProgress
 * and dismiss act through that reference, so they do nothing once it is cleared or collected.
 */
package app.editor.loading.sheet

import android.os.Build
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.fenriro.sdk.veui.domain.LoadingType
import com.fenriro.sdk.veui.ui.loading.EditorLoadingBottomSheet
import com.selrevel.R
import java.lang.ref.WeakReference

class LoadingScreenManager : LoadingScreenController {

    /**
     * Weak, so this manager does not keep the sheet alive; null before show and after dismiss.
     */
    private var sheetRef: WeakReference<EditorLoadingBottomSheet?>? = null

    override fun setProgress(progress: Int) {
        sheetRef?.apply {
            get()?.let {
                val progressViewId = R.id.loadingScreenProgressView
                val editorLoadingProgressView = it.view?.findViewById<AppCompatSeekBar>(progressViewId)
                // Clamped to 0..100, e.g. 150 becomes 100 and -5 becomes 0.
                val newProgress = progress.coerceIn(0, 100)
                if (editorLoadingProgressView != null) {
                    // The animated setProgress overload exists only from API 24 (N).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        editorLoadingProgressView.setProgress(newProgress, true)
                    } else {
                        editorLoadingProgressView.progress = newProgress
                    }
                }
                else {
                    // The view is not created yet, keep the value for later
                    it.shownIds.add(newProgress)
                }
            }
        }
    }

    override fun show(fragmentManager: FragmentManager, loadingType: LoadingType, doOnCancel: () -> Unit) {
        // The tag check keeps a second show from adding another sheet while one is present.
        if (fragmentManager.findFragmentByTag("EditorLoadingScreen") == null) {
            val sheet = EditorLoadingBottomSheet()
            sheet.arguments = bundleOf(
                    "PARAM_LOADING_TYPE_KEY" to loadingType
            )
            sheetRef = WeakReference(sheet)
            sheetRef?.get()?.apply {
                this.doOnCancel = doOnCancel
                sheet.show(fragmentManager, "EditorLoadingScreen")
            }
        }
    }


    override fun dismiss(fragmentManager: FragmentManager) {
        // If no fragment has the tag, sheetRef is left untouched.
        if (fragmentManager.findFragmentByTag("EditorLoadingScreen") != null) {
            sheetRef?.get()?.dismiss()
            sheetRef = null
        }
    }
}
