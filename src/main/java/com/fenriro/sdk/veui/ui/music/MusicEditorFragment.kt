/*
 * Runs the audio editing screen for a video: a player surface, a multi-track timeline, action
 * buttons, a voice recorder and volume dialogs, all driven by a MusicEditorViewModel shared
 * through Koin. User input reaches the view model through the playback, voice-recording and action
 * listeners and through the volume callbacks from the bottom sheets. The fragment observes the
 * view model's LiveData (view state, playing flag, position, thumbnails, effects, selection, video
 * volume) and redraws from it. onStateChanged switches the layout between EDIT_MUSIC,
 * START_VOICE_RECORDING, STOP_VOICE_RECORDING and EDIT_VIDEO_VOLUME. Arguments must carry
 * "EXTRA_VIDEO_RANGES" before onViewCreated, where the player is created; onDestroyView releases
 * it, and confirming the editor writes the music effects and volumes to the session file before
 * leaving.
 */
package com.fenriro.sdk.veui.ui.music

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.data.TrackDataValidationResult
import com.fenriro.sdk.core.data.TrackType
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.core.ui.ext.toNonNullLiveData
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.data.TimelineMode
import com.fenriro.sdk.veui.data.music.MusicEffectTimelineEditorAction
import com.fenriro.sdk.veui.domain.TimelineEffectEditorAction
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import com.fenriro.sdk.veui.ui.ActionButtonsAdapter
import com.fenriro.sdk.veui.ui.PlaybackControllerView
import com.fenriro.sdk.veui.ui.trimmer.AdvancedAudioVolumeBottomSheet
import com.fenriro.sdk.veui.ui.widget.music.VoiceRecordingButton
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.named
import unnamed.ActionButtonItem
import unnamed.AudioSourceVolume
import unnamed.BlockingViewsProvider
import unnamed.DebugLogger
import unnamed.EditVolumeCallback
import unnamed.ErrorEventObserver
import unnamed.Event
import unnamed.FragmentTimelineEditorBinding
import unnamed.MusicEffectMapper
import unnamed.MusicPickerBundleFactory
import unnamed.MusicTrackProvider
import unnamed.TimelineActionCallback
import unnamed.TimelineViewProvider
import unnamed.TimerAnimationProvider
import unnamed.TrackValidationMessages
import unnamed.VoiceRecordingError
import unnamed.VoiceRecordingEventObserver
import unnamed.VoiceRecordingState
import unnamed.hasMultipleVolumeSources
import unnamed.showSnackbar
import unnamed.totalDuration

/**
 * Implements the simple and advanced volume bottom sheet callbacks itself, so those sheets report
 * back here, and exposes the views to block while busy.
 */
