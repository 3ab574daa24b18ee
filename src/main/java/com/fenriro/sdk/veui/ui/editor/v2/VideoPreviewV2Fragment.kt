/*
 * Shows a preview of the edited video and lets the user scrub through it or leave. The view
 * model's player draws into a SurfaceView. Its LiveData streams drive the seek bar, the time
 * label, the play button and a read-only BoardView showing object effects. User drags on the seek
 * bar go back to the player through seekTo. onResume and onPause start and stop playback, and the
 * surface is attached in onViewCreated and detached in onDestroyView. Navigation actions go to a
 * host callback found in onAttach, or pop the parent fragment manager's back stack.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.core.domain.ImageLoader
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.core.ui.ext.toNonNullLiveData
import com.fenriro.sdk.ve.data.EditorAspectSettings
import com.fenriro.sdk.veui.databinding.FragmentVideoPreviewV2Binding
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.ui.widget.BoardView
import com.selrevel.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AppLogHolder

class VideoPreviewV2Fragment : SdkBaseFragment(R.layout.fragment_video_preview_v2) {

    interface OnActionCallback {
        fun onEditRequested()
        fun onBackRequested()
    }

    /**
     * Null when no host implements OnActionCallback; every call uses a safe call, so those buttons
     * then do nothing.
     */
    private var actionCallback: OnActionCallback? = null

    private val binding by viewBinding(FragmentVideoPreviewV2Binding::bind)
    private val viewModel by viewModel<VideoPreviewV2ViewModel>()

    /**
     * Gestures are disabled on the board in onViewCreated, so only getVideoSize matters here and
     * the effect callbacks are no-ops.
     */
    private val boardListener = object : BoardView.OnActionCallback {
        // Always uses the 9:16 aspect ratio with the core context's resolution, so effect
        // placement is computed in that frame.
        override fun getVideoSize(): Size = viewModel.coreSession.videoSize(
            videoResolution = viewModel.coreContext.resolution,
            aspectRatio = EditorAspectSettings._9_16.aspectRatio
        )

        override fun onEffectSelected(effect: ObjectEffect) = Unit
        override fun onEffectDeselected(effect: ObjectEffect) = Unit
        override fun onEffectPositionChangeFinished(effect: ObjectEffect, params: ObjectEffectCoordinatesParams) = Unit
        override fun onEffectPositionChanged(effect: ObjectEffect, params: ObjectEffectCoordinatesParams) = Unit
        override fun onEffectRemoved(effect: ObjectEffect) = Unit
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        private var resumeAfterDrag = false

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Programmatic updates from the progressPercent observer also reach this listener;
            // this check keeps them from feeding back into seekTo.
            if (fromUser) {
                // Progress is treated as a percent of the playback range duration; for example,
                // progress 50 on a 10000 ms range gives 10000 / 100 * 50 = 5000 ms.
                val timestamp = viewModel.playbackRange.duration / 100 * progress
                "Preview: setVideoProgress = $progress, position = $timestamp ms".also {
                    Log.d("VideoEditorV2", it)
                    AppLogHolder.logger?.log("VideoEditorV2", it)
                }
                viewModel.playerStateHelper.seekTo(timestamp)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Playback stays paused for the whole drag.
            resumeAfterDrag = viewModel.durationState.value == true
            viewModel.requestPlay(play = false)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Resumes only when durationState was true at drag start, the same flag that hides the
            // play button below, so a paused preview stays paused after scrubbing.
            if (resumeAfterDrag) {
                viewModel.requestPlay(play = true)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the hosting context, so a parent implementing the
        // interface wins.
        actionCallback = when {
            parentFragment is OnActionCallback -> parentFragment as OnActionCallback
            this.context is OnActionCallback -> this.context as OnActionCallback
            else -> {
                // Both branches only log, and the callback ends up null.
                if (this.context == null) {
                    val message = "Fragment not attached to host"
                    Log.e("VideoPreviewV2Fragment", message)
                    AppLogHolder.logger?.log("VideoPreviewV2Fragment", message)
                } else {
                    val message = "Can not get ${OnActionCallback::class.java.simpleName} callback"
                    Log.e("VideoPreviewV2Fragment", message)
                    AppLogHolder.logger?.log("VideoPreviewV2Fragment", message)
                }
                null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        "Preview: onDestroyView".also {
            Log.d("VideoEditorV2", it)
            AppLogHolder.logger?.log("VideoEditorV2", it)
        }
        // Pairs with attachSurface in onViewCreated; the holder belongs to this view, so it is
        // released before the view goes away.
        viewModel.playerStateHelper.detachSurface(binding.surfaceView.holder)
    }

    override fun onPause() {
        super.onPause()
        "Preview: onPause".also {
            Log.d("VideoEditorV2", it)
            AppLogHolder.logger?.log("VideoEditorV2", it)
        }
        // Pauses whenever the fragment leaves the foreground; onResume restarts playback
        // unconditionally.
        viewModel.requestPlay(play = false)
    }

    override fun onResume() {
        super.onResume()
        "Preview: onResume".also {
            Log.d("VideoEditorV2", it)
            AppLogHolder.logger?.log("VideoEditorV2", it)
        }
        viewModel.requestPlay(play = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        "Preview: onViewCreated".also {
            Log.d("VideoEditorV2", it)
            AppLogHolder.logger?.log("VideoEditorV2", it)
        }

        // Lazy delegate: the loader is resolved on first access, with this fragment's context as
        // the injection parameter.
        val imageLoader by inject<ImageLoader> {
            parametersOf(requireContext())
        }
        binding.timelineEffectEditorBoardView.apply {
            setGesturesEnabled(false)
            setImageLoader(imageLoader)
            setOnActionCallback(boardListener)
        }

        binding.surfaceView.apply {
            // Clips the video drawing to the view's outline, so a shaped background also shapes
            // the frame.
            clipToOutline = true
            // Tapping the video asks the host to open editing, the same as the next button.
            setOnClickListener {
                actionCallback?.onEditRequested()
            }
        }
        viewModel.playerStateHelper.attachSurface(binding.surfaceView.holder)

        // Pops the back stack exactly like the back button.
        binding.editButton.setOneFirePerIntervalClickListener(interval = ClickInterval.NORMAL) {
            parentFragmentManager.popBackStack()
        }

        binding.backButton.setOneFirePerIntervalClickListener(interval = ClickInterval.NORMAL) {
            parentFragmentManager.popBackStack()
        }

        binding.nextButton.setOneFirePerIntervalClickListener(interval = ClickInterval.NORMAL) {
            actionCallback?.onEditRequested()
        }

        binding.downloadButton.setOneFirePerIntervalClickListener(interval = ClickInterval.NORMAL) {
            // Pauses before handing control to the host through onBackRequested.
            viewModel.requestPlay(play = false)
            actionCallback?.onBackRequested()
        }

        binding.playbackSeekbar.setOnSeekBarChangeListener(seekBarListener)

        // Moves the board's time position as the player position changes; null values are filtered
        // out.
        viewModel.positionLiveData.toNonNullLiveData()
            .observe(viewLifecycleOwner) { position ->
                binding.timelineEffectEditorBoardView.setPosition(position)
            }

        viewModel.playbackPosition.observe(viewLifecycleOwner) {
            binding.timelineEffectEditorBoardView.setScreenViewport(it)
        }

        viewModel.messageText.observe(viewLifecycleOwner) {
            binding.playbackTextView.text = it
        }
        viewModel.progressPercent.observe(viewLifecycleOwner) {
            binding.playbackSeekbar.progress = it
        }

        viewModel.effectsState.toNonNullLiveData()
            .observe(viewLifecycleOwner) { effects ->
                binding.timelineEffectEditorBoardView.setEffects(effects.filterIsInstance<ObjectEffect>())
                // New effect lists are shown at the current time; before any position arrives, 0
                // is used.
                binding.timelineEffectEditorBoardView.setPosition(viewModel.positionLiveData.value ?: 0L)
            }

        // durationState carries the playing flag; the play button is visible only while playback
        // is stopped.
        viewModel.durationState.observe(viewLifecycleOwner) { isPlaying ->
            binding.playButton.isVisible = !isPlaying
        }
    }
}
