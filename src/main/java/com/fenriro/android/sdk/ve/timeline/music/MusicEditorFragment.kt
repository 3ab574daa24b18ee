/*
 * Runs the music and audio editor for a video, shown over a timeline of the video's ranges. The
 * fragment connects its views (player surface, timeline container, playback controls, voice
 * recording button and controller, action buttons) to an activity-scoped MusicEditorViewModel. It
 * sends user input to the model and redraws itself from the model's LiveData and thumbnail flow.
 * Action buttons lead through actionClickHandler to track picking, voice recording after the
 * RECORD_AUDIO permission is granted, edit and volume sheets, or deletion. The view-state ordinal
 * picks which layout is shown. Done saves effects to the repository and session file. Discard
 * restores the effects and the volumes read in onViewCreated, so onViewCreated must run before
 * either exit path.
 */
package com.fenriro.android.sdk.ve.timeline.music

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.fenriro.android.sdk.ve.timeline.ActionButtonsAdapter
import app.timeline.editor.action.TimelineEffectEditorActionButton as EditorActionButton
import com.fenriro.android.sdk.ve.timeline.domain.TimelineEffectEditorAction
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorViewModel.MusicEditorViewState.EDIT_MUSIC
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorViewModel.MusicEditorViewState.EDIT_VIDEO_VOLUME
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorViewModel.MusicEditorViewState.START_VOICE_RECORDING
import com.fenriro.android.sdk.ve.timeline.music.data.MusicEffectTimelineEditorAction
import app.effect.equalizer.ApplyingEffectInfo
import app.effect.equalizer.EffectErrorState
import com.fenriro.android.sdk.ve.timeline.music.widget.VoiceRecordingButton
import com.fenriro.android.sdk.ve.timeline.music.widget.VoiceRecordingControllerView
import app.camera.control2.centiToFloat
import app.camera.control2.floatToCenti
import app.camera.control2.getValidationMessage
import app.media.util.VideoPlayer as TimerAnimationProvider
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.data.TrackDataValidationResult
import com.fenriro.sdk.core.data.TrackType
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.core.ui.SdkBaseFragment
import app.ui.ext.TrackSelectionListener
import app.ui.anim.showSnackbar
import app.ui.ext.nonNullLiveData
import app.ui.ext.UiRequestHandler.UiResult
import com.fenriro.sdk.ve.domain.VideoRangeList
import app.playback.audio.EffectInfo2
import com.fenriro.sdk.ve.ext.totalDuration
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import app.editor.model.toMusicEffectParams
import com.fenriro.sdk.veui.ui.PlaybackControllerView
import app.editor.drafts.TimelineItemAdapter
import com.fenriro.sdk.veui.ui.trimmer.AdvancedAudioVolumeBottomSheet
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineMode
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineSingleView
import com.selrevel.R
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.EditorAlertType
import app.music.editor.ErrorEventObserver
import app.music.editor.ErrorObserver
import app.music.editor.MusicEditorObserver
import app.music.editor.MusicTimelineCallbacks
import app.music.editor.ResetEffectsObserver
import app.music.editor.VoiceRecordingCallback
import app.music.editor.VoiceRecordingObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.named

/**
 * Acts as the listener for picked tracks and as the callback for both volume sheets, so every
 * result from those dialogs comes back here and is passed on to the view model.
 */
