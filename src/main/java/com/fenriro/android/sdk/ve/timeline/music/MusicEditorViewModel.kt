/*
 * Drives a music editing screen built on a timeline of music effects. Effects handed in are shown
 * at once, then each is enriched with wave data off the main thread and written back to the
 * timeline and the effects repository. A small state machine (viewState) switches between editing
 * music, recording voice and editing video volume, and user actions become playback, volume and
 * recording calls on the shared player. Trimming converts percent bounds into milliseconds, refits
 * the fades and publishes the result through musicTrimmerData. Equalizer choices rebuild the
 * handler's state list before and after each filter run.
 */
package com.fenriro.android.sdk.ve.timeline.music

import android.content.Context
import android.util.Log
import android.util.Range
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.fenriro.android.sdk.ve.timeline.TimelineBaseViewModel
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.roundToLong
import app.media.Dispatchers as CoroutineDispatchers
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.util.DraftRepository
import app.media.util.DurationFormatter
import app.media.util.TrackSource2
import app.media.util.TrackValidator
import gl.render.FadeEffect
import app.media.effects.AspectRatioProvider
import app.media.effects.PlaybackSeeker
import app.media.effects.SoundDataSource
import app.ui.ext.ConsumableEvent
import app.ui.ext.UiRequestHandler
import app.player.config.AlertDisplayer
import app.editor.model.EditorSessionHelper
import app.editor.model.PlaybackSource
import app.editor.drafts.AspectRatioModeProvider
import app.editor.drafts.EditorStateHolder
import app.editor.drafts.PipVolumeParamsFactory
import app.editor.drafts.ThumbCollectorPool
import app.editor.drafts.VoiceRecord
import app.editor.util.withSpeedEffects
import app.player.PlayerPool
import app.playback.audio.EffectInfo2
import app.editor.state.AudioFilterRunner
import app.effects.gl.RendererFactory
import app.timeline.editor.action.EditorAction
import app.jallalio.timeline.TimelineEffect
import app.music.editor.MusicPlayer
import app.music.editor.effect.ActionProvider
import app.music.editor.effect.MusicEditorConfig
import app.music.editor.effect.MusicEffectList
import app.music.editor.effect.MusicTrimmerData
import app.effect.equalizer.ApplyingEffectInfo
import app.effect.equalizer.EffectErrorState
import app.effect.equalizer.EqualizerEffectData
import gl.render.CheckableEffect
import gl.render.FilterGraphProvider

/**
 * Most constructor arguments are forwarded to the base timeline view model; the val ones are the
 * music-specific collaborators used by the methods below.
 */