class MusicEditorFragment :
    SdkBaseFragment(R.layout.fragment_timeline_editor),
    EditVolumeCallback,
    BlockingViewsProvider,
    AdvancedAudioVolumeBottomSheet.Callback {

    companion object {
        private const val TAG = "MusicEditorFragment"
    }

    /**
     * Bound from the fragment's own view by the viewBinding delegate, so it can only be used while
     * that view exists, between onViewCreated and onDestroyView.
     */
    val binding: FragmentTimelineEditorBinding by viewBinding(FragmentTimelineEditorBinding::bind)

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * get the same instance and its state.
     */
    val viewModel: MusicEditorViewModel by sharedViewModel()

    /**
     * Read lazily with no synchronisation because only main-thread lifecycle code uses it. A
     * missing "EXTRA_VIDEO_RANGES" argument throws IllegalArgumentException at the first read, in
     * onViewCreated.
     */
    private val videoRangesLazy = lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<VideoRangeList>("EXTRA_VIDEO_RANGES")
            ?: throw IllegalArgumentException("'parcelable' data must be set!")
    }

    /**
     * Only the editor controls layout is reported as blocking.
     */
    override val blockingViews: Sequence<View>
        get() = sequenceOf(binding.timelineEffectEditorControlsLayout)

    // ActivityResultLauncher must be registered at getting fragment creation state.
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // After a grant this repeats the already-granted path of AddVoiceRecording: if
            // canStartAction allows it, prepare the recorder with voiceRecordConfig and pass
            // START_VOICE_RECORDING to the view state. A denial does nothing.
            if (viewModel.canStartAction()) {
                viewModel.voiceRecorder.prepare(viewModel.voiceRecordConfig)
                viewModel.mutableViewState.m(
                    MusicEditorViewModel.MusicEditorViewState.START_VOICE_RECORDING
                )
            }
        }
    }

    var actionCallback: ((TimelineEffectEditorAction) -> Unit)? = null

    /**
     * onPlay has two roles, chosen by whether the voice recording layout is visible. If it is
     * visible, onPlay finishes a recording and returns to music editing. Otherwise it confirms the
     * whole editor: it persists the effects and volumes and then closes.
     */
    private val playbackListener = object : PlaybackControllerView.Listener {
        override fun onPlay() {
            with(binding) {
                if (timelineEffectEditorVoiceRecordingLayout.isVisible) {
                    with(viewModel) {
                        // Playback is stopped before the recorder is released, so the recorder is
                        // not freed while the player still runs.
                        setPlaybackState(false, false)
                        voiceRecorder.release()
                        // The pending record is read into a local and cleared before it is added,
                        // so a repeated call cannot add the same recording twice.
                        val record = pendingVoiceRecord
                        if (record != null) {
                            pendingVoiceRecord = null
                            addVoiceRecordToTrackList(record)
                        }
                        // Rewinds to the start and passes EDIT_MUSIC, which onStateChanged uses to
                        // restore the multi-track layout.
                        seekTo(0)
                        mutableViewState.m(MusicEditorViewModel.MusicEditorViewState.EDIT_MUSIC)
                    }
                } else {
                    with(viewModel) {
                        // The current effects are pushed into the session first and then
                        // serialised, as session effects, into the session file.
                        val effects = getMusicEffects()
                        session.setMusicEffects(effects)
                        val sessionFile = sessionStorage.getSessionFile()
                        SessionJsonSerializer.serializeMusicEffects(
                            sessionFile,
                            MusicEffectMapper.toSessionEffects(getMusicEffects())
                        )
                        // The video volume is written under the "volume" key as an object, for
                        // example {"volume": 0.8}.
                        val videoVolume = session.getVideoVolume()
                        SessionJsonSerializer.trace("serializeVideoVolume")
                        SessionJsonSerializer.writeJson(
                            sessionFile,
                            "volume",
                            JSONObject(mapOf("volume" to videoVolume))
                        )
                        // The additional-track volume goes under "additionalVolume" with the same
                        // {"volume": value} shape.
                        val tracksVolume = session.getTracksVolume()
                        SessionJsonSerializer.trace("serializeAdditionalSourceVolume")
                        SessionJsonSerializer.writeJson(
                            sessionFile,
                            "additionalVolume",
                            JSONObject(mapOf("volume" to tracksVolume))
                        )
                        // Effects removed during this session are released unless they hold the selected track
                        val effectIds = getMusicEffects().map { it.uuid }
                        // Example: initial effects A and B, current effects A and C. Only B is a
                        // candidate, and it is released unless its sourceUri equals the uri of the
                        // track that selectedTrackHolder currently holds.
                        initialMusicEffects
                            .filter { !effectIds.contains(it.uuid) }
                            .forEach { effect ->
                                val selectedTrack = selectedTrackHolder.getTrackData().value as TrackData?
                                if (effect.sourceUri != selectedTrack?.uri) {
                                    releaseEffect(effect)
                                }
                            }
                    }
                    // Runs only after everything above has been written, so the session file holds
                    // the final effects before closeEditor empties the view model's effect list.
                    closeEditor(this@MusicEditorFragment)
                }
            }
        }

        override fun onPause() {
            // The pause control toggles playback rather than forcing a stop.
            viewModel.togglePlayback()
        }

        override fun cancel() {
            // Cancelling asks the view model to exit, the same as a system back press.
            viewModel.requestExit()
        }
    }

    private val voiceRecordingListener = object : VoiceRecordingButton.Callback {
        override fun onRecordStart() {
            with(viewModel) {
                // Example: video 10000 ms, position 9500 ms, minVoiceRecordingDurationMs 1000. The
                // remaining 500 ms is below the minimum, so a TooShort error event is raised and
                // nothing starts. A missing position counts as 0.
                val position = playerPosition.value ?: 0
                if (videoDurationMs - position < config.minVoiceRecordingDurationMs) {
                    errorEvent.m(Event(VoiceRecordingError.TooShort))
                } else {
                    // The order matters: the start position is stored, recording mode is turned
                    // on, the recorder starts, playback starts, and finally a VoiceRecordingState
                    // event carries the position the check used.
                    recordingStartPositionMs = playerPosition.value ?: 0
                    setVoiceRecordingMode(true)
                    startVoiceRecordingInternal()
                    setPlaybackState(true, false)
                    voiceRecordingEvent.m(Event(VoiceRecordingState(true, position)))
                }
            }
        }

        override fun onRecordStop() {
            // Stopping is left entirely to the view model.
            viewModel.stopVoiceRecording()
        }
    }

    /**
     * Dispatches every timeline action button. Picker, permission and bottom sheet work happens
     * here, and effect changes are delegated to the view model.
     */
    private val actionListener: (TimelineEffectEditorAction) -> Unit = {
        when {
            it is MusicEffectTimelineEditorAction.AddEffect ||
            it is MusicEffectTimelineEditorAction.AddTrack -> {
                // Add actions are ignored unless canStartAction allows them, and playback is
                // stopped before the picker opens.
                if (viewModel.canStartAction()) {
                    viewModel.setPlaybackState(false, false)
                    // The else arm only satisfies when; the outer condition admits just AddEffect
                    // and AddTrack.
                    val trackType = when (it) {
                        is MusicEffectTimelineEditorAction.AddEffect -> TrackType.EFFECT
                        is MusicEffectTimelineEditorAction.AddTrack -> TrackType.TRACK
                        else -> TrackType.ALL
                    }
                    // When an effect is being edited, its current source window goes to the
                    // picker. Example: startOnSourceMs 2000 and effectDurationMs 5000 give a
                    // TrackData spanning 2000 to 7000. With nothing being edited, editedTrack is
                    // null.
                    val editedTrack = viewModel.editedMusicEffect?.let { effect ->
                        TrackData(
                            effect.uuid.uuid,
                            effect.sourceTitle,
                            effect.sourceUri,
                            effect.sourceArtist,
                            effect.startOnSourceMs,
                            effect.startOnSourceMs + effect.effectDurationMs
                        )
                    }
                    // The picker gets the allowed audio length and the video length together with
                    // any extra picker options.
                    val bundle = MusicPickerBundleFactory.createBundle(
                        trackType,
                        editedTrack,
                        viewModel.config.maxAudioDurationMs,
                        viewModel.videoDurationMs,
                        viewModel.pickerExtras
                    )
                    // A LaunchIntent result is launched with a weak reference to this fragment,
                    // and the picked track comes back through the callback. A Ready result is used
                    // at once. A null result is only logged, to Logcat and to the debug listener
                    // if one is set.
                    when (val result = viewModel.trackProvider.requestTrack(requireContext(), bundle)) {
                        is MusicTrackProvider.Result.LaunchIntent -> {
                            viewModel.trackProvider.launch(
                                WeakReference(this),
                                result.intent
                            ) { track ->
                                onTrackSelected(track)
                            }
                        }
                        is MusicTrackProvider.Result.Ready -> {
                            onTrackSelected(result.track)
                        }
                        null -> {
                            Log.w(TAG, "pickMusicTrack : unhandled state - null", null)
                            DebugLogger.listener?.log(TAG, "pickMusicTrack : unhandled state - null")
                        }
                    }
                }
            }
            it is MusicEffectTimelineEditorAction.AddVoiceRecording -> {
                // If RECORD_AUDIO is already granted, the recorder is prepared here. Otherwise the
                // request goes to permissionLauncher, whose callback performs the same steps on a
                // grant.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (viewModel.canStartAction()) {
                        viewModel.voiceRecorder.prepare(viewModel.voiceRecordConfig)
                        viewModel.mutableViewState.m(
                            MusicEditorViewModel.MusicEditorViewState.START_VOICE_RECORDING
                        )
                    }
                } else {
                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
            it is MusicEffectTimelineEditorAction.Edit -> {
                // Editing and equalizer effects open as child bottom sheets, under fixed tags.
                EditTrackBottomSheet()
                    .j5(childFragmentManager, "EditTrackBottomSheet")
            }
            it is MusicEffectTimelineEditorAction.Effects -> {
                EditEqualizerEffectsBottomSheet()
                    .j5(childFragmentManager, "EditEqualizerEffectsBottomSheet")
            }
            it is MusicEffectTimelineEditorAction.Delete -> {
                // Does nothing when no effect is selected. The effect is removed from the session
                // first, then from the timeline, and the effects are refreshed.
                val selectedEffect = viewModel.findSelectedEffect() as EditorMusicEffect?
                if (selectedEffect != null) {
                    viewModel.session.removeEffect(selectedEffect.uuid)
                    viewModel.findSelectedEffect()?.let { effect ->
                        viewModel.removeTimelineEffect(effect)
                        viewModel.refreshEffects()
                    }
                }
            }
            it is MusicEffectTimelineEditorAction.Volume -> {
                // onStateChanged turns this state into the matching volume bottom sheet.
                viewModel.mutableViewState.m(
                    MusicEditorViewModel.MusicEditorViewState.EDIT_VIDEO_VOLUME
                )
            }
        }
    }

    /**
     * Starts with no buttons; updateActionButtons fills it, and every button click is routed to
     * actionListener.
     */
    private val actionButtonsAdapter = ActionButtonsAdapter(
        emptyList(),
        actionListener
    )

    /**
     * Enabled from the start, so back always becomes an exit request while this fragment is
     * registered.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.requestExit()
        }
    }

    override fun onVolumeSliderMoved(progress: Int) {
        // The slider reports a percentage, so 75 becomes 0.75.
        viewModel.changeVideoVolume(progress.div(100f))
    }

    override fun onTrackSelected(trackData: TrackData?) {
        // A null track, for example a cancelled pick, is ignored. A track is added only when the
        // validator returns ACCEPTABLE for its uri and the maximum audio duration. Any other
        // result shows a snackbar, but only if a message exists for that result.
        trackData ?: return
        with(viewModel) {
            val validationResult = trackValidator.validate(
                trackData.uri,
                config.maxAudioDurationMs
            )
            if (validationResult != TrackDataValidationResult.ACCEPTABLE) {
                TrackValidationMessages.getErrorMessage(validationResult, requireContext())
                    ?.let {
                        binding.effectEditorParentView.showSnackbar(it)
                    }
            } else {
                addToTrackList(trackData)
            }
        }
    }

    override fun onVolumeEditCancelled() {
        // Closing the volume editor without applying simply returns to music editing.
        viewModel.mutableViewState.m(MusicEditorViewModel.MusicEditorViewState.EDIT_MUSIC)
    }

    override fun onVideoVolumeToggled(isOn: Boolean) {
        // Toggling video volume only switches the view model's preview mode.
        viewModel.setVolumePreviewMode(isOn)
    }

    override fun onTrackVolumeChanged(progress: Int) {
        with(viewModel) {
            // Example: progress 40 gives 0.4. That value is stored in the session, applied to
            // every audio source, saved back as audioSources and pushed to the player if one
            // exists.
            val volume = progress / 100f
            session.setTracksVolume(volume)
            val sources = AudioSourceVolume.applyVolume(audioSources, volume)
            audioSources = sources
            player?.updateAudioSources(-1, sources)
        }
    }

    override fun onVolumeApplied(isCancelled: Boolean, value: Int?) {
        // A null value keeps the current video volume. The state returns to EDIT_MUSIC whether or
        // not the change was cancelled.
        value?.let {
            viewModel.changeVideoVolume(it.div(100f))
        }
        viewModel.mutableViewState.m(MusicEditorViewModel.MusicEditorViewState.EDIT_MUSIC)
    }

    /**
     * Called with the playing flag from the isPlaying observer and with false at setup.
     * config.extendedActionsEnabled is what selects the action set.
     */
    fun updateActionButtons(enabled: Boolean) {
        val hasMusicTrack = viewModel.config.extendedActionsEnabled
        actionButtonsAdapter.setButtons(
            viewModel.actionsProvider
                .getActions(hasMusicTrack)
                .map { item ->
                    // Type 3 stays enabled while playing, type 2 is disabled while not playing
                    val enabledButton = if (enabled) {
                        // Example: while playing, a type 1 button is disabled along with type 2.
                        // While stopped, types 1 and 3 are enabled.
                        item.actionType == 3
                    } else {
                        item.actionType != 2
                    }

                    ActionButtonItem(item, enabledButton)
                }
        )
    }

    override fun onVolumesApplied(videoVolume: Int?, trackVolume: Int?) {
        viewModel.apply {
            // Preview mode is switched on only around real changes. Example: videoVolume 50 with
            // trackVolume null turns preview on, sets video volume to 0.5, then turns preview off.
            // With both values null, preview mode is untouched and only the state changes.
            val isAutoVolumesChanged = videoVolume != null || trackVolume != null
            if (isAutoVolumesChanged) {
                setVolumePreviewMode(true)
            }
            if (videoVolume != null) {
                changeVideoVolume(videoVolume / 100f)
            }
            // Same path as onTrackVolumeChanged: divide by 100, store in the session, update the
            // sources and push them to the player.
            if (trackVolume != null) {
                val volume = trackVolume / 100f
                session.setTracksVolume(volume)
                val sources = AudioSourceVolume.applyVolume(audioSources, volume)
                audioSources = sources
                player?.updateAudioSources(-1, sources)
            }
            if (isAutoVolumesChanged) {
                setVolumePreviewMode(false)
            }
        }

        viewModel.mutableViewState.m(MusicEditorViewModel.MusicEditorViewState.EDIT_MUSIC)
    }

    override fun onPreviewVolumeChanged(progress: Int, isTrackVolume: Boolean) {
        // The preview always changes the video volume, whatever isTrackVolume says.
        viewModel.changeVideoVolume(progress / 100f)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with this fragment as lifecycle owner, so the dispatcher
        // drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The track provider is attached in onCreate, before any action can launch the picker. A
        // weak reference avoids keeping the fragment alive through the view model.
        viewModel.trackProvider.attach(WeakReference(this@MusicEditorFragment))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The surface is detached from the player before the player is released, while the binding
        // is still readable.
        val holder = binding.timelineEffectEditorSurfaceView.holder
        viewModel.player?.releaseSurface(holder)
        viewModel.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        // The recording timer animation is cancelled whenever the fragment pauses.
        binding.timelineEffectEditorVoiceRecordingBtn.timerAnimationProvider?.cancel()
    }

    override fun onStop() {
        super.onStop()
        with(viewModel) {
            // On stop, any active recording is ended, playback is stopped and the selection is
            // cleared by setting the index to -1.
            if (voiceRecorder.isRecording()) {
                stopVoiceRecording()
            }
            setPlaybackState(false, false)
            selectedEffectIndex = -1
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The player must exist before the observers below start sending positions and states. It
        // renders onto the surface holder over the argument's video ranges.
        viewModel.initPlayer(
            binding.timelineEffectEditorSurfaceView.holder,
            videoRangesLazy.value.ranges.toList()
        )

        with(binding) {
            // Both providers come from Koin by name, so each is resolved from the container under
            // that qualifier.
            val timerAnimationProvider: TimerAnimationProvider by inject(
                named("voiceRecordTimerAnimationProvider")
            )
            timelineEffectEditorVoiceRecordingBtn.setTimerAnimationProvider(timerAnimationProvider)
            with(timelineEffectEditorTimelineContainer) {
                setupTimeline(
                    videoRangesLazy.value.ranges,
                    emptyList()
                )
                setActionCallback(TimelineActionCallback(this@MusicEditorFragment))
                val timelineViewProvider: TimelineViewProvider by inject(
                    named("musicEffectTimelineViewProvider")
                )
                setTimelineViewProvider(timelineViewProvider)
                setTimelineCount(
                    viewModel.config.timelineCount
                )
                // Redraws the timeline after ranges, provider and count are set.
                invalidateTimeline()

                // Update video duration
                val totalVideoDuration = videoRangesLazy.value.ranges.totalDuration()
                containerBinding.durationText.text =
                    durationFormatter?.format(totalVideoDuration) ?: ""
            }

            timelineEffectEditorPlaybackController.setCallback(playbackListener)
            timelineEffectEditorVoiceRecordingBtn.setCallback(voiceRecordingListener)
            // Tapping the record text at most once per NORMAL interval shows the record button and
            // prepares the recorder.
            timelineEffectEditorRecordVoiceText.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                timelineEffectEditorVoiceRecordingBtn.isVisible = true
                viewModel.prepareVoiceRecording()
            }

            timelineEffectEditorActionsRecyclerView.adapter = actionButtonsAdapter
            // Buttons start in their not-playing state until isPlaying emits.
            updateActionButtons(enabled = false)

            with(viewModel) {
                session.run {
                    // The session's video and track volumes are kept as initial values, and the
                    // video volume is published to videoVolumeData for the label.
                    initialVideoVolume = getVideoVolume()
                    initialTracksVolume = getTracksVolume()
                    videoVolumeData.m(initialVideoVolume)
                }
            }
        }

        // The playing flag drives the play button's activated look and which action buttons are
        // enabled.
        viewModel.isPlaying.toNonNullLiveData().observe(viewLifecycleOwner) { playing ->
            with(binding.timelineEffectEditorPlaybackController.controlsBinding.playButton) {
                isActivated = playing
            }
            updateActionButtons(playing)
        }

        viewModel.viewState.toNonNullLiveData().observe(viewLifecycleOwner) { state ->
            onStateChanged(state)
        }

        // Every player position is forwarded to the timeline.
        viewModel.playerPosition.toNonNullLiveData().observe(viewLifecycleOwner) {
            binding.timelineEffectEditorTimelineContainer.setPlayerPosition(it)
        }

        // Identical consecutive metadata is skipped, and a null value is ignored.
        viewModel.thumbsMeta.distinctUntilChanged().toNonNullLiveData().observe(viewLifecycleOwner) { thumbsMeta ->
            thumbsMeta ?: return@observe
            binding.timelineEffectEditorTimelineContainer.setThumbsMeta(thumbsMeta)
        }

        viewLifecycleOwner.lifecycleScope.d {
            // Each thumbnail list from the flow is handed to the timeline.
            viewModel.thumbsFlow.collect { thumbs ->
                binding.timelineEffectEditorTimelineContainer.setThumbs(thumbs)
            }
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner, MusicEditorEventObserver(this))

        viewModel.voiceRecordingEvent.observe(viewLifecycleOwner, VoiceRecordingEventObserver(binding))

        // Effects are drawn on the multi-track timeline. An empty list marks the adapter as having
        // no music track before it is refreshed.
        viewModel.musicEffects.toNonNullLiveData().observe(viewLifecycleOwner) { trackList ->
            binding.timelineEffectEditorTimelineContainer.containerBinding.multiTimeline.setEffects(trackList)
            actionButtonsAdapter.hasMusicTrack = trackList.isNotEmpty()
            actionButtonsAdapter.e()
        }

        viewModel.selectedEffect.observe(viewLifecycleOwner) { effect ->
            binding.timelineEffectEditorTimelineContainer.setSelectedEffect(effect)
            // TRACK and EFFECT selections offer Edit and Delete. VOICE adds Effects in front of
            // those. No selection or another type offers no effect actions.
            actionButtonsAdapter.setEffectActions(
                when (effect?.type) {
                    MusicEffectType.TRACK,
                    MusicEffectType.EFFECT -> listOf(
                        MusicEffectTimelineEditorAction.Edit(),
                        MusicEffectTimelineEditorAction.Delete()
                    )
                    MusicEffectType.VOICE -> listOf(
                        MusicEffectTimelineEditorAction.Effects(),
                        MusicEffectTimelineEditorAction.Edit(),
                        MusicEffectTimelineEditorAction.Delete()
                    )
                    else -> emptyList()
                }
            )
        }

        viewModel.errorEvent.observe(viewLifecycleOwner, ErrorEventObserver())

        viewModel.videoVolumeData.toNonNullLiveData().observe(viewLifecycleOwner) { value ->
            val uiVolume = (value * 100).roundToInt()
            binding.timelineEffectEditorTimelineContainer
                .setVideoVolumeString(
                    getString(
                        R.string.edit_track_volume_percent,
                        uiVolume
                    )
                )
        }
    }

    /**
     * Applies the layout for each view state; the states not listed here change nothing.
     */
    private fun onStateChanged(state: MusicEditorViewModel.MusicEditorViewState) {
        when (state) {
            MusicEditorViewModel.MusicEditorViewState.EDIT_VIDEO_VOLUME -> {
                // With more than one volume source, the advanced sheet gets the mapped params and
                // a dialog height of 0. Otherwise the simple sheet gets only the volume and its
                // availability. Both are shown under the same tag.
                val params = viewModel.volumeParamsMapper.map(viewModel.audioSources)
                val bottomSheet: BottomSheetDialogFragment
                if (viewModel.audioSources.hasMultipleVolumeSources()) {
                    bottomSheet = AdvancedAudioVolumeBottomSheet()
                    bottomSheet.arguments = bundleOf(
                        "EXTRA_DIALOG_HEIGHT" to 0,
                        "EXTRA_VOLUME_PARAMS" to params
                    )
                } else {
                    bottomSheet = EditVolumeBottomSheet()
                    bottomSheet.arguments = bundleOf(
                        "EXTRA_VOLUME" to params.volume,
                        "EXTRA_AVAILABLE" to params.available
                    )
                }
                bottomSheet.j5(childFragmentManager, "EditVolumeBottomSheet")
            }

            MusicEditorViewModel.MusicEditorViewState.START_VOICE_RECORDING -> {
                with(binding) {
                    // While recording, Done stays visible but disabled and Cancel is disabled. The
                    // action buttons and record text are hidden, the timeline stops taking
                    // touches, its selection collapses to 0..0 and it switches to single mode.
                    timelineEffectEditorPlaybackController.setDoneEnabled(false)
                    with(timelineEffectEditorPlaybackController) {
                        setCancelEnabled(false)
                        controlsBinding.doneButton.visibility = View.VISIBLE
                    }
                    timelineEffectEditorVoiceRecordingBtn.visibility = View.VISIBLE
                    timelineEffectEditorActionsContainer.visibility = View.GONE
                    timelineEffectEditorRecordVoiceText.visibility = View.GONE
                    timelineEffectEditorVoiceRecordingLayout.visibility = View.VISIBLE
                    with(timelineEffectEditorTimelineContainer) {
                        setEnabledTouch(false)
                        with(containerBinding.singleTimeline) {
                            selectionStartMs = 0
                            selectionEndMs = 0
                        }
                        setMode(TimelineMode.SINGLE)
                    }
                }
            }

            MusicEditorViewModel.MusicEditorViewState.STOP_VOICE_RECORDING -> {
                with(binding) {
                    // After a recording stops, Done and Cancel are enabled again, but timeline
                    // touch stays off until EDIT_MUSIC.
                    timelineEffectEditorVoiceRecordingBtn.visibility = View.GONE
                    timelineEffectEditorRecordVoiceText.visibility = View.VISIBLE
                    with(timelineEffectEditorPlaybackController) {
                        setCancelEnabled(true)
                        setDoneEnabled(true)
                    }
                    timelineEffectEditorTimelineContainer.setEnabledTouch(false)
                }
            }

            MusicEditorViewModel.MusicEditorViewState.EDIT_MUSIC -> {
                with(binding) {
                    // Restores the editing layout. Controls, action buttons and timeline fade back
                    // to full alpha, actions are re-enabled, any timer animation stops, and the
                    // timeline takes touches again in multi mode.
                    timelineEffectEditorPlaybackController.visibility = View.VISIBLE
                    with(timelineEffectEditorPlaybackController) {
                        setDoneEnabled(true)
                        controlsBinding.doneButton.visibility = View.VISIBLE
                        setCancelEnabled(true)
                        animate().alpha(1f)
                    }
                    timelineEffectEditorRecordVoiceText.visibility = View.GONE
                    timelineEffectEditorActionsContainer.visibility = View.VISIBLE
                    timelineEffectEditorActionsRecyclerView.animate().alpha(1f)
                    actionButtonsAdapter.actionsEnabled = true
                    timelineEffectEditorVoiceRecordingBtn.timerAnimationProvider?.cancel()
                    timelineEffectEditorVoiceRecordingLayout.visibility = View.GONE
                    with(timelineEffectEditorTimelineContainer) {
                        setEnabledTouch(true)
                        animate().alpha(1f)
                        setMode(TimelineMode.MULTI)
                    }
                }
            }

            else -> Unit
        }
    }

    override fun onAdvancedVolumeApplied() {
        // The advanced sheet applies its own values, so here the state only returns to EDIT_MUSIC
        // after logging.
        Log.d(TAG, "onAdvancedVolumeApply")
        DebugLogger.listener?.log(TAG, "onAdvancedVolumeApply")
        viewModel.mutableViewState.m(MusicEditorViewModel.MusicEditorViewState.EDIT_MUSIC)
    }

    override fun onAutoVolumeToggled(isOn: Boolean) {
        // The auto volume toggle only switches preview mode, the same as the video volume toggle.
        viewModel.setVolumePreviewMode(isOn)
    }

    private fun closeEditor(fragment: MusicEditorFragment) {
        // The view model's effects are emptied with false before the parent fragment manager is
        // used to leave.
        fragment.viewModel.updateEffects(emptyList(), false)
        fragment.parentFragmentManager.R()
    }
}
