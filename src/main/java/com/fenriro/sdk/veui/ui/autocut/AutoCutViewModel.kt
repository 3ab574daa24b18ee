/*
 * Drives the auto-cut screen. startProcessing loads themes for the clip ranges in videos and picks
 * the first one; applyThemeWithMusic then downloads that theme's audio track, and
 * applyThemeWithTrack turns it into a music effect before selectTheme pushes the theme's effect
 * stack into the preview. The preview player is borrowed from the pool in initVideoPlayer and
 * returned in releaseAll; player calls between or outside those are skipped while videoPlayer is
 * null. Results reach the UI through StateFlows for load progress and theme list, LiveData for
 * play and music-download state, and one-shot ConsumableEvents. tracks and selectedTheme outlive
 * the player, so a new player and the saved session both get the last applied choice.
 */
package com.fenriro.sdk.veui.ui.autocut

import android.app.Application
import android.net.Uri
import android.util.Log
import android.view.SurfaceHolder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.camera.control2.toStack
import com.fenriro.sdk.core.AspectRatio
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import com.fenriro.sdk.core.data.TrackData
import app.media.effects.AspectRatioProvider
import gl.render.NamedEffectSource
import app.ui.ext.ConsumableEvent
import app.player.PlayerPool
import app.player.VideoPlayer
import app.editor.export.autocut.AutoCutDownloadState
import app.editor.export.autocut.NetworkAvailability
import app.editor.export.autocut.AutoCutTheme
import com.fenriro.sdk.ve.data.autocut.AutoCutThemesRepository
import app.editor.export.autocut.ThemesLoadState
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import app.ve.timeline.TimelineIndex
import app.editor.model.EditorSessionHelper
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import app.editor.model.toMusicEffectParams
import app.editor.drafts.EditorEffects
import app.editor.drafts.EditorStateHolder
import com.fenriro.sdk.veui.domain.SerializableAutoCutEffectsParams
import app.editor.drafts.SerializableColorParams
import com.fenriro.sdk.veui.domain.SerializableMusicEffectParams
import com.fenriro.sdk.veui.domain.SerializableTimedEffectParams
import app.editor.util.toMusicEffect
import app.autocut.dialog.AutoCutThemesState
import app.autocut.dialog.ExportProgressState
import app.media.util.CheckableData
import com.fenriro.sdk.veui.ui.PlayState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID

