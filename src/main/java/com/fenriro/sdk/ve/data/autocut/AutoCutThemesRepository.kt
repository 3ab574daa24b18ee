/*
 * Builds AutoCut themes by handing the user's recorded video ranges and a downloaded audio file to
 * a renderer, then turning the JSON it returns into timed visual and transition effects paired
 * with track metadata. Both public flows combine a real loading flow with a simulated progress
 * ticker, so the UI sees steadily rising percentages until the real flow reaches a final state.
 * Loading themes also stores them in the public themes property before emitting success.
 * Exceptions in the theme-loading flow are caught and emitted as an Error state.
 */
package com.fenriro.sdk.ve.data.autocut

import android.content.Context
import gl.render.ProjectRenderer
import gl.render.VideoProject
import gl.render.EffectSource
import gl.render.VisualClipVideo
import app.camera.control2.getFilePathFromUri
import app.editor.export.autocut.AutoCutDefaults
import app.editor.export.autocut.AutoCutDownloadState.Downloading
import app.editor.export.autocut.AutoCutTheme
import app.editor.export.autocut.AutoCutThemeWithTrackId
import app.editor.export.autocut.ThemesLoadState
import app.timeline.VisualTimedEffect
import app.ve.timeline.TimelineIndex
import app.effects.catalog.EffectRegistry
import com.fenriro.sdk.ve.domain.VideoRecordRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * Responsible for AutoCut themes loading and audio tracks loading.
 * Contains currently loaded themes.
 */
