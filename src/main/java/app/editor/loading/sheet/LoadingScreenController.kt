/*
 * Contract for a loading screen: show it with a type and cancel action, update its progress, then
 * dismiss it.
 */
package app.editor.loading.sheet

import androidx.fragment.app.FragmentManager
import com.fenriro.sdk.veui.domain.LoadingType

interface LoadingScreenController {

    fun setProgress(progress: Int)

    fun show(fragmentManager: FragmentManager, loadingType: LoadingType, doOnCancel: () -> Unit)

    fun dismiss(fragmentManager: FragmentManager)
}
