package app.camera.listeners.reset

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.camera.control2.resolveAttributeResourceId
import com.fenriro.sdk.cameraui.ui.alert.CameraResetDialogFragment
import com.fenriro.sdk.core.ui.alert.AlertDialogTitleData

class ResetDialogLauncher(
    private val context: Context
) : ResetDialogHost {
    override fun showDialog(
        fragmentManager: FragmentManager,
        alertType: ResetAlertType,
        isCanceledOnTouchOutside: Boolean,
        doOnStartOver: () -> Unit,
        doOnReset: () -> Unit,
        doOnCancel: () -> Unit,
        doOnBack: () -> Unit
    ) {
        // Remove a dialog already registered under this tag first, so a repeat call replaces it
        // instead of stacking another.
        fragmentManager
            .findFragmentByTag("CameraResetDialogFragment")
            ?.run {
                fragmentManager.commit {
                    remove(this@run)
                }
            }

        // The alert's color id is a theme attribute, resolved here to a resource id for the title
        // icon.
        val title = AlertDialogTitleData(
            title = context.getString(alertType.messageResId),
            titleIconRes = context.resolveAttributeResourceId(alertType.titleColorResId)
        )

        // Not cancellable; dismissal on outside touch follows the caller's flag only.
        val params = CameraResetDialogFragment.Params(
            cancellable = false,
            canceledOnTouchOutside = isCanceledOnTouchOutside,
            gravity = Gravity.BOTTOM or Gravity.RIGHT,
            title = title,
            description = context.getString(alertType.descriptionResId),
            startOverText = context.getString(alertType.startOverTextResId),
            resetText = context.getString(alertType.resetTextResId),
            cancelText = context.getString(alertType.cancelTextResId)
        )

        val dialog = CameraResetDialogFragment.newInstance(params)
        // Callbacks are assigned on the instance, not carried in Params.
        dialog.onStartOver = doOnStartOver
        dialog.onReset = doOnReset
        dialog.onBack = doOnBack
        dialog.onCancel = doOnCancel

        // This tag must match the lookup above, or earlier dialogs are not removed.
        dialog.show(fragmentManager, "CameraResetDialogFragment")
    }
}
