/*
 * Shows a volume slider for either the video track or the audio track. The starting volume and the
 * enabled state come from parcelable fragment arguments. On attach, the sheet looks for an
 * EditVolumeCallback, first on the parent fragment and then on the host context. Each slider
 * change updates the number on screen and reports where the touch came from, the progress and the
 * track type to that callback. Touches on the background view are shifted and also sent to the
 * activity. Arguments must be set before the view is created, because the lazy properties read
 * them with requireArguments.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.core.view.updateLayoutParams
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.core.data.AdvancedAudioVolumeParams
import com.fenriro.sdk.veui.databinding.EditVolumeBottomSheetBinding
import com.selrevel.R
import unnamed.AppLogHolder
import unnamed.EditVolumeCallback
import unnamed.VolumeTouchListener
import unnamed.topOffset

class EditVolumeV2BottomSheet : BaseEditorV2BottomSheet(R.layout.edit_volume_bottom_sheet) {

    companion object {
        private const val TAG = "EditVolumeV2"

        /**
         * Boolean argument that selects video or audio. When it is absent, the sheet treats the
         * track as video.
         */
        const val EDIT_VIDEO_VOLUME = "EDIT_VIDEO_VOLUME"
        /**
         * Required argument. If it is missing, the first read of volumeParams throws.
         */
        const val EXTRA_VOLUME_PARAMS = "EXTRA_VOLUME_PARAMS"
    }

    private val binding by viewBinding(EditVolumeBottomSheetBinding::bind)

    private var callback: EditVolumeCallback? = null

    override val logTag: String
        get() = "EditVolumeV2"

    override fun setupObservers() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If no callback is found, an error is logged and the callback stays null. The seek bar
        // listener uses safe calls, so it tolerates this.
        callback = if (parentFragment is EditVolumeCallback) {
            parentFragment as EditVolumeCallback?
        } else if (this.context is EditVolumeCallback) {
            this.context as EditVolumeCallback?
        } else {
            if (this.context == null) {
                Log.e("EditVolumeV2BottomSheet", "Fragment not attached to host", null)
                AppLogHolder.logger?.log("EditVolumeV2BottomSheet", "Fragment not attached to host")
            } else {
                val message = "Can not get ${EditVolumeCallback::class.java.simpleName} callback"
                Log.e("EditVolumeV2BottomSheet", message, null)
                AppLogHolder.logger?.log("EditVolumeV2BottomSheet", message)
            }
            null
        }
    }

    /**
     * NONE is enough here because the value is read only from view setup and from UI listener
     * callbacks.
     */
    private val isVideo by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(EDIT_VIDEO_VOLUME, true)
    }

    private val volumeParams by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(requireArguments().getParcelable<AdvancedAudioVolumeParams>(EXTRA_VOLUME_PARAMS))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = volumeParams
        val message = "Open with params = $params"
        Log.d(TAG, message)
        AppLogHolder.logger?.log(TAG, message)

        // Clearing FLAG_DIM_BEHIND stops the window from dimming the content behind the sheet.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        with(binding) {

            // The background height is set to the base sheet's maxHeight value, rounded down to
            // whole pixels.
            backgroundView.updateLayoutParams<ViewGroup.LayoutParams> {
                height = maxHeight.value.toInt()
            }

            // shift touches on the background by the sheet's top offset
            // and pass them on to the activity as well
            backgroundView.setMotionEventListener { motionEvent ->
                motionEvent.setLocation(motionEvent.x, motionEvent.y + topOffset())
                requireActivity().dispatchTouchEvent(motionEvent)
                dispatchEventConsumer(motionEvent)
            }

            bottomActionsView.run {
                title.text = getString(R.string.edit_volume_volume)
                applyButton.setOnClickListener {
                    onApply()
                }
                closeButton.setOnClickListener {
                    onCancel()
                }
            }

            // The label shows the video or audio string, depending on isVideo.
            editVolumeTypeView.text = getString(
                if (isVideo) R.string.edit_volume_video
                else R.string.edit_volume_audio
            )

            val touchListener = VolumeTouchListener()
            containerView.setOnTouchListener(touchListener)

            volumeSeekbar.run {
                // The listener is attached before progress is set. If the original volume differs
                // from the current progress, onProgressChanged fires with fromUser false and sends
                // that volume to the callback.
                setOnSeekBarChangeListener(seekBarListener)
                progress = params.originalVolume
                // When the original volume is not available, the slider is shown but cannot be
                // moved.
                isEnabled = params.originalAvailable
            }
            // This call is needed because setting progress fires no change event when the value is
            // unchanged. For example, with an original volume of 0 and a default progress of 0,
            // the label would otherwise never be filled.
            updateVolumeValue(params.originalVolume)
        }
    }

    /**
     * Writes the plain number with no unit.
     */
    fun updateVolumeValue(value: Int) {
        val message = "Update value = $value"
        Log.d(TAG, message)
        AppLogHolder.logger?.log(TAG, message)
        binding.volumeValueTV.text = "$value"
    }

    /**
     * This property is set up when the fragment is constructed, so it already exists when
     * onViewCreated attaches it.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        // Order of steps: the label is updated first, then the touch origin is reported, then the
        // progress is reported together with the track type.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            updateVolumeValue(progress)
            callback?.onUserTouch(fromUser)
            callback?.onVolumeProgress(progress, isVideo)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            //nop
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            //nop
        }
    }
}
