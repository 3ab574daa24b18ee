/*
 * Shows a bottom sheet where the user sets two volumes, original and additional. Its starting
 * values come from the fragment arguments as a parcelled PipVolumeParams, plus a height int. On
 * attach the host is resolved as the callback, with the parent fragment tried before the context.
 * Each seek-bar move updates its percent label and forwards the new value at once. Close and
 * cancel report the starting volumes, null for unavailable audio, while Done only signals a close
 * request; both then dismiss. The binding is valid only between onCreateView and onDestroyView.
 */
package com.fenriro.sdk.veui.ui.trimmer

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.anim.setThrottledClick
import app.ui.bindings.PanelBinding
import app.editor.observers.VolumeSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class AdvancedAudioVolumeBottomSheet : BottomSheetDialogFragment() {

    /**
     * Container for volume params of both original and additional audio
     */
    data class PipVolumeParams(
        val originalVolume: Int,
        val originalAvailable: Boolean,
        val additionalVolume: Int,
        val additionalAvailable: Boolean
    ) : Parcelable {

        /**
         * Write order must match the read order in createFromParcel: int, flag, int, flag.
         * Booleans travel as 1 or 0, and any nonzero value reads back as true.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(originalVolume)
            parcel.writeInt(if (originalAvailable) 1 else 0)
            parcel.writeInt(additionalVolume)
            parcel.writeInt(if (additionalAvailable) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up the Parcelable.Creator through the static CREATOR field, which this
         * companion name provides.
         */
        companion object CREATOR : Parcelable.Creator<PipVolumeParams> {
            override fun createFromParcel(parcel: Parcel): PipVolumeParams {
                return PipVolumeParams(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PipVolumeParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Callback interface for volume control events.
     */
    interface AdvancedAudioVolumeCallback {

        /**
         * Called when original audio volume is changed.
         */
        fun onOriginalVolumeChanged(volume: Int)

        /**
         * Called when additional audio volume is changed.
         */
        fun onAdditionalVolumeChanged(volume: Int)

        /**
         * Called with the initial volumes when the sheet is closed or cancelled.
         * A volume is null when its audio is not available.
         */
        fun onVolumesConfirmed(originalVolume: Int?, additionalVolume: Int?)

        fun onOriginalAvailableChanged(available: Boolean)

        /**
         * Called when the Done button is pressed.
         */
        fun onCloseRequested()
    }

    companion object {
        private const val EXTRA_DIALOG_HEIGHT = "EXTRA_DIALOG_HEIGHT"
        private const val EXTRA_VOLUME_PARAMS = "EXTRA_VOLUME_PARAMS"
    }

    /**
     * Read lazily on first access; requireArguments throws if the fragment has no arguments, and a
     * missing key yields 0. NONE mode adds no locking, so access is expected from one thread.
     */
    val maxDialogHeight by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt(EXTRA_DIALOG_HEIGHT)
    }

    /**
     * Throws IllegalArgumentException when the params were not put into the arguments, rather than
     * carrying a null through the sheet.
     */
    val volumeParams by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(requireArguments().getParcelable<PipVolumeParams>(EXTRA_VOLUME_PARAMS))
    }

    var callback: AdvancedAudioVolumeCallback? = null

    var binding: PanelBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // A touch outside no longer cancels, but a back press still does and reaches onCancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener(VolumeSheetShowListener(dialog, this))
        return dialog
    }

    /**
     * Cancel reports the starting volumes, not the edited ones. For example, params (80, true, 50,
     * false) give onVolumesConfirmed(80, null).
     */
    override fun onCancel(dialog: DialogInterface) {
        callback?.onVolumesConfirmed(
            volumeParams.originalVolume.takeIf { volumeParams.originalAvailable },
            volumeParams.additionalVolume.takeIf { volumeParams.additionalAvailable }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_advanced_audio_volume_bottom_sheet, container, false)
        // Held so initViews can reach the views; cleared in onDestroyView.
        binding = PanelBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun initViews() {
        // The non-null assertion holds because this runs from onViewCreated, after onCreateView
        // set the binding; a call at any other time throws.
        with(binding!!) {
            firstImageView.setThrottledClick { closeWithInitialVolumes() }

            secondImageView.setThrottledClick { closeWithChanges() }

            // Progress is set before the listener is attached, so the starting value sends no
            // change callback; for the same reason the label is set separately below.
            firstSeekBar.apply {
                progress = volumeParams.originalVolume
                isEnabled = volumeParams.originalAvailable
                // Every change first updates secondTextView, then forwards the value, so the label
                // and the host stay in step.
                setOnSeekBarChangeListener(seekBarChangeListener { volume ->
                    setPercentText(
                        secondTextView,
                        volume
                    )
                    callback?.onOriginalVolumeChanged(volume)
                })
            }
            // Shows the starting percent, because the listener above has not fired for the initial
            // progress.
            setPercentText(
                secondTextView,
                volumeParams.originalVolume
            )

            // Mirrors the first bar for the additional audio, with fourthTextView as its label.
            secondSeekBar.apply {
                progress = volumeParams.additionalVolume
                isEnabled = volumeParams.additionalAvailable
                setOnSeekBarChangeListener(seekBarChangeListener { volume ->
                    setPercentText(
                        fourthTextView,
                        volume
                    )
                    callback?.onAdditionalVolumeChanged(volume)
                })
            }
            setPercentText(
                fourthTextView,
                volumeParams.additionalVolume
            )
        }
    }

    /** Close: reports the volumes from the arguments, as a cancel does, and dismisses. */
    fun closeWithInitialVolumes() {
        callback?.onVolumesConfirmed(
            volumeParams.originalVolume.takeIf { volumeParams.originalAvailable },
            volumeParams.additionalVolume.takeIf { volumeParams.additionalAvailable }
        )
        // dismiss does not trigger onCancel, so the volumes are reported once per close.
        dismiss()
    }

    /** Done: only the per-change callbacks carried the edits; dismisses. */
    fun closeWithChanges() {
        // No volumes are sent here; the host already received each edit through the per-change
        // callbacks.
        callback?.onCloseRequested()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after the view is gone; the fragment can outlive its view, so
        // binding is null in between.
        binding = null
    }

    /**
     * A null textView is skipped. getString needs an attached fragment, and the value is formatted
     * through the number_percent resource, so 75 is passed as its argument.
     */
    fun setPercentText(textView: TextView?, value: Int) {
        textView?.apply {
            text = getString(R.string.number_percent, value)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the context. If neither implements the interface, the
        // error is logged and callback stays null; each use is a safe call, so the sheet still
        // works but reports nothing.
        callback = when {
            parentFragment is AdvancedAudioVolumeCallback -> parentFragment as AdvancedAudioVolumeCallback

            this.context is AdvancedAudioVolumeCallback -> this.context as AdvancedAudioVolumeCallback
            else -> {
                Log.wtf(
                    javaClass.simpleName,
                    if (this.context == null) {
                        "Fragment not attached to host"
                    } else {
                        "Can not get ${AdvancedAudioVolumeCallback::class.java.simpleName} callback"
                    }
                )
                null
            }
        }
    }

    override fun onDetach() {
        // Cleared on detach so the sheet keeps no reference to a host it has left.
        callback = null
        super.onDetach()
    }
}
