/*
 * Shows the camera reset dialog fragment. It first removes any fragment already registered under
 * the same tag. It then resolves the alert type's resources into title data and params, attaches
 * the four callbacks and shows the new fragment under that tag.
 */
package app.camera.listeners.reset

import android.content.Context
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
        // Clearing an earlier instance first means repeated calls replace the dialog instead of
        // stacking copies under one tag.
        fragmentManager
            .findFragmentByTag("CameraResetDialogFragment")
            ?.run {
                fragmentManager.commit {
                    remove(this@run)
                }
            }

        // The message string becomes the title text. The titleColorResId value is resolved as a
        // theme attribute and used as the title icon resource.
        val title = AlertDialogTitleData(
            title = context.getString(alertType.messageResId),
            iconResId = context.resolveAttributeResourceId(alertType.titleColorResId)
        )

        // isCancelable is fixed to false, and only the outside-touch behaviour is up to the
        // caller. The dialog asks for 85 percent of the screen width.
        val params = CameraResetDialogFragment.Params(
            isCancelable = false,
            isCanceledOnTouchOutside = isCanceledOnTouchOutside,
            screenWidthPercent = 85,
            titleData = title,
            description = context.getString(alertType.descriptionResId),
            startOverButtonText = context.getString(alertType.startOverTextResId),
            resetButtonText = context.getString(alertType.resetTextResId),
            cancelButtonText = context.getString(alertType.cancelTextResId)
        )

        val dialog = CameraResetDialogFragment.newInstance(params)
        // Callbacks are set on the instance after creation rather than passed through Params.
        dialog.doOnStartOver = doOnStartOver
        dialog.doOnReset = doOnReset
        dialog.doOnBack = doOnBack
        dialog.doOnCancel = doOnCancel

        dialog.show(fragmentManager, "CameraResetDialogFragment")
    }
}