internal class AutoCutViewModel(
    application: Application,
    private val videoPlayerProvider: PlayerPool,
    private val mediaResolutionProvider: ResolutionProvider,
    private val mediaSizeResolver: ResolutionCalculator,
    val effectsRepository: EditorStateHolder,
    val autoCutThemesRepository: AutoCutThemesRepository,
    val sessionHelper: EditorSessionHelper,
    private val aspectRatioProvider: AspectRatioProvider,
    private val editorSessionHelper: EditorSessionHelper,
    val editorEffects: EditorEffects,
) : AndroidViewModel(application) {

    /**
     * Holds the last value from ThemesLoadState.Progress; it starts at 0 and is never reset here
     * between runs.
     */
    val progressState = MutableStateFlow(0)
    /**
     * Starts as Loading, becomes Presenting whenever selectTheme runs, and becomes Idle when theme
     * loading reports an error.
     */
    val processingState = MutableStateFlow<AutoCutThemesState>(AutoCutThemesState.Loading)

    /**
     * Starts as PLAYING, so the first initVideoPlayer starts playback without any user action.
     */
    val playState = MutableLiveData(PlayState.PLAYING)
    val musicState = MutableLiveData<ExportProgressState>(ExportProgressState.Preparing)

    /**
     * These clip ranges go to the player, to theme loading, and into the music track length.
     */
    var videos = MutableStateFlow<List<VideoRecordRange>>(listOf())

    var themeJob: Job? = null
    var processingJob: Job? = null
    /**
     * Its available flag is handed to the repository as the isActive check of the current loading
     * run.
     */
    var processDisposable: NetworkAvailability? = null

    private var videoPlayer: VideoPlayer? = null
    /**
     * This is the theme shown in the preview and saved by saveSelectedTheme. currentTheme, by
     * contrast, is set as soon as a theme is requested, before its music has arrived.
     */
    private var selectedTheme: AutoCutTheme? = null
    var currentTheme: AutoCutTheme? = null

    val musicReadyEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val musicErrorEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val progressEvent = MutableLiveData<ConsumableEvent<Int>>()

    var themes: List<AutoCutTheme> = listOf()
    var lastResult: TimelineIndex? = null

    /**
     * Holds at most one music effect after applyThemeWithTrack, and is re-sent to every newly
     * acquired player.
     */
    var tracks: List<EditorMusicEffect> = listOf()

    /**
     * Marks only the themes equal to newTheme: for themes [A, B], selecting B publishes [(A,
     * false), (B, true)]. It also replaces the player's auto-cut stack and rewinds it.
     */
    fun selectTheme(newTheme: AutoCutTheme) {
        selectedTheme = newTheme

        val themesWithSelected = themes.map { theme -> CheckableData(theme, theme == newTheme) }
        videoPlayer?.applyEffects(
            Effects(
                autocutStack = newTheme.effects.toStack(),
            )
        )
        // Restarting from 0 lets the new theme be previewed from its start.
        videoPlayer?.setCurrentPosition(0)
        processingState.value = AutoCutThemesState.Presenting(themesWithSelected)
    }

    /**
     * With updateState false, only the player pauses; playState keeps the user's choice for the
     * next initVideoPlayer.
     */
    fun pause(updateState: Boolean) {
        Log.d("AutoCut", "Pause")
        videoPlayer?.pause()
        val newState = PlayState.PAUSED
        if (updateState) playState.value = newState
    }

    fun play(updateState: Boolean) {
        Log.d("AutoCut", "Play")
        // Looping is set on every play call, so a newly acquired player also loops.
        videoPlayer?.setLooping(true)
        videoPlayer?.play()
        val newState = PlayState.PLAYING
        if (updateState) playState.value = newState
    }

    /**
     * Takes a player from the pool for the preview surface, sized for the preview's aspect ratio,
     * with the clips, the music and the selected theme; it plays unless the user paused.
     */
    fun initVideoPlayer(surfaceHolder: SurfaceHolder) {
        val size = mediaSizeResolver.computeSize(mediaResolutionProvider.getHighResolution(), getAspectRatio())
        val player = videoPlayerProvider.acquire(size)
        videoPlayer = player
        player.attachSurface(surfaceHolder)
        player.setRecordRanges(videos.value, 0)
        player.setMedia(tracks)
        // Re-applying the remembered theme also rewinds the new player and publishes Presenting
        // again.
        selectedTheme?.let { selectTheme(it) }
        // State is passed as unchanged because playState already says PLAYING.
        if (playState.value == PlayState.PLAYING) play(updateState = false)
    }

    /** Gives the preview's player back to the pool. */
    fun releaseAll(surfaceHolder: SurfaceHolder) {
        videoPlayer?.let {
            // The surface is detached before the player goes back to the pool, so the next holder
            // does not inherit it.
            it.detachSurface(surfaceHolder)
            videoPlayerProvider.release(it)
        }
        videoPlayer = null
    }

    /**
     * The session's aspect settings win; the provider is used when there are no settings or no
     * ratio in them.
     */
    fun getAspectRatio(): AspectRatio = sessionHelper.getAspectSettings()?.aspectRatio
        ?: aspectRatioProvider.provide()

    fun applyThemeWithMusic(newTheme: AutoCutTheme) {
        currentTheme = newTheme
        Log.d("AutoCut", "Apply theme = $newTheme")
        // Cancelling the earlier collection keeps a late download result for a previous theme from
        // applying that theme.
        themeJob?.cancel()
        themeJob = viewModelScope.launch {
            autoCutThemesRepository.getAudioTrack(newTheme.trackId, newTheme.trackUrl)
                .collect { downloadState ->
                    Log.d("AutoCut", "Received downloading state = $downloadState")
                    // While themes are presented or restored, download progress is reported
                    // through musicState and the dialog events. Otherwise, only the final result
                    // is acted on.
                    if (processingState.value is AutoCutThemesState.Presenting || processingState.value is AutoCutThemesState.Restoring) {
                        if (downloadState == AutoCutDownloadState.Idle) {
                            // Set at once, before the event opens the progress dialog: a posted value could land after
                            // the dialog reads the last download's Completed and closes (cancelling this download).
                            musicState.value = ExportProgressState.Preparing
                            musicReadyEvent.value = ConsumableEvent(Unit)
                        } else if (downloadState is AutoCutDownloadState.Downloading) {
                            musicState.value = ExportProgressState.Progress(downloadState.progress)
                        } else if (downloadState is AutoCutDownloadState.Failed) {
                            musicState.value = ExportProgressState.Completed
                            musicErrorEvent.value = ConsumableEvent(Unit)
                        } else if (downloadState is AutoCutDownloadState.Downloaded) {
                            musicState.value = ExportProgressState.Completed
                            // selectTheme inside this call is what switches the preview to the
                            // downloaded theme.
                            applyThemeWithTrack(newTheme, downloadState.trackId, downloadState.file)
                        }
                    } else {
                        // This path covers the first theme after loading, when processingState is
                        // still Loading; selectTheme then moves it to Presenting.
                        if (downloadState is AutoCutDownloadState.Downloaded) {
                            applyThemeWithTrack(newTheme, downloadState.trackId, downloadState.file)
                        }

                        if (downloadState is AutoCutDownloadState.Failed) {
                            musicErrorEvent.value = ConsumableEvent(Unit)
                        }
                    }
                }
        }
    }

    fun startProcessing() {
        Log.d("AutoCut", "Start processing")
        processingJob = viewModelScope.launch {
            processingState.emit(AutoCutThemesState.Loading)

            // A fresh flag is made for each run, and the lambda captures this local, so the
            // repository checks this run's flag only.
            val processDisposable = NetworkAvailability()
            this@AutoCutViewModel.processDisposable = processDisposable

            autoCutThemesRepository.loadAutoCutThemes(
                context = getApplication<Application>().applicationContext,
                videoRecordRanges = videos.value,
                isActive = { processDisposable.available }
            )
                .collect { loadState ->
                    Log.d("AutoCut", "Received new state = $loadState")
                    when (loadState) {
                        is ThemesLoadState.Progress -> {
                            progressState.value = loadState.progress
                        }

                        is ThemesLoadState.Success -> {
                            Log.d("AutoCut", "Themes received")
                            Log.d("AutoCut", "Handle themes = ${loadState.themes}")
                            // An empty list leaves themes and processingState unchanged.
                            if (loadState.themes.isNotEmpty()) {
                                themes = loadState.themes
                                // The first theme is applied automatically; the screen shows
                                // themes only once its music is downloaded.
                                applyThemeWithMusic(loadState.themes.first())
                            }
                        }

                        is ThemesLoadState.Error -> {
                            Log.e("AutoCut", "Error while loading themes - ${loadState.message}")
                            processingState.value = AutoCutThemesState.Idle
                        }
                    }
                }
        }
    }

    private fun applyThemeWithTrack(
        theme: AutoCutTheme,
        trackId: String,
        trackFile: File,
    ) {
        Log.d("AutoCut", "Apply theme = $theme, track = $trackFile")
        // UUID.fromString throws IllegalArgumentException for a trackId that is not in UUID form.
        // toMs sums the trimmed clip durations; for clips of 3000 and 4500 it is 7500, so the
        // music spans the whole cut.
        val track = TrackData(
            UUID.fromString(trackId),
            theme.trackName,
            Uri.fromFile(trackFile),
            theme.trackArtist,
            toMs = videos.value.sumOf { it.trimmedDurationMs },
        ).toMusicEffect()

        tracks = listOf(track)

        // With no player attached, the track is still kept in tracks for the next initVideoPlayer.
        videoPlayer?.setMedia(tracks)
        selectTheme(theme)
    }

    // Provides the session data of the selected theme and its music track
    fun saveSelectedTheme(): () -> SessionJsonSerializer.SerializedEditorEffects = {
        val colorParams = SerializableColorParams("")
        val musicParams: List<SerializableMusicEffectParams> = toMusicEffectParams(tracks)
        val effects = selectedTheme?.effects ?: emptyList()
        val timedParams = effects.map { effect ->
            val drawable = effect.drawable
            // The returned lambda reads tracks and selectedTheme when it is invoked, not when
            // saveSelectedTheme is called. Each effect's length is endTotal minus the truncated
            // start; for startTotal 1200.7 and endTotal 3400, start is 1200 and the length is
            // 2200.
            val start = effect.startTotal.toLong()
            // The effect is stored by its drawable's simple class name and type. Only
            // NamedEffectSource drawables add a name; all others get an empty string.
            SerializableTimedEffectParams(
                drawable::class.java.simpleName,
                start,
                effect.endTotal - start,
                drawable.type,
                if (drawable is NamedEffectSource) drawable.name.toString() else "",
            )
        }
        SessionJsonSerializer.SerializedEditorEffects(
            colorParams,
            0.0F,
            1.0F,
            musicParams,
            emptyList(),
            emptyList(),
            SerializableAutoCutEffectsParams(timedParams),
        )
    }
}
