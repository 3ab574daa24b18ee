/*
 * Handles a true one-shot event by following the Android runtime permission flow for
 * sheet.permission. If the permission is granted, it sends MusicLibraryEvent.Back. If the system
 * advises showing a rationale, it opens the sheet's description dialog. Otherwise it launches the
 * permission request.
 */
package app.garnerex.callbacks

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.garnerex.ui.GarneRexBottomSheet

internal class PermissionStateObserver<T>(
    private val sheet: GarneRexBottomSheet
) : Observer<T> {

    override fun onChanged(value: T) {
        val event = value as ConsumableEvent<*>?
        if (event != null) {
            if (event.getContentIfNotHandled() as Boolean? == true) {
                // requireContext and requireActivity throw when the sheet is not attached, so the
                // event must arrive while it is.
                val context = sheet.requireContext()
                // Opens the library when access is granted, otherwise explains or requests the permission
                if (ContextCompat.checkSelfPermission(context, sheet.permission) == PackageManager.PERMISSION_GRANTED) {
                    sheet.viewModel.actionCallback(MusicLibraryEvent.Back)
                } else if (sheet.requireActivity().shouldShowRequestPermissionRationale(sheet.permission)) {
                    sheet.showPermissionDescriptionDialog()
                } else {
                    // The null second argument means the launch uses no activity options.
                    sheet.permissionLauncher.launch(sheet.permission, null)
                }
            }
        }
    }
}
