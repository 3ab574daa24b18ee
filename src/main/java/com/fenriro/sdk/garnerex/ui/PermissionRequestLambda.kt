/*
 * Asks for the audio read permission for this Android version; a grant loads the main screen.
 */
package com.fenriro.sdk.garnerex.ui

internal class PermissionRequestLambda(
    private val sheet: GarneRexV2BottomSheet
) : () -> Unit {
    override fun invoke() {
        sheet.permissionLauncher.launch(sheet.storagePermission)
    }
}
