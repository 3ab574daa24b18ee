package com.fenriro.sdk.cameraui.ui.alert

import android.app.Dialog
import android.content.Context

/**
 * The window of CameraResetGallerySessionDialogFragment, in the fragment's dialog theme.
 */
internal class CameraResetGallerySessionDialogThemedDialog(context: Context, themeResId: Int) :
    Dialog(context, themeResId)
