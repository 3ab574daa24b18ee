/*
 * Shows a single EditorAlertDialogFragment under a fixed tag. The title, description and button
 * texts are built from the resource ids in a LayoutMetrics value. Any dialog already attached
 * under that tag is removed first. A new fragment then gets its params through its arguments
 * bundle and the three callbacks as properties before it is shown.
 */
package app.player.config

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.camera.control2.resolveAttributeResourceId
import app.media.effects.LayoutMetrics
import com.fenriro.sdk.core.ui.alert.AlertDialogTitleData
import com.fenriro.sdk.core.ui.alert.EditorAlertDialogFragment
import java.lang.ref.WeakReference

class EditorAlertDisplayer : AlertDisplayer {

    override fun show(
        contextReference: WeakReference<Context>,
        fragmentManager: FragmentManager,
        alertType: LayoutMetrics,
        isCanceledOnTouchOutside: Boolean,
        doOnPositive: () -> Unit,
        doOnNegative: () -> Unit,
        doOnBack: () -> Unit
    ) {
        // One shared tag lets each call find and replace the dialog that an earlier call put up.
        val tag = "EditorAlertDialogFragment"
        fragmentManager.findFragmentByTag(tag)?.let { fragment ->
            fragmentManager.commit { remove(fragment) }
        }
        // If the context has already been collected, nothing is shown, although any existing
        // dialog has still been removed.
        contextReference.get()?.apply {
            val titleData = AlertDialogTitleData(
                getString(alertType.messageResId),
                resolveAttributeResourceId(alertType.iconResId)
            )
            val alertParams = EditorAlertDialogFragment.Params(
                false,
                isCanceledOnTouchOutside,
                85,
                titleData,
                getString(alertType.descriptionResId),
                getString(alertType.positiveTextResId),
                getString(alertType.negativeTextResId)
            )
            EditorAlertDialogFragment().apply {
                arguments = bundleOf(
                    "EXTRA_ALERT_PARAMS" to alertParams
                )
                // The callbacks are plain lambdas set on the instance, outside the arguments
                // bundle.
                this.doOnPositive = doOnPositive
                this.doOnNegative = doOnNegative
                this.doOnBack = doOnBack
            }.show(fragmentManager, tag)
        }
    }
}