class MusicEditorFragment : SdkBaseFragment(), TrackSelectionListener, EditVolumeBottomSheet.Callback,
    AdvancedAudioVolumeBottomSheet.AdvancedAudioVolumeCallback {

    override val layoutResId: Int = R.layout.fragment_timeline_editor

    override val insetViews: Sequence<View>
        get() = sequenceOf(requireView().findViewById<ConstraintLayout>(R.id.timelineEffectEditorParentView))

    /**
     * Obtained from Koin scoped to the host activity, so state held in the model outlives this
     * fragment's view.
     */
    val viewModel: MusicEditorViewModel by sharedViewModel()

    /**
     * Created on first read, which is in onViewCreated. Access is unsynchronized because it is
     * read only from fragment callbacks. A missing "EXTRA_VIDEO_RANGES" argument throws
     * IllegalArgumentException.
     */
    val videoRanges: VideoRangeList by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<VideoRangeList>("EXTRA_VIDEO_RANGES")
            ?: throw IllegalArgumentException("'parcelable' data must be set!")
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state. The permission result goes to
     * VoiceRecordingCallback, not to the click handler.
     */
    private val recordAudioPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            VoiceRecordingCallback(this)
        )

    private val playbackCallback = object : PlaybackControllerView.Callback {
        override fun onDoneClicked() {
            viewModel.apply {
                // The repository gets the current effect list before anything is written to disk.
                // It is updated even when there is no session file.
                effectsRepository.setAudioTracks(getEffects().toMutableList<EffectInfo2?>())
                // When getSessionFile returns null, the JSON writes are skipped, but the file
                // cleanup below and finishEditing still run.
                sessionHelper.getSessionFile()?.also { file ->
                    SessionJsonSerializer.serializeMusicEffects(
                        file, toMusicEffectParams(getEffects())
                    )
                    // Two root values are written, each as an object with a single "volume" key:
                    // "volume" from getVolume() and "additionalVolume" from getVideoLength().
                    effectsRepository.let {
                        SessionJsonSerializer.writeRootValue(
                            file,
                            "volume",
                            JSONObject(mapOf("volume" to it.getVolume()))
                        )
                        SessionJsonSerializer.writeRootValue(
                            file,
                            "additionalVolume",
                            JSONObject(mapOf("volume" to it.getVideoLength()))
                        )
                    }
                }

                // clean up not used effect files
                val keptEffectUUIDs = getEffects().map { it.uuid }
                mMusicEffects
                    .filterNot { keptEffectUUIDs.contains(it.uuid) }
                    .filterNot {
                        it.sourceUri == audioTrackHolder.getTrack()?.localUri
                    }.forEach {
                        deleteEffectFile(it)
                    }
            }
            finishEditing()
        }

        override fun onPlayClicked() {
            viewModel.togglePlayState()
        }

        // Cancel goes through the same onStateAction path as the system back press.
        override fun cancel() {
            viewModel.onStateAction()
        }
    }

    private val voiceRecordingCallback = object : VoiceRecordingButton.RecordingCallback {
        override fun onRecordClick() {
            viewModel.apply {
                // A missing position counts as 0.
                val startPosInVideo = positionData.value ?: 0
                // Recording is refused when positionSec minus the current position is below
                // minVoiceRecordingMs. Example: positionSec 10000, position 9500, minimum 1000
                // gives 500 < 1000, so an InvalidDuration error event is posted and nothing
                // starts.
                if (positionSec - startPosInVideo < musicEditorConfig.minVoiceRecordingMs) {
                    selectedEffectEvent.value = ConsumableEvent(EffectErrorState.InvalidDuration)
                } else {
                    // The start position is stored before recording begins. Recording is then
                    // started and playback switched on. The result event carries that same start
                    // position.
                    mPlaybackStartingPosition = positionData.value ?: 0
                    startVoiceRecording()
                    startVoiceRecordingInternal()
                    setPlayState(true)
                    mVoiceRecordingResultSubj.value =
                        ConsumableEvent(ApplyingEffectInfo(true, startPosInVideo))
                }
            }
        }

        override fun onStopClick() {
            viewModel.stopVoiceRecording()
        }
    }

    private val voiceRecordingControllerCallback = object : VoiceRecordingControllerView.Callback {
        override fun onDone() {
            // Stops playback and releases the recorder before taking the output. recordingOutput
            // is cleared before the record is added, so a second onDone adds nothing. The player
            // then seeks to 0 and the state returns to EDIT_MUSIC.
            viewModel.apply {
                setPlayState(false)
                voiceRecorder.release()
                recordingOutput?.let {
                    recordingOutput = null
                    addVoiceRecordToTrackList(it)
                }
                seekTo(0)
                setViewState(EDIT_MUSIC)
            }
        }

        override fun cancel() {
            viewModel.onStateAction()
        }

        // Reset starts a new recording through the same call onRecordClick uses, without its
        // duration check.
        override fun reset() {
            viewModel.startVoiceRecording()
        }
    }

    /**
     * Dispatches each action button click by its action type. Action types not listed here are
     * ignored.
     */
    private val actionClickHandler: (TimelineEffectEditorAction) -> Unit = {
        when {
            it is MusicEffectTimelineEditorAction.AddEffect || it is MusicEffectTimelineEditorAction.AddTrack -> {
                // Nothing happens unless canEditTimeline() is true. Playback is paused before the
                // track source is opened.
                if (viewModel.canEditTimeline()) {
                    viewModel.setPlayState(false)
                    val trackType = when {
                        it is MusicEffectTimelineEditorAction.AddTrack -> TrackType.TRACK
                        it is MusicEffectTimelineEditorAction.AddEffect -> TrackType.EFFECT
                        else -> TrackType.ALL
                    }

                    // Describes the currently selected effect as TrackData, with the end computed
                    // as start plus duration. Example: startOnSourceMs 2000 and effectDurationMs
                    // 5000 give an end of 7000. The value is null when no effect is selected.
                    val data = viewModel.currentMusicEffect?.run {
                        TrackData(
                            uuid.uuid,
                            sourceTitle,
                            sourceUri,
                            sourceArtist,
                            startOnSourceMs,
                            effectDurationMs + startOnSourceMs
                        )
                    }

                    // The provider either returns an intent to launch (RequestUi) or a track
                    // directly (Content). Both routes end in onTrackSelected. A null result is
                    // only logged.
                    val uiModel = viewModel.musicTrackProvider.prepareResult(
                        requireContext(), bundleOf(
                            "EXTRA_TRACK_TYPE" to trackType,
                            "EXTRA_LAST_PROVIDED_TRACK" to data,
                            "EXTRA_MIN_TRACK_DURATION_MS" to viewModel.musicEditorConfig.minAudioDurationMs,
                            "EXTRA_VIDEO_DURATION_MS" to viewModel.positionSec
                        )
                    )
                    when (uiModel) {
                        is UiResult.RequestUi -> {
                            // The fragment is passed in a WeakReference, so the provider's request
                            // does not keep it strongly reachable.
                            viewModel.musicTrackProvider.launchRequest(WeakReference(this), uiModel.intent) { track ->
                                onTrackSelected(track)
                            }
                        }
                        is UiResult.Content -> {
                            onTrackSelected(uiModel.content)
                        }
                        null -> Log.w("MusicEditorFragment", "Unhandled state - null")
                    }
                }
            }

            it is MusicEffectTimelineEditorAction.AddVoiceRecording -> {
                // Without the permission this click only launches the permission request. Entering
                // the recording state then depends on VoiceRecordingCallback.
                val hasRecordPermission =
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                if (hasRecordPermission) {
                    if (viewModel.canEditTimeline()) {
                        viewModel.apply {
                            // The recorder's error listener is set before the view switches to the
                            // recording-start layout.
                            voiceRecorder.setErrorListener(audioRecordErrorHandler)
                            setViewState(START_VOICE_RECORDING)
                        }
                    }
                } else {
                    recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
            it is MusicEffectTimelineEditorAction.Edit -> {
                // Both editing sheets are shown on childFragmentManager, so they are tied to this
                // fragment's lifecycle.
                EditTrackBottomSheet().show(childFragmentManager, "EditTrackBottomSheet")
            }
            it is MusicEffectTimelineEditorAction.Effects -> {
                EditEqualizerEffectsBottomSheet().show(childFragmentManager, "EditEqualizerEffectsBottomSheet")
            }
            it is MusicEffectTimelineEditorAction.Delete -> viewModel.removeSelectedEffect()
            // Volume only changes the view state. The viewState observer is what opens the volume
            // sheet.
            it is MusicEffectTimelineEditorAction.Volume -> viewModel.setViewState(EDIT_VIDEO_VOLUME)
        }
    }

    /**
     * Starts with no buttons. updateActionButtons fills them in once the view exists.
     */
    private val actionButtonsAdapter = ActionButtonsAdapter(emptyList(), actionClickHandler)

    /**
     * Enabled from the start, so back always goes to onStateAction while the fragment is
     * registered.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onStateAction()
        }
    }

    /**
     * Clears the effect list on the shared view model before popping the back stack, so no edited
     * effects stay in the model after leaving.
     */
    internal fun finishEditing() {
        viewModel.setEffects(emptyList())
        parentFragmentManager.popBackStack()
    }

    // Restores the effects and volumes saved when editing started, then leaves the editor
    internal fun discardChangesAndExit() {
        // The repository's tracks and both volumes are reset to the stored values, and the player
        // volume is set directly as well.
        viewModel.apply {
            effectsRepository.setAudioTracks(mMusicEffects.toMutableList<EffectInfo2?>())
            effectsRepository.setVolume(playerVolume)
            effectsRepository.setVideoLength(musicVolume)
            player?.setVolume(playerVolume)

            // delete files of effects added during this session
            val initialEffectUUIDs = mMusicEffects.map { it.uuid }
            // Deletes files only for effects whose uuid was not in mMusicEffects. Example: initial
            // A,B and current A,B,D means only D's file is deleted.
            getEffects()
                .filterNot { initialEffectUUIDs.contains(it.uuid) }
                .forEach {
                    deleteEffectFile(it)
                }
        }
        finishEditing()
    }

    /** Asks before leaving with changes; leaving discards them (discardChangesAndExit). */
    internal fun showExitConfirmationDialog() {
        // Only the first lambda acts, calling discardChangesAndExit. The other two do nothing, so
        // the user stays in the editor.
        viewModel.confirmationDialogProvider.show(
            WeakReference(requireContext()), childFragmentManager, EditorAlertType.RESET_EFFECTS, true,
            { discardChangesAndExit() }, {}, {}
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner. The dispatcher uses it only while the
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onTrackSelected(data: TrackData) {
        data?.let {
            // The picked track's local file is checked against minAudioDurationMs before it can
            // join the track list.
            val result = viewModel.trackDataValidator.validate(
                data.localUri,
                viewModel.musicEditorConfig.minAudioDurationMs
            )
            // A rejected track only shows a snackbar, and only when the result has a message.
            // Otherwise nothing visible happens.
            if (result != TrackDataValidationResult.ACCEPTABLE) {
                result.getValidationMessage(requireContext())?.also { message ->
                    showSnackbar(requireView().findViewById<CoordinatorLayout>(R.id.effectEditorParentView), message)
                }
            } else {
                viewModel.addToTrackList(data)
            }
        }
    }

    override fun onOriginalVolumeChanged(i: Int) {
        // Sheet values arrive as integers and are converted with centiToFloat before reaching the
        // model. This callback and onVolumeChanged both set the music volume.
        viewModel.setMusicVolume(i.centiToFloat())
    }

    override fun onCancelled() {
        viewModel.setViewState(EDIT_MUSIC)
    }

    override fun onAvailabilityChanged(availability: Boolean) {
        viewModel.handleVolumeChanges(availability)
    }

    override fun onAdditionalVolumeChanged(i: Int) {
        // Sets the pip volume, unlike the other change callbacks, which set the music volume.
        viewModel.setPipVolume(i.centiToFloat())
    }

    override fun onVolumeChanged(i: Int) {
        viewModel.setMusicVolume(i.centiToFloat())
    }

    override fun onVolumeConfirmed(volume: Int?) {
        // A null volume means no value was confirmed. The state still returns to EDIT_MUSIC.
        volume?.also {
            viewModel.setMusicVolume(it.centiToFloat())
        }
        viewModel.setViewState(EDIT_MUSIC)
    }

    override fun onOriginalAvailableChanged(availability: Boolean) {
        viewModel.handleVolumeChanges(availability)
    }

    override fun onCloseRequested() {
        Log.d("MusicEditorFragment", "onAdvancedVolumeApply")
        viewModel.setViewState(EDIT_MUSIC)
    }

    override fun onVolumesConfirmed(voiceVolume: Int?, videoVolume: Int?) {
        viewModel.apply {
            // When at least one value is present, the changes are wrapped in
            // handleVolumeChanges(true) and handleVolumeChanges(false). Example: voice 80 and
            // video null gives true, then the music volume from 80, then false, with the pip
            // volume untouched.
            val changed = voiceVolume != null || videoVolume != null
            if (changed) {
                handleVolumeChanges(true)
            }
            voiceVolume?.also {
                setMusicVolume(it.centiToFloat())
            }
            videoVolume?.also {
                setPipVolume(it.centiToFloat())
            }
            if (changed) {
                handleVolumeChanges(false)
            }
        }
        viewModel.setViewState(EDIT_MUSIC)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters here. The player is attached first, then views are wired, then volumes are
        // read, and only then do the observers start.
        super.onViewCreated(view, savedInstanceState)

        // attach surfaceview to the viewmodel's lifecycle for player display
        viewModel.apply {
            val holder = requireView().findViewById<SurfaceView>(R.id.timelineEffectEditorSurfaceView).holder
            // Gives the model the surface holder and a copy of the ranges so it can play the video
            // on this view.
            attachPlayer(holder, videoRanges.data.toList())
        }

        // Resolved from Koin by its qualifier name. It provides the recording button's timer
        // animation, which is cancelled in onPause and in state 0.
        val voiceRecordTimerAnimationProvider: TimerAnimationProvider by inject(
            named("voiceRecordTimerAnimationProvider")
        )
        requireView().findViewById<VoiceRecordingButton>(R.id.timelineEffectEditorVoiceRecordingBtn)
            .timerAnimationProvider = (
                voiceRecordTimerAnimationProvider
            )

        requireView().findViewById<TimelineContainerView>(R.id.timelineEffectEditorVideoTimelineView)
            .apply {
                // The timeline gets the video ranges with no transitions. It also gets the
                // callbacks, view provider, timeline count and total duration, and its volume
                // display is hidden.
                setRangesAndTransitions(
                    videoRanges.data,
                    emptyList()
                )
                setActionCallback(MusicTimelineCallbacks(this@MusicEditorFragment))
                val timelineViewProvider: TimelineItemAdapter by inject(named("musicEffectTimelineViewProvider"))
                setTimelineViewProvider(timelineViewProvider)
                setTimelineCount(viewModel.musicEditorConfig.musicTimelineCount)
                setVolumeVisible(false)
                updateTotalDuration(videoRanges.data.totalDuration())
            }
        requireView().findViewById<PlaybackControllerView>(R.id.playbackView).callback = playbackCallback
        requireView().findViewById<VoiceRecordingButton>(R.id.timelineEffectEditorVoiceRecordingBtn)
            .callback = voiceRecordingCallback
        requireView().findViewById<VoiceRecordingControllerView>(R.id.voiceRecordingControllerView)
            .callback = voiceRecordingControllerCallback
        requireView().findViewById<RecyclerView>(R.id.timelineEffectEditorActionButtonsRecyclerView)
            .adapter = actionButtonsAdapter
        // The first button set uses the not-playing rule until playingState reports.
        updateActionButtons(false)

        viewModel.apply {
            // These two values are what discardChangesAndExit writes back. Seeding mVolumeSubject
            // makes the volume label show before any change.
            playerVolume = effectsRepository.getVolume()
            musicVolume = effectsRepository.getVideoLength()
            mVolumeSubject.value = playerVolume

            // On each play-state change, the play button's activated state is updated and the
            // enabled buttons are recomputed.
            playingState.nonNullLiveData().observeWith(viewLifecycleOwner) { playing: Boolean ->
                requireView().findViewById<PlaybackControllerView>(R.id.playbackView)
                    .findViewById<AppCompatImageView>(R.id.playbackControllerPlayButton)
                    .isActivated = playing
                updateActionButtons(playing)
            }

            viewState.nonNullLiveData().observeWith(viewLifecycleOwner) { state ->
                when (state.ordinal) {
                    // Normal editing layout: playback controls shown and enabled, recording
                    // controller and container hidden, action buttons shown and enabled, timer
                    // animation cancelled, timeline touchable in MULTI mode.
                    0 -> {
                        requireView().findViewById<PlaybackControllerView>(R.id.playbackView).apply {
                            visibility = View.VISIBLE
                            setCancelEnabled(true)
                            setApplyEnabled(true)
                            animate().alpha(1.0F)
                        }
                        requireView().findViewById<VoiceRecordingControllerView>(R.id.voiceRecordingControllerView)
                            .visibility = View.GONE
                        requireView().findViewById<FrameLayout>(R.id.timelineEffectEditorActionButtonsContainer)
                            .visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.timelineEffectEditorActionButtonsRecyclerView)
                            .animate().alpha(1.0F)
                        actionButtonsAdapter.actionsEnabled = true
                        requireView().findViewById<VoiceRecordingButton>(R.id.timelineEffectEditorVoiceRecordingBtn)
                            .timerAnimationProvider?.cancel()
                        requireView().findViewById<FrameLayout>(R.id.timelineEffectEditorVoiceRecordingContainer)
                            .visibility = View.GONE
                        requireView().findViewById<TimelineContainerView>(R.id.timelineEffectEditorVideoTimelineView)
                            .apply {
                                setEnabledTouch(true)
                                animate().alpha(1.0F)
                                setMode(TimelineMode.MULTI)
                            }
                    }
                    // Recording-start layout: playback apply and cancel disabled, action buttons
                    // hidden, controller shown with its buttons disabled, recording container
                    // shown, timeline touch off, single view offsets reset to 0, SINGLE mode.
                    1 -> {
                        requireView().findViewById<PlaybackControllerView>(R.id.playbackView).apply {
                            setCancelEnabled(false)
                            setApplyEnabled(false)
                        }
                        requireView().findViewById<FrameLayout>(R.id.timelineEffectEditorActionButtonsContainer)
                            .visibility = View.GONE
                        requireView().findViewById<VoiceRecordingControllerView>(R.id.voiceRecordingControllerView)
                            .apply {
                                visibility = View.VISIBLE
                                setApplyEnabled(false)
                                setCancelEnabled(false)
                            }
                        requireView().findViewById<FrameLayout>(R.id.timelineEffectEditorVoiceRecordingContainer)
                            .visibility = View.VISIBLE
                        requireView().findViewById<TimelineContainerView>(R.id.timelineEffectEditorVideoTimelineView)
                            .apply {
                                setEnabledTouch(false)
                                findViewById<TimelineSingleView>(R.id.timelineSingleTimelineView).apply {
                                    leftOffset = 0
                                    widthOffset = 0
                                }
                                setMode(TimelineMode.SINGLE)
                            }
                    }
                    // Controller apply and cancel become enabled along with playback cancel. The
                    // recording container is made INVISIBLE, which keeps its layout space, unlike
                    // GONE. Timeline touch stays off.
                    2 -> {
                        requireView().findViewById<VoiceRecordingControllerView>(R.id.voiceRecordingControllerView)
                            .apply {
                                visibility = View.VISIBLE
                                setApplyEnabled(true)
                                setCancelEnabled(true)
                            }
                        requireView().findViewById<PlaybackControllerView>(R.id.playbackView).setCancelEnabled(true)
                        requireView().findViewById<FrameLayout>(R.id.timelineEffectEditorVoiceRecordingContainer)
                            .visibility = View.INVISIBLE
                        requireView().findViewById<TimelineContainerView>(R.id.timelineEffectEditorVideoTimelineView)
                            .setEnabledTouch(false)
                    }
                    // If any range has pip applied, the advanced sheet with the full params is
                    // shown. Otherwise the simple sheet gets only the original volume and
                    // availability. Results come back through the callback methods above.
                    3 -> {
                        val params = viewModel.pipVolumeParamsProvider.computePipVolumeParams(videoRanges.data)
                        val sheet: BottomSheetDialogFragment = if (videoRanges.data.any { it.pipApplied }) {
                            AdvancedAudioVolumeBottomSheet().apply {
                                arguments = bundleOf(
                                    "EXTRA_DIALOG_HEIGHT" to 0,
                                    "EXTRA_VOLUME_PARAMS" to params
                                )
                            }
                        } else {
                            EditVolumeBottomSheet().apply {
                                arguments = bundleOf(
                                    "EXTRA_VOLUME" to params.originalVolume,
                                    "EXTRA_AVAILABLE" to params.originalAvailable
                                )
                            }
                        }
                        sheet.show(childFragmentManager, "EditVolumeBottomSheet")
                    }
                }
            }

            positionData.nonNullLiveData().observeWith(viewLifecycleOwner) { position: Int ->
                requireView().findViewById<TimelineContainerView>(R.id.timelineEffectEditorVideoTimelineView)
                    .setPlayerPosition(position)
            }

            getMetaLiveData().nonNullLiveData().observeWith(viewLifecycleOwner) { timelineMeta ->
                timelineMeta?.also {
                    requireView().findViewById<TimelineContainerView>(R.id.timelineEffectEditorVideoTimelineView)
                        .setThumbsMeta(it)
                }
            }

            // Each new effect list redraws the timeline tracks. All actions are offered only when
            // the list is not empty.
            effectsData.nonNullLiveData().observeWith(viewLifecycleOwner) { data ->
                requireView().findViewById<TimelineContainerView>(R.id.timelineEffectEditorVideoTimelineView)
                    .setTrackList(data)
                actionButtonsAdapter.apply {
                    setShowAllActions(data.isNotEmpty())
                }
            }

            mVolumeAdjustEvent.observe(viewLifecycleOwner, ResetEffectsObserver(this@MusicEditorFragment))

            mVoiceRecordingResultSubj.observe(viewLifecycleOwner, VoiceRecordingObserver(this@MusicEditorFragment))

            selectedEffectData.observe(viewLifecycleOwner,
                MusicEditorObserver { effect ->
                    requireView().findViewById<TimelineContainerView>(R.id.timelineEffectEditorVideoTimelineView)
                        .setSelectedEffect(effect as EditorMusicEffect?)

                    actionButtonsAdapter.apply {
                        // TRACK and VOICE effects allow Edit and Delete. EFFECT also allows
                        // Effects. No selection, or any other type, enables no actions.
                        val allActions = when ((effect as EditorMusicEffect?)?.type) {
                            MusicEffectType.TRACK, MusicEffectType.VOICE -> {
                                listOf(
                                    MusicEffectTimelineEditorAction.Edit(),
                                    MusicEffectTimelineEditorAction.Delete()
                                )
                            }
                            MusicEffectType.EFFECT -> {
                                listOf(
                                    MusicEffectTimelineEditorAction.Effects(),
                                    MusicEffectTimelineEditorAction.Edit(),
                                    MusicEffectTimelineEditorAction.Delete()
                                )
                            }
                            else -> {
                                emptyList()
                            }
                        }
                        updateEnabledActions(allActions)
                    }
                })

            selectedEffectEvent.nonNullLiveData()
                .observe(viewLifecycleOwner, ErrorObserver(this@MusicEditorFragment))

            errorData.observe(viewLifecycleOwner, ErrorEventObserver(this@MusicEditorFragment))

            mVolumeSubject.nonNullLiveData().observeWith(viewLifecycleOwner) { volume: Float ->
                val uiVolume = volume.floatToCenti()
                requireView().findViewById<TimelineContainerView>(R.id.timelineEffectEditorVideoTimelineView)
                    .setVideoVolumeString(getString(R.string.edit_track_volume_percent, uiVolume))
            }

            // Collection is suspended while the view lifecycle is below STARTED and ends when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                thumbsFlow.collect {
                    requireView().findViewById<TimelineContainerView>(R.id.timelineEffectEditorVideoTimelineView)
                        .setThumbs(it)
                }
            }
        }
    }

    private fun updateActionButtons(isPlaying: Boolean) {
        // while playing only actions of category 3 are enabled, otherwise all but category 2
        actionButtonsAdapter.buttons = (viewModel.actionsProvider.provide().map {
            // Example: while playing, a category 3 action is enabled and all others are disabled.
            // While paused, categories 1 and 3 are enabled and category 2 is disabled.
            EditorActionButton(
                it,
                if (isPlaying) it.category == 3 else it.category != 2
            )
        })
    }

    override fun onStop() {
        super.onStop()
        // The playback position is reset each time the fragment stops.
        viewModel.resetPosition()
    }

    override fun onPause() {
        super.onPause()
        // Stops the recording timer animation whenever the fragment pauses.
        requireView().findViewById<VoiceRecordingButton>(R.id.timelineEffectEditorVoiceRecordingBtn).timerAnimationProvider?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.apply {
            // The model gets this view's surface holder back right before release() as the view is
            // destroyed.
            val holder = requireView().findViewById<SurfaceView>(R.id.timelineEffectEditorSurfaceView).holder
            setSurfaceHolder(holder)
            release()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The track provider gets this fragment as host in onCreate, before any click can call
        // launchRequest.
        viewModel.musicTrackProvider.attachHost(WeakReference(this))
    }
}