class AutoCutThemesRepository(
    private val themeProvider: ProjectRenderer,
    private val themesJsonParser: AutoCutDefaults,
    private val dataSource: AutoCutDataSource
) {

    /**
     * Themes loaded most recently.
     */
    var themes: List<AutoCutTheme> = emptyList()

    /**
     * Downloads the audio track [trackId] from [name].
     * While the download is still in progress, simulated loading progress is emitted instead.
     */
    fun getAudioTrack(trackId: String, name: String) =
        combine(startLoadingProgress(trackId), dataSource.downloadTrack(trackId, name).flowOn(Dispatchers.IO)) { progress, trackResult ->
            if (trackResult is Downloading) {
                // combine re-runs on every emission from either side with the latest value of
                // each, so while the download reports Downloading, its own progress is dropped and
                // the simulated percentage is shown instead.
                progress
            } else {
                // Any non-Downloading result passes through; later simulated ticks recompute with
                // that same result, and distinctUntilChanged drops the repeats when they compare
                // equal.
                trackResult
            }
        }.distinctUntilChanged()

    /**
     * Emits 101 values, 0 through 100, 20 ms apart, so about two seconds in all; after it ends,
     * combine keeps 100 as its latest progress.
     */
    private fun startLoadingProgress(trackId: String) = flow {
        for (i in 0..100) {
            emit(Downloading(trackId, i))
            delay(20)
        }
    }

    /**
     * Emits progress from 0 to 100 with a fixed delay between steps.
     */
    private fun startCountingProgress() = flow {
        // 101 steps 40 ms apart take about four seconds; if loading is still running after that,
        // Progress(100) stays the latest value.
        for (i in 0..100) {
            emit(ThemesLoadState.Progress(i))
            delay(40)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Loads themes for [videoRecordRanges], emitting counting progress until loading succeeds or fails.
     */
    fun loadAutoCutThemes(
        videoRecordRanges: List<VideoRecordRange>,
        context: Context,
        isActive: () -> Boolean
    ): Flow<ThemesLoadState> =
        startCountingProgress().combine(loadThemesFlow(videoRecordRanges, context, isActive)) { maxProgress, loadThemesState ->
            when (loadThemesState) {
                is ThemesLoadState.Success -> loadThemesState
                is ThemesLoadState.Error -> loadThemesState
                else -> maxProgress
            }
        }.distinctUntilChanged()

    /**
     * Emits Progress(0) and then Success or Error; combine above replaces every Progress from here
     * with the ticker's value.
     */
    private fun loadThemesFlow(
        videoRecordRanges: List<VideoRecordRange>,
        context: Context,
        isActive: () -> Boolean
    ): Flow<ThemesLoadState> = flow {
        emit(ThemesLoadState.Progress(0))
        val path = dataSource.downloadAudioData()

        val videoClips = videoRecordRanges.map {
            val filePath = it.sourceUri.getFilePathFromUri(context)
                ?: throw Exception("Can't get absolute path to video")
            // Milliseconds become seconds, so playFromMs 1500 gives 1.5f.
            VisualClipVideo(
                filePath,
                it.playFromMs / 1000f,
                it.durationMs / 1000f
            )
        }
        val projectForRendering = VideoProject(
            videoClips,
            path,
            EffectRegistry.getEnabledVisualProviders(context).map { it.id },
            EffectRegistry.createTransitionProviders(context).map { it.id }
        )

        val jsonResult = themeProvider.renderProject(projectForRendering, isActive)

        // Make sure we got something
        require(!jsonResult.isNullOrEmpty())

        // Only the first 20 results are parsed; a string that is not a JSON object throws, which
        // ends in an Error state.
        val parsedConfigs: List<JSONObject> =
            jsonResult.map { JSONObject(it) }.take(20)

        val effects = EffectRegistry.getEnabledVisualProviders(context)
        val transitions = EffectRegistry.createTransitionProviders(context)

        val timeline = TimelineIndex()
        timeline.setRecordRanges(videoRecordRanges)
        val themesMap: List<AutoCutThemeWithTrackId> = parsedConfigs.map { config ->
            val intervals = config.getJSONArray("intervals")
            val trackId = config.getString("track")
            val timedEffects: MutableList<VisualTimedEffect> = ArrayList()
            for (i in 0 until intervals.length()) {
                val interval = intervals[i] as JSONObject
                //convert to ms for using timeline
                val startMs: Int = (interval.getDouble("from") * 1000).toInt()
                val endMs: Int = (interval.getDouble("to") * 1000).toInt()
                // Only the first effect of each interval is used, and an empty effects array
                // throws.
                with(interval.getJSONArray("effects")[0] as JSONObject) {
                    val effectName = getString("name")
                    val type = getString("type")

                    when (type) {
                        "visual" -> {
                            // If no enabled provider has this id, the null result fails the cast
                            // to EffectSource and the whole load becomes an Error.
                            val effect = effects.firstOrNull { visual -> visual.id == effectName }?.provide() as EffectSource
                            // Start and end are interval seconds times 1000, so from 2.5 gives
                            // startMs 2500, and each is also mapped to a bundle of the timeline
                            // built from the same record ranges.
                            timedEffects.add(VisualTimedEffect(effect, timeline.bundleAt(startMs), startMs, timeline.bundleAt(endMs), endMs))
                        }
                        "transition" -> {
                            val transitionEffect = transitions.firstOrNull { transition -> transition.id == effectName }?.provide() as EffectSource
                            timedEffects.add(VisualTimedEffect(transitionEffect, timeline.bundleAt(startMs), startMs, timeline.bundleAt(endMs), endMs))
                        }
                        else -> {
                            throw Exception("can't parse effect of type - $type")
                        }
                    }
                }
            }
            AutoCutThemeWithTrackId(trackId, timedEffects)
        }

        // Track metadata for every theme's track id is fetched in one call.
        val tracks = dataSource.getTracksFromIds(themesMap.map { it.trackId })

        // Each theme is keyed by its track id; a theme whose track is not found still appears,
        // with empty name, artist, image and URL.
        themes = themesMap.map { (themeId, timedEffects) ->
            val track = tracks.firstOrNull { it.id == themeId }

            AutoCutTheme(
                themeId,
                track?.trackName ?: "",
                track?.artist ?: "",
                track?.imageUrl ?: "",
                track?.trackUrl ?: "",
                timedEffects
            )
        }

        // themes keeps every parsed theme, up to 20, but only the first 10 are emitted.
        emit(ThemesLoadState.Success(themes.take(10)))
    }.catch { e ->
        emit(ThemesLoadState.Error(e.message))
    }.flowOn(Dispatchers.IO)
}
