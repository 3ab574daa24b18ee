/*
 * Shows a bottom-sheet dialog for editing a volume, with the value and an availability flag taken
 * from its argument bundle. It holds the EditVolumeCallback that ConfirmVolumeClick and
 * CancelVolumeClick report to before they dismiss the sheet. The callback is looked up on attach
 * and cleared on detach, so it may be null outside that window. Arguments must be set before
 * volume or available is first read.
 */
package com.fenriro.sdk.veui.ui.music

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import by.kirich1409.viewbindingdelegate.viewBinding
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppLogHolder
import unnamed.EditVolumeCallback
import unnamed.FragmentEditVolumeBinding

internal class EditVolumeBottomSheet : BottomSheetDialogFragment(R.layout.fragment_edit_volume) {

    internal var callback: EditVolumeCallback? = null

    private val binding by viewBinding(FragmentEditVolumeBinding::bind)

    /**
     * Read once on first access and then cached; getInt yields 0 when the key is absent.
     */
    internal val volume by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt(EXTRA_VOLUME)
    }

    /**
     * A missing key counts as false, which makes ConfirmVolumeClick report null instead of the
     * volume.
     */
    internal val available by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(EXTRA_AVAILABLE, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
            .apply {
                setCanceledOnTouchOutside(false)
                setOnShowListener(BottomSheetShowListener(this, this@EditVolumeBottomSheet))
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback comes from the parent fragment first, then from the host context.
        callback =
            parentFragment as? EditVolumeCallback
                ?: this.context as? EditVolumeCallback
                ?: let {
                    val tag = "EditVolumeBottomSheet"
                    val message = if (this.context == null) {
                        "Fragment not attached to host"
                    } else {
                        "Can not get ${EditVolumeCallback::class.java.simpleName} callback"
                    }
                    Log.e(tag, message, null)
                    AppLogHolder.logger?.logError(tag, message)
                    null
                }
    }

    override fun onDetach() {
        // Dropped on detach so the sheet keeps no reference to the old host.
        callback = null
        super.onDetach()
    }

    companion object {

        private const val EXTRA_VOLUME = "EXTRA_VOLUME"
        private const val EXTRA_AVAILABLE = "EXTRA_AVAILABLE"
    }
}