class MusicEditorViewModel internal constructor(
    context: Context,
    videoPlayerProvider: PlayerPool,
    maskRenderFactory: RendererFactory,
    effectRepository: EditorStateHolder,
    mediaSizeResolver: ResolutionCalculator,
    mediaResolutionProvider: ResolutionProvider,
    vibrationManager: PlaybackSeeker,
    timelineDurationFormatter: DurationFormatter,
    sessionHelper: EditorSessionHelper,
    playerScaleType: PlayerScaleType,
    aspectRatioProvider: AspectRatioProvider,
    thumbAspectProvider: AspectRatioModeProvider,
    val musicEditorConfig: MusicEditorConfig,
    val editMusicPlayer: MusicPlayer,
    val trimmerDurationFormatter: DurationFormatter,
    val actionsProvider: ActionProvider,
    val trackDataValidator: TrackValidator,
    val musicTrackProvider: UiRequestHandler<TrackData, Fragment>,
    val musicDataExtractor: SoundDataSource,
    val voiceRecorder: PlaybackSource,
    val draftManager: DraftRepository,
    internal val equalizer: AudioFilterRunner,
    private val equalizerEffectsHandler: MusicEffectList,
    val confirmationDialogProvider: AlertDisplayer,
    val audioTrackHolder: TrackSource2,
    thumbCollectorsCache: ThumbCollectorPool,
    internal val pipVolumeParamsProvider: PipVolumeParamsFactory
) : TimelineBaseViewModel<EditorMusicEffect>(
    context,
    videoPlayerProvider,
    maskRenderFactory,
    effectRepository,
    sessionHelper,
    mediaSizeResolver,
    vibrationManager,
    timelineDurationFormatter,
    mediaResolutionProvider,
    playerScaleType,
    aspectRatioProvider,
    thumbAspectProvider,
    thumbCollectorsCache
) {

    // Trimmed range in milliseconds, set only by onMusicRangeChanged from its percent bounds.
    val mMusicRangeCopySubject = MutableLiveData<LongRange>()

    val mCurrentPositionSubject = MutableLiveData<Long>()

    // Effects last passed to setMusicEffects; canRemoveEffect refuses removal of any effect whose
    // uuid is in this list.
    var mMusicEffects: List<EditorMusicEffect> = emptyList()

    val mVoiceRecordingResultSubj = MutableLiveData<ConsumableEvent<ApplyingEffectInfo>>()
    // Starts at EDIT_MUSIC. setViewState writes it synchronously, while the other paths use
    // postValue, so their change lands only after the current main-thread work.
    private val mViewStateSubj = MutableLiveData(MusicEditorViewState.EDIT_MUSIC)
    // Read-only mirror of mViewStateSubj, so outside code observes the state but cannot set it.
    val viewState: LiveData<MusicEditorViewState> =
        MediatorLiveData<MusicEditorViewState>().apply {
            addSource(mViewStateSubj, Observer {
                value = it
            })
        }

    // One-shot event raised when the state action fires in EDIT_MUSIC.
    val mVolumeAdjustEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    var playerVolume = 1f
    @JvmField var musicVolume = 1f

    val mVolumeSubject = MutableLiveData<Float>()
    private val mTrimmerData = MutableLiveData<MusicTrimmerData>()

    // Direct trimmer updates replace the value; a selection change only patches playbackDuration
    // into an existing value, using 0 when nothing is selected. Before any trimmer data exists,
    // selection changes are ignored.
    val musicTrimmerData: MediatorLiveData<MusicTrimmerData> =
        MediatorLiveData<MusicTrimmerData>().apply {
            addSource(mTrimmerData, Observer {
                value = it
            })
            addSource(selectedEffectData, Observer {
                val trimmerData = value ?: return@Observer
                value = trimmerData.copy(
                    playbackDuration = it?.sourceDurationMs ?: 0L
                )
            })
        }

    val audioRecordErrorHandler = AudioRecordErrorHandler(this)
    // Repository callback that forwards every new audio track list to the player.
    private val onMusicEffectsChanged: (List<EffectInfo2>) -> Unit = { effects ->
        player?.setMedia(effects)
    }

    private var voiceRecordingJob: Job? = null
    override fun isLoopEnabled(): Boolean = true
    // Null means no volume gesture is in progress; otherwise it holds whether playback was running
    // when the gesture began.
    private var mIsVolumeChanging: Boolean? = null
    // Position the player is moved to when a recording starts.
    var mPlaybackStartingPosition = 0
    // Player position captured when a recording is stopped, 0 if none is known.
    var mStopRecordingPosition = 0
    var recordingOutput: VoiceRecord? = null

    // Exposes the handler's states directly, so every buildStates assignment below reaches
    // observers.
    val equalizerEffects: LiveData<List<EqualizerEffectData>> = equalizerEffectsHandler.states
    var currentMusicEffect: EditorMusicEffect? = null

    override fun getTimelineCount(): Int = musicEditorConfig.musicTimelineCount

    override fun getTimelineId(): String = TAG

    // Hands the same callback used in setMusicEffects to the repository before the base cleanup
    // runs.
    override fun release() {
        effectsRepository.subscribeAudioTracks(onMusicEffectsChanged)
        super.release()
    }

    // Keeps only EditorMusicEffect entries and shows them immediately without wave data. Wave data
    // is then loaded one effect at a time on the default dispatcher, and each timeline update is
    // switched to Main. With three effects there are three loads in order, each updating the
    // timeline as soon as it finishes.
    override fun setMusicEffects(effects: List<EffectInfo2>) {
        val musicEffects = effects.filterIsInstance<EditorMusicEffect>()
        mMusicEffects = musicEffects
        setEffects(musicEffects)
        effectsRepository.observeAudioTracks(onMusicEffectsChanged)
        player?.setMedia(musicEffects)
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher()) {
            musicEffects.forEach { musicEffect ->
                val effectWithWaveData =
                    getMusicEffectWithWaveData(this@MusicEditorViewModel, musicEffect)
                withContext(Dispatchers.Main) {
                    updateEffectInTimeline(this@MusicEditorViewModel, effectWithWaveData)
                }
            }
        }
    }

    // An effect added later, for example through addEffectIfAllowed, is removable; one delivered
    // by setMusicEffects is not.
    override fun canRemoveEffect(effect: EditorMusicEffect): Boolean {
        return mMusicEffects.find { it.uuid == effect.uuid } == null
    }

    // An active recording is stopped first, so the recorder is not left running across the reset.
    fun resetPosition() {
        if (voiceRecorder.isPlaying()) {
            stopVoiceRecording()
        }
        resetPlayback()
    }

    // Sets the player volume, writes musicVolume into the speed field of every video range, and
    // re-sends the ranges starting at index 0.
    fun applyVolumes(playerVolume: Float, musicVolume: Float) {
        player?.setVolume(playerVolume)
        videoRanges = videoRanges.map { it.copy(speed = musicVolume) }
        player?.setRecordRanges(videoRanges, 0)
    }

    fun cancelVoiceRecordingJob() {
        voiceRecordingJob?.cancel()
    }

    // Returns to plain editing. It drops the recording file, releases the recorder, seeks to 0 and
    // posts EDIT_MUSIC.
    fun resetMusicEditor() {
        recordingOutput?.let {
            effectsRepository.hasVoiceRecord(it.id)
        }
        deleteOutputFile()
        voiceRecorder.release()
        seekTo(0)
        mViewStateSubj.postValue(MusicEditorViewState.EDIT_MUSIC)
    }

    // File.delete reports failure by returning false rather than throwing, so only a
    // RuntimeException such as SecurityException reaches the catch, which posts an error event and
    // logs it. recordingOutput is cleared in every case, so a second call does nothing.
    private fun deleteOutputFile() {
        recordingOutput?.let { recordingOutput ->
            try {
                File(recordingOutput.voiceRecordingFilepath).apply {
                    delete()
                }
            } catch (e: RuntimeException) {
                selectedEffectEvent.value =
                    ConsumableEvent(EffectErrorState.NoSpace)
                Log.w(TAG, e)
                logError(e, "Deleting the output file caused an exception")
            }
        }
        recordingOutput = null
    }

    fun setViewState(viewState: MusicEditorViewState) {
        mViewStateSubj.value = viewState
    }

    // Main button handler, whose effect depends on the current state. A null or unlisted state is
    // only logged.
    fun onStateAction() {
        when (viewState.value) {
            MusicEditorViewState.EDIT_MUSIC -> {
                setPlayState(false)
                mVolumeAdjustEvent.value = ConsumableEvent(true)
            }
            MusicEditorViewState.START_VOICE_RECORDING -> {
                // While recording, this stops the recording, pauses playback and moves to
                // STOP_VOICE_RECORDING. If the recorder is not running, the editor is reset
                // instead.
                if (voiceRecorder.isPlaying()) {
                    stopVoiceRecording()
                    setPlayState(false)
                    setViewState(MusicEditorViewState.STOP_VOICE_RECORDING)
                } else {
                    resetMusicEditor()
                }
            }
            MusicEditorViewState.STOP_VOICE_RECORDING -> {
                resetMusicEditor()
            }
            MusicEditorViewState.EDIT_VIDEO_VOLUME -> {
                mViewStateSubj.postValue(MusicEditorViewState.EDIT_MUSIC)
            }
            else -> Log.w(TAG, "Unhandled state - " + viewState.value)

        }
    }

    // Called when a volume gesture starts (true) and ends (false). Because of the null check, the
    // first call of a gesture captures playingState and repeated start calls keep that snapshot.
    // For example, if playback was running, touching pauses it and releasing resumes it; if
    // playback was paused, releasing leaves it paused.
    fun handleVolumeChanges(isUserVolumeChanging: Boolean) {
        if (mIsVolumeChanging == null) {
            mIsVolumeChanging = playingState.value
        }
        Log.d(TAG, "handleVolumeChanges. User is changing = $isUserVolumeChanging")
        if (isUserVolumeChanging) {
            setPlayState(false, true)
        } else {
            // Playback is resumed only if it was running before the user started changing the volume
            if (mIsVolumeChanging == true) {
                // Dispatchers.Main dispatches rather than running inline, so the resume runs after
                // the current main-thread work.
                viewModelScope.launch(Dispatchers.Main) {
                    setPlayState(true)
                }
            }
            mIsVolumeChanging = null
        }
    }

    internal companion object {
        private const val TAG = "MusicEditorViewModel"

        /**
         * Loads sound data for playUri, then copies it onto the timeline's current version of the
         * effect if one with the same uuid exists. This keeps edits made during the load;
         * otherwise the data goes onto the effect passed in.
         */
        suspend fun getMusicEffectWithWaveData(
            editorViewModel: MusicEditorViewModel,
            musicEffect: EditorMusicEffect
        ): EditorMusicEffect {
            val rawData =
                editorViewModel.musicDataExtractor.loadSoundData(musicEffect.playUri, true)
            val effect = editorViewModel.getEffects().find { it.uuid == musicEffect.uuid }
                ?: musicEffect
            return effect.copy(waveData = rawData)
        }


        // Sets new music effect with filled wave data into the effects repository.
        fun updateEffectInTimeline(
            editorViewModel: MusicEditorViewModel,
            musicEffect: EditorMusicEffect
        ) {
            // Removing any same-uuid effect before appending keeps one entry per uuid, and the
            // updated effect moves to the end of the list.
            editorViewModel.setEffects(editorViewModel.getEffects().filter { it.uuid != musicEffect.uuid } + musicEffect)
            editorViewModel.effectsRepository.addAudioTrack(musicEffect)
            // Selects the updated effect, which also refreshes the equalizer list for it.
            editorViewModel.applyEffect(musicEffect)
        }
    }

    // With applyOriginal, both volumes are zeroed and every track is sent with volume 0. Otherwise
    // the stored repository values and the non-null tracks are restored.
    fun updateVolumePreview(applyOriginal: Boolean) {
        val audioTracks = if (applyOriginal) {
            applyVolumes(0f, 0f)
            effectsRepository.getMusic().map { it as EditorMusicEffect }.map { effect ->
                effect.copy(volume = 0f)
            }
        } else {
            applyVolumes(
                effectsRepository.getVideoLength(),
                effectsRepository.getVolume()
            )
            effectsRepository.getMusic().filterNotNull()
        }
        player?.setMedia(audioTracks)
    }

    // Example: a 60000 ms source trimmed to 10..50 gives startMs 6000, endMs 30000 and durationMs
    // 24000.
    fun onMusicRangeChanged(contentRange: Range<Float>) {
        editMusicPlayer.setTrimRange(contentRange)
        // With no selection the duration is 0, so the range becomes 0..0 and the fades are fitted
        // into 0 ms.
        val sourceDurationMs = selectedEffectData.value?.sourceDurationMs ?: 0L
        val sourceDuration = sourceDurationMs.toFloat()
        // The range bounds are given in percent of the source duration
        val startMs = contentRange.lower * sourceDuration / 100
        val endMs = contentRange.upper * sourceDuration / 100
        mMusicRangeCopySubject.value = LongRange(startMs.toLong(), endMs.toLong())
        musicTrimmerData.value?.let { trimmerData ->
            val durationMs = (endMs - startMs).toLong()
            val fade = trimmerData.fadeEffect
            // Fits the fade durations into the new playback duration
            val adjustedFade = if (fade == FadeEffect.NONE) {
                fade.copy()
            } else {
                val fadeInMs = fade.fadeInDurationMs
                val fadeOutMs = fade.fadeOutDurationMs
                val totalFadeMs = fadeInMs + fadeOutMs
                // Fades already shorter than the clip are kept, but each is capped at half the
                // clip. For example, 3000 and 2000 ms fades on a 24000 ms clip stay unchanged.
                if (totalFadeMs < durationMs) {
                    val halfDurationMs = durationMs / 2
                    FadeEffect(
                        fadeInMs.coerceIn(0L, halfDurationMs),
                        fade.fadeOutDurationMs.coerceIn(0L, halfDurationMs)
                    )
                } else if (fadeInMs == fadeOutMs) {
                    val newFadeInMs = (durationMs / 2.0f).roundToLong()
                    FadeEffect(newFadeInMs, durationMs - newFadeInMs)
                } else {
                    // Unequal fades are scaled by clip/total, then capped at half the clip. On a
                    // 4000 ms clip, 3000 and 1000 ms fades give a ratio of 1.0, which caps to 2000
                    // and 1000 ms.
                    val ratio = durationMs.toDouble() / totalFadeMs
                    val scaledFadeInMs = (fadeInMs * ratio).roundToLong()
                    val halfDurationMs = durationMs / 2
                    FadeEffect(
                        scaledFadeInMs.coerceIn(0L, halfDurationMs),
                        (fade.fadeOutDurationMs * ratio).roundToLong().coerceIn(0L, halfDurationMs)
                    )
                }
            }
            editMusicPlayer.setFadeEffect(adjustedFade)
            // Written to the private source, so the new fade and duration reach musicTrimmerData
            // through the mediator.
            mTrimmerData.value = trimmerData.copy(fadeEffect = adjustedFade, playbackDuration = durationMs)
        }
    }

    // Clears the previous output and rewinds the player to mPlaybackStartingPosition before
    // posting START_VOICE_RECORDING. This method does not call the recorder itself.
    fun startVoiceRecording() {
        recordingOutput?.let {
            effectsRepository.hasVoiceRecord(it.id)
        }
        deleteOutputFile()
        player?.let { player ->
            player.setCurrentPosition(mPlaybackStartingPosition)
        }

        mViewStateSubj.postValue(MusicEditorViewState.START_VOICE_RECORDING)
    }

    // Selects the effect and rebuilds the equalizer list with the effect's own equalizer item
    // selected and none pending.
    override fun applyEffect(effect: EditorMusicEffect) {
        setSelectedEffect(effect)
        val selectedEqualizerEffect = equalizerEffectsHandler.findItem(effect.equalizerEffect)
        equalizerEffectsHandler.states.value =
            equalizerEffectsHandler.buildStates(
                equalizerEffectsHandler.items,
                selectedEqualizerEffect,
                null
            )
    }

    // Stores the volume and writes it into every video range, in the same way as applyVolumes.
    fun setMusicVolume(value: Float) {
        effectsRepository.setVolume(value)
        videoRanges = videoRanges.map { it.copy(speed = value) }
        player?.setRecordRanges(videoRanges, 0)
    }

    // Stores the value through setVideoLength, applies it to the player and publishes it on
    // mVolumeSubject.
    fun setPipVolume(value: Float) {
        effectsRepository.setVideoLength(value)
        player?.setVolume(value)
        mVolumeSubject.value = value
    }

    // Switches state synchronously, then posts the result event with the current position, using 0
    // when none is known. The stop and the job cancel run in two independent coroutines, so their
    // order is not fixed.
    fun stopVoiceRecording() {
        setViewState(MusicEditorViewState.STOP_VOICE_RECORDING)
        val positionMs = positionData.value ?: 0
        mVoiceRecordingResultSubj.value = ConsumableEvent(ApplyingEffectInfo(false, positionMs))
        mStopRecordingPosition = positionData.value ?: 0

        viewModelScope.launch(CoroutineDispatchers.ioDispatcher()) {
            stopVoiceRecordingCoroutine()
        }

        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher()) {
            cancelVoiceRecordingJob()
        }
    }

    // Attaches the current speed stack, which is empty when the repository has no effects. Only a
    // successful add is registered as an audio track.
    fun addEffectIfAllowed(effect: EditorMusicEffect): Boolean {
        val newEffect = effect.withSpeedEffects(effectsRepository.getEffects()?.speedStack.orEmpty())

        return if (addEffect(newEffect)) {
            effectsRepository.addAudioTrack(newEffect)
            true
        } else {
            false
        }
    }

    /**
     * Adds the effect to the timeline, or replaces the one with its uuid, unless the current
     * restriction (getCurrentEffect) forbids adding; the restriction is then posted as an event.
     */
    private fun addEffect(effect: EditorMusicEffect): Boolean {
        // A same-uuid effect goes straight to replaceEffect and skips the ready check.
        if (getEffects().any { it.uuid == effect.uuid }) return replaceEffect(effect)
        if (!checkReadyState()) return false
        setEffects(getEffects() + effect)
        return true
    }

    // Non-music effects use the base behaviour. toFile accepts only file-scheme URIs and throws
    // otherwise.
    override fun deleteEffectFile(effect: TimelineEffect) {
        if (effect !is EditorMusicEffect) return super.deleteEffectFile(effect)
        // The source files are removed only when no other effect uses the same source
        val isSourceUnused = getEffects()
            .filter { it.uuid != effect.uuid }
            .none { it.sourceUri == effect.sourceUri }
        if (isSourceUnused) {
            val musicFileName = effect.sourceUri.toFile().nameWithoutExtension
            // Walks the draft directory recursively and deletes files whose base name is the music
            // name or that name prefixed with transformed_. For song.mp3, this removes song.wav
            // and transformed_song.m4a in any subfolder. Without a draft, nothing is walked.
            draftManager.observeDraft().value?.dir?.walk().orEmpty().forEach {
                val fileName = it.nameWithoutExtension
                if (fileName == musicFileName
                    || fileName == "transformed_$musicFileName"
                ) {
                    it.delete()
                }
            }
        }
    }

    // Does nothing without a selection; otherwise hasVoiceRecord is called with the effect's uuid
    // before the base removal.
    override fun removeSelectedEffect() {
        val effect = getSelectedEffect() ?: return
        effectsRepository.hasVoiceRecord(effect.uuid)
        super.removeSelectedEffect()
    }

    // Checks run in this order: the track limit (PlaybackFailed), then less than
    // minAudioDurationMs between the position and positionSec (Reset), then no overlapping
    // timeline indices (Delete). If none applies, it returns null.
    override fun getCurrentEffect(): EditorAction? {
            val ms = positionData.value ?: 0

            if (getEffects().size >= musicEditorConfig.maxTracks) {
                return EffectErrorState.PlaybackFailed
            }

            if (positionSec - ms < musicEditorConfig.minAudioDurationMs) {
                return EditorAction.Reset
            }

            val overlappingTimelineIndices =
                getOverlappingTimelineIndices(
                    getEffects(),
                    ms.toLong(),
                    musicEditorConfig.minAudioDurationMs
                )

            return when {
                overlappingTimelineIndices.isEmpty() -> {
                    EditorAction.Delete
                }
                else -> null
            }
        }

    override fun adjustEffectsForExcess(
        excessIndex: Int,
        effects: List<EditorMusicEffect>
    ): List<EditorMusicEffect> {
        // Shifts every index down by excessIndex; with excessIndex 2, index 3 becomes 1.
        return effects.map { it.copy(timelineIndex = it.timelineIndex - excessIndex) }
    }

    /** Adds the picked track at the current position (addToTrackListCoroutine), off the main thread. */
    fun addToTrackList(trackData: TrackData) {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch(CoroutineDispatchers.ioDispatcher()) { addToTrackListCoroutine(trackData) }
    }

    /** Adds the kept voice recording to the timeline (addVoiceRecordToTrackListCoroutine). */
    fun addVoiceRecordToTrackList(voiceRecord: VoiceRecord) {
        viewModelScope.launch(CoroutineDispatchers.ioDispatcher()) { addVoiceRecordToTrackListCoroutine(voiceRecord) }
    }

    /**
     * Applies the tapped equalizer effect to the selected track: the list shows it pending while
     * the filter runs (applyEqualizerEffectCoroutine), then none pending.
     */
    fun applyEqualizerEffect(checkableEffect: CheckableEffect) {
        // Nothing happens without a selected track.
        val effect = getSelectedEffect() ?: return
        val item = checkableEffect.effect
        equalizerEffectsHandler.states.value =
            equalizerEffectsHandler.buildStates(equalizerEffectsHandler.items, item, item)
        // The graph is null when the item has no provider or the provider does not yield a
        // FilterGraphProvider, and it is passed on as is.
        val graph = item.provider?.provide() as? FilterGraphProvider
        viewModelScope.launch(CoroutineDispatchers.ioDispatcher()) {
            applyEqualizerEffectCoroutine(effect, graph)
            // LiveData.setValue must run on the main thread, so the pending marker is cleared
            // after switching back to Main.
            withContext(Dispatchers.Main) {
                equalizerEffectsHandler.states.value =
                    equalizerEffectsHandler.buildStates(equalizerEffectsHandler.items, item, null)
            }
        }
    }

    /** The timeline can be edited while nothing plays and no recording runs. */
    fun canEditTimeline(): Boolean = playingState.value != true && !voiceRecorder.isPlaying()

    // States of the editor's main action; onStateAction decides what each state's button does.
    enum class MusicEditorViewState {
        EDIT_MUSIC, START_VOICE_RECORDING, STOP_VOICE_RECORDING, EDIT_VIDEO_VOLUME
    }
}
