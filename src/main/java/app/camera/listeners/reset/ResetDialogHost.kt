/*
 * Contract for showing a reset dialog. Every action callback defaults to a no-op, so callers pass
 * only the ones they handle.
 */
package app.camera.listeners.reset

import androidx.fragment.app.FragmentManager

interface ResetDialogHost {
    fun showDialog(
        fragmentManager: FragmentManager,
        alertType: ResetAlertType,
        isCanceledOnTouchOutside: Boolean,
        doOnStartOver: () -> Unit = {},
        doOnReset: () -> Unit = {},
        doOnCancel: () -> Unit = {},
        doOnBack: () -> Unit = {}
    )
}
