/*
 * Shows a bottom sheet for editing a volume, with its start value and availability read lazily
 * from the fragment arguments. Taps outside the sheet do not dismiss it. On attach it takes its
 * Callback from the parent fragment, or else from the host context, and drops it on detach.
 * setVolumeText records and displays a percent, and getVolume returns that percent or the start
 * value.
 */
package com.fenriro.android.sdk.ve.timeline.music

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.music.editor.VolumeSheetShowListener
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode

class EditVolumeBottomSheet : BottomSheetDialogFragment() {

    interface Callback {

        fun onVolumeChanged(value: Int)

        fun onVolumeConfirmed(value: Int?)
        fun onCancelled()
        fun onAvailabilityChanged(value: Boolean)
    }

    /**
     * Read once, on first access. requireArguments throws if the sheet was created without
     * arguments, and a missing key reads as 0.
     */
    private val initialVolume: Int by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt(EXTRA_VOLUME)
    }
    private val available: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(EXTRA_AVAILABLE, false)
    }

    var callback: Callback? = null

    companion object {
        private const val EXTRA_VOLUME = "EXTRA_VOLUME"
        private const val EXTRA_AVAILABLE = "EXTRA_AVAILABLE"

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setCanceledOnTouchOutside(false)
            setOnShowListener(VolumeSheetShowListener(this, this@EditVolumeBottomSheet))
        }
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host. If neither implements Callback, the
        // field stays null and the listeners' ?. calls do nothing.
        callback = parentFragment as? Callback ?: this.context as? Callback
        if (callback == null) {
            val message = if (this.context == null) {
                "Fragment not attached to host"
            } else {
                "Can not get ${Callback::class.java.simpleName} callback"
            }

            Log.wtf(javaClass.simpleName, message)
        }
    }

    public override fun onDetach() {
        // Cleared so that a detached sheet keeps no reference to its former host.
        callback = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_edit_volume, container, false)
    }

    fun isAvailable(): Boolean = available
    /** The volume the seek bar last showed (setVolumeText); Done reports it, not the opening one. */
    private var shownVolume: Int? = null
    /**
     * For example, if the sheet opens at 80 and setVolumeText(50) is called, this returns 50.
     * Before any such call it returns 80.
     */
    fun getVolume(): Int = shownVolume ?: initialVolume

    fun setVolumeText(percent: Int) {
        shownVolume = percent
        // If the view does not exist, only shownVolume changes.
        val volumeValue: TextView? = view?.findViewById(R.id.videoVolumeValue)
        volumeValue?.text = getString(R.string.number_percent, percent)
    }
}
