/*
 * Drives the blur-effect editor: it keeps a list of object effects (blur, text and GIF), adds blur
 * effects at the playhead, turns each blur effect into a drawable job in the effects repository,
 * and stores the list in a session file and reads it back. `prepare` must run first, because it
 * gives the time mapper its record ranges and then starts the asynchronous restore that fills both
 * the effect list and `savedEffects`. `savedEffects`, the snapshot from the last restore, decides
 * which effects may be removed. `saveEffects` and `discardChanges` compare the current list
 * against it to choose which effect files to delete. `timelineIndex` is the next free timeline
 * row; new effects, removals and restores all move it.
 */
package com.fenriro.sdk.veui.ui.blur

import android.content.Context
import android.graphics.Matrix
import android.os.ParcelUuid
import android.view.SurfaceHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.core.EditorSettings
import com.fenriro.sdk.core.SdkConfig
import com.fenriro.sdk.core.ui.alert.AlertManager
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.SerializableEffectParams
import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.ui.ObjectEffectsViewModel
import com.fenriro.sdk.veui.ui.TimelineBaseViewModel
import com.selrevel.R
import java.util.UUID
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AudioSettings
import unnamed.BlurEffectRenderer
import unnamed.BlurMaskDrawable
import unnamed.DrawableEffectJob
import unnamed.DurationFormatter
import unnamed.EffectsRepository
import unnamed.FontRepository
import unnamed.LimitState
import unnamed.MaskReloader
import unnamed.ObjectEffectEditor
import unnamed.ObjectEffectSerializer
import unnamed.PlayerController
import unnamed.ResourceProvider
import unnamed.Result2
import unnamed.TimeBundleMapper
import unnamed.Timeline
import unnamed.TrackController
import unnamed.TransformParams
import unnamed.VideoTrimmer
import unnamed.VoiceoverRepository
import unnamed.applyTransform
import unnamed.createCoordinatesParams

class BlurEffectEditorViewModel(
    private val context: Context,
    rangeRepository: Timeline,
    voiceoverRepository: VoiceoverRepository,
    effectsRepository: EffectsRepository,
    sdkConfig: SdkConfig,
    trackController: TrackController,
    durationFormatter: DurationFormatter,
    config: AudioSettings,
    editorSettings: EditorSettings,
    previewDimensionProvider: PlayerScaleType,
    fontRepository: FontRepository,
    playerController: PlayerController,
    private val timelineParams: VideoTrimmer,
    val alertManager: AlertManager,
    val listener: ObjectEffectEditor,
    resourceProvider: ResourceProvider) : ObjectEffectsViewModel<ObjectEffect>(
    context,
    rangeRepository,
    voiceoverRepository,
    effectsRepository,
    config,
    sdkConfig,
    trackController,
    durationFormatter,
    editorSettings,
    previewDimensionProvider,
    fontRepository,
    playerController,
    resourceProvider
) {
    /**
     * Used only during restore: the restored blur effect with this uuid becomes selected, and when
     * it is null or matches nothing the first restored blur effect is selected instead.
     */
    var selectedUuid: ParcelUuid? = null
    /**
     * Starts at `timelineEndPoint`, goes up when a new effect gets no row from the base class,
     * goes down in `calculateRemovalRange`, and is recomputed on restore.
     */
    private var timelineIndex: Int = timelineParams.timelineEndPoint
    val loadingState = MutableLiveData<Result2<Boolean>>()
    /**
     * Converts millisecond positions into time bundles; it gets its record ranges in `prepare`, so
     * conversions made before that call do not use them.
     */
    private val timeBundleMapper = TimeBundleMapper()
    /**
     * One matrix is reused for every blur transform built in `submitBlurEffect`.
     */
    private val transformMatrix = Matrix()
    /**
     * Effects read from the session file; membership is checked with `contains` and `subtract`, so
     * it depends on effect equality.
     */
    private var savedEffects = listOf<ObjectEffect>()

    companion object {
        private const val TAG = "BlurEditorViewModel"
    }

    /**
     * Returns copies of text, GIF and blur effects with their timeline row moved up by
     * `delayFrames`; every other effect type is left out of the result.
     */
    override fun shiftEffects(
        delayFrames: Int, effects: List<ObjectEffect>
    ): ArrayList<ObjectEffect> {
        val usedEffects = arrayListOf<ObjectEffect>()
        effects.forEach { objectEffect ->
            val effect = objectEffect.timelineIndex.let {
                // The result is not clamped; for example, row 5 with a delay of 2 becomes row 3,
                // and row 1 with a delay of 2 becomes row -1.
                val newTimelineIndex = it - delayFrames
                when (objectEffect) {
                    is ObjectEffect.TextEffect -> objectEffect.copy(timelineIndex = newTimelineIndex)
                    is ObjectEffect.GifEffect -> objectEffect.copy(timelineIndex = newTimelineIndex)
                    is ObjectEffect.BlurEffect -> objectEffect.copy(timelineIndex = newTimelineIndex)
                    else -> null
                }
            }

            if (effect != null) {
                usedEffects.add(effect)
            }
        }
        return usedEffects
    }

    /**
     * Only effects added since the last restore can be removed.
     */
    override fun isRemovable(effect: ObjectEffect): Boolean = !savedEffects.contains(effect)

    /**
     * Works only while `timelineIndex` is past `timelineEndPoint`. Example: `timelineIndex` 7, end
     * point 4, rows [2,3,4] and no excess frames give a start of 2 and a count of 7 - (4 + 1) = 2.
     * After that, `timelineIndex` is reduced by the result's total.
     */
    override fun calculateRemovalRange(
        effects: List<ObjectEffect>, haveExcessFrames: Boolean
    ): TimelineBaseViewModel.ExcessLines {
        val timelineIndexes = effects.map { it.timelineIndex }

        return if (timelineIndex > timelineParams.timelineEndPoint) {
            val firstIndex = timelineIndexes.firstOrNull() ?: 0
            // With excess frames the range starts one row earlier, and `coerceAtLeast(0)` keeps it
            // from going below row 0.
            val startIndex = if (haveExcessFrames) firstIndex - 1 else firstIndex
            // With no effects, the end falls back to `timelineEndPoint - 1`, so the count becomes
            // `timelineIndex - timelineEndPoint`.
            val endIndex = timelineIndexes.lastOrNull() ?: (timelineParams.timelineEndPoint - 1)

            TimelineBaseViewModel.ExcessLines(
                startIndex.coerceAtLeast(0),
                (timelineIndex - (endIndex + 1))
            )
        } else {
            // At or below the end point nothing is removed, and `timelineIndex` is left unchanged.
            TimelineBaseViewModel.ExcessLines(0, 0)
        }.also {
            timelineIndex -= it.total
        }
    }

    fun addBlurEffect(shapeType: ObjectEffect.BlurEffect.ShapeType) {
        // The effect starts at the playhead, or at 0 while no position is known.
        val startPointMs = (currentPositionMs.value ?: 0).toLong()
        val sizePixels = context.resources.getDimensionPixelSize(R.dimen.blur_effect_size)
        val allBlurEffects = getBlurEffects()
        // The row is chosen against the blur effects only. The length is the default duration
        // capped by the video length; for example, a 3000 ms video with a 5000 ms default gives
        // 3000. A video length of 0 means the uncapped default is used.
        val timelineIndex = sendTimelineIndexOfNewEffect(
            startPointMs,
            if (videoDurationMs != 0L) {
                min(videoDurationMs, timelineParams.defaultEffectDurationMs)
            } else {
                timelineParams.defaultEffectDurationMs
            },
            allBlurEffects
        )
        // The layer number is one above the highest existing layer, or 1 when there is none; for
        // example, layers 1 and 3 give 4. It is also the number shown in the title.
        val maxLayer = allBlurEffects.maxOfOrNull { it.layerIndex }?.plus(1) ?: 1
        val title = context.getString(R.string.action_blur_effect_title, maxLayer)
        // The stored size comes from a different dimension resource than the one used to size the
        // coordinates above.
        val effectSize = context.resources.getDimensionPixelSize(R.dimen.blur_square_size)
        val objectEffectCoordinates = createCoordinatesParams(
            width = sizePixels,
            height = sizePixels,
            previewSize = previewSize
        )
        // The mask bitmap covers the whole preview area, with the shape drawn at the effect's
        // coordinates.
        val bitmap = BlurEffectRenderer.calculateBlurBitmap(
            width = previewSize.width,
            height = previewSize.height,
            coordinates = objectEffectCoordinates,
            shapeType = shapeType
        )
        // `endMs` holds the effect's length rather than an end time; `submitBlurEffect` and
        // `revertEffect` add `startMs` to it.
        val effect = ObjectEffect.BlurEffect(
            uuid = ParcelUuid(UUID.randomUUID()),
            startMs = startPointMs,
            endMs = if (videoDurationMs != 0L) {
                min(videoDurationMs, timelineParams.defaultEffectDurationMs)
            } else {
                timelineParams.defaultEffectDurationMs
            },
            timelineIndex = timelineIndex,
            coordinates = objectEffectCoordinates,
            createdAt = System.currentTimeMillis(),
            selected = true,
            title = title,
            layerIndex = maxLayer,
            shapeType = shapeType,
            bitmap = bitmap,
            size = effectSize,
        )
        // The repository job is created before the effect enters the list, and `selectEffect` then
        // marks it as the only selected blur effect.
        submitBlurEffect(effect)
        setEffects(effects + effect, false)
        selectEffect(effect)
    }

    /**
     * Builds the job's transform from the effect's coordinates and registers a mask drawable that
     * runs from `startMs` to `startMs + endMs`; for example, a start of 1000 and a length of 3000
     * give a job from 1000 to 4000 ms.
     */
    fun submitBlurEffect(effect: ObjectEffect.BlurEffect) {
        val transform = TransformParams()
        with(effect.coordinates) {
            transform.applyTransform(this.x, y, width, this.height, scale, rotation, transformMatrix)
        }
        with(effectsRepository) {
            // Removing any job with the same uuid first keeps only one job per effect, so
            // resubmitting after an edit or a restore replaces the old job.
            remove(effect.uuid.uuid)

            val drawable = BlurMaskDrawable(
                effect.uuid.uuid, effect.bitmap, transform, effect.size
            )

            val startTimeMs = effect.startMs.toInt()
            val endTimeMs = effect.endMs.toInt()

            val startTime = timeBundleMapper.toTimeBundle(startTimeMs)
            val endTime = timeBundleMapper.toTimeBundle(endTimeMs + startTimeMs)

            add(DrawableEffectJob(drawable, startTime, startTimeMs, endTime, endTimeMs + startTimeMs))
        }
    }

    /**
     * Returns the blur effects from the current list, in list order.
     */
    private fun getBlurEffects(): ArrayList<ObjectEffect.BlurEffect> {
        val blurEffects = arrayListOf<ObjectEffect.BlurEffect>()
        effects.forEach { objectEffect ->
            when (objectEffect) {
                is ObjectEffect.BlurEffect -> {
                    blurEffects.add(objectEffect)
                }

                else -> {

                }
            }
        }
        return blurEffects
    }

    /**
     * Changes the `selected` flag in place on every blur effect, so only the matching one is
     * selected, and calls `applySelection` only for that one. If the argument is not a blur
     * effect, every blur effect ends up deselected.
     */
    override fun selectEffect(objectEffect: ObjectEffect) {
        val allBlurEffects = getBlurEffects()
        val updatedEffects = arrayListOf<ObjectEffect.BlurEffect>()
        allBlurEffects.forEach { blurEffect ->
            if (blurEffect.uuid == objectEffect.uuid) {
                blurEffect.selected = true
                applySelection(blurEffect)
            } else {
                blurEffect.selected = false
            }
            updatedEffects.add(blurEffect)
        }
        // The list is rebuilt with the non-blur effects first and the blur effects after them;
        // `subtract` also removes duplicate entries.
        setEffects(effects.subtract(allBlurEffects).toList() + updatedEffects, false)
    }

    /**
     * For a blur effect with a repository job whose drawable is a `MaskReloader`, resets the job's
     * start and end to the effect's stored start and start plus length, then reloads the mask.
     */
    fun revertEffect(objectEffect: ObjectEffect) {
        when (objectEffect) {
            is ObjectEffect.BlurEffect -> {
                val effectUuid = objectEffect.uuid.uuid
                with(effectsRepository) {
                    val session = find(effectUuid)
                    session?.let {
                        val appearanceParams = it.drawable
                        if (appearanceParams is MaskReloader) {
                            val startMs = objectEffect.startMs.toInt()
                            val endMs = objectEffect.endMs.toInt() + startMs
                            val jobStartTime = timeBundleMapper.toTimeBundle(startMs)
                            val jobEndTime = timeBundleMapper.toTimeBundle(endMs)
                            it.startIndex = jobStartTime.index
                            it.startTime = jobStartTime.time
                            it.startMs = startMs
                            it.setEnd(jobEndTime, endMs)
                            update(it)
                            appearanceParams.reload()
                        }
                    }
                }
            }

            else -> {

            }
        }
        // Runs for every effect type, whether or not a job was found.
        removeEffect(objectEffect)
    }

    override fun sendTimelineIndexOfNewEffect(
        startPointTime: Long,
        stopPointTime: Long,
        effects: List<ObjectEffect>
    ): Int {
        // When the base class finds no row, the current `timelineIndex` is returned and then
        // incremented; for example, 4 is returned and the field becomes 5.
        return super.sendTimelineIndexOfNewEffect(startPointTime, stopPointTime, effects)
            ?: timelineIndex++
    }

    override fun checkLimit(): LimitState? {
        val startPointNs = currentPositionMs.value ?: 0
        // Returns an error when less than `timelineMinDuration` remains after the playhead; for
        // example, a duration of 10000, a position of 9500 and a minimum of 1000 leave 500, which
        // is too short.
        return if (videoDurationMs - startPointNs < timelineParams.timelineMinDuration) {
            LimitState.Error
        } else {
            null
        }
    }

    override fun getTag(): String? = TAG

    override fun getTimelineIndex(): Int {
        return timelineIndex
    }

    override fun prepare(surfaceHolder: SurfaceHolder?, recordRanges: List<VideoRecordRange>) {
        super.prepare(surfaceHolder, recordRanges)
        // The record ranges are set before the restore is launched, so the times of restored jobs
        // are mapped with them.
        timeBundleMapper.setRecordRanges(recordRanges)
        viewModelScope.launch {
            restoreEffects()
        }
    }

    /**
     * Deselects every blur effect in place and republishes the list with the blur effects moved
     * after the other effects.
     */
    override fun clearSelection() {
        super.clearSelection()
        val blurEffects = getBlurEffects()
        blurEffects.forEach { it.selected = false }
        setEffects(effects.subtract(blurEffects).toList() + blurEffects, false)
    }

    private suspend fun restoreEffects() {
        // The session file is read and the effects are rebuilt on the IO dispatcher; list and
        // selection state are changed only after switching to Main.
        withContext(Dispatchers.IO) {
            with(fileStorage) {
                val filePath = getSessionFile()
                val serializableBlurParams: List<SerializableEffectParams> =
                    SessionJsonSerializer.readEffects(filePath)

                val resultEffects = arrayListOf<ObjectEffect>()
                serializableBlurParams.forEach { serializableParams ->
                    val effect = when (serializableParams) {
                        is SerializableObjectEffectParams.Blur -> {
                            // Only square and circle shapes are recognised; a blur entry with any
                            // other shape is skipped by `return@forEach`.
                            val shapeType = if (ObjectEffect.BlurEffect.ShapeType.isSquare(serializableParams.shapeType)) {
                                ObjectEffect.BlurEffect.ShapeType.Square
                            } else if (ObjectEffect.BlurEffect.ShapeType.isCircle(serializableParams.shapeType)) {
                                ObjectEffect.BlurEffect.ShapeType.Circle
                            } else {
                                return@forEach
                            }
                            // Blur bitmaps are not read from the file; they are redrawn at the
                            // current preview size, so the preview size must already be known.
                            val bitmap = BlurEffectRenderer.calculateBlurBitmap(
                                previewSize.width,
                                previewSize.height,
                                serializableParams.coordinates, shapeType
                            )

                            ObjectEffect.BlurEffect(
                                uuid = serializableParams.uuid,
                                startMs = serializableParams.startMs,
                                endMs = serializableParams.endMs,
                                timelineIndex = serializableParams.timelineIndex,
                                coordinates = serializableParams.coordinates,
                                createdAt = serializableParams.createdAt,
                                selected = false,
                                title = serializableParams.title,
                                layerIndex = serializableParams.layerIndex,
                                shapeType = shapeType,
                                bitmap = bitmap,
                                size = serializableParams.size,
                            )
                        }

                        is SerializableObjectEffectParams.Text -> {
                            ObjectEffect.TextEffect(
                                uuid = serializableParams.uuid,
                                startMs = serializableParams.startMs,
                                endMs = serializableParams.endMs,
                                timelineIndex = serializableParams.timelineIndex,
                                coordinates = serializableParams.coordinates,
                                createdAt = serializableParams.createdAt,
                                appearanceParams = serializableParams.appearanceParams,
                                bitmap = loadBitmap(serializableParams.imageName),
                            )
                        }

                        is SerializableObjectEffectParams.Gif -> {
                            ObjectEffect.GifEffect(
                                serializableParams.timelineIndex,
                                serializableParams.startMs,
                                serializableParams.endMs,
                                serializableParams.createdAt,
                                serializableParams.uri,
                                serializableParams.uuid,
                                serializableParams.coordinates,
                                serializableParams.name,
                                serializableParams.previewName,
                                serializableParams.isLooped,
                            )
                        }

                        else -> null
                    }
                    effect?.also { resultEffects.add(effect) }
                }
                val blurEffects = arrayListOf<ObjectEffect>()
                resultEffects.forEach { objectEffect ->
                    when (objectEffect) {
                        is ObjectEffect.BlurEffect -> {
                            blurEffects.add(objectEffect)
                        }

                        else -> {

                        }
                    }
                }
                val maxTimeBlurEffect =
                    blurEffects.maxByOrNull { (it as ObjectEffect.BlurEffect).timelineIndex } as? ObjectEffect.BlurEffect
                val lastTimelineIndex = maxTimeBlurEffect?.timelineIndex ?: -1
                // The next free row is the larger of the end point and one past the highest
                // restored blur row; for example, an end point of 3 and a highest row of 5 give 6.
                timelineIndex = timelineParams.timelineEndPoint.coerceAtLeast(lastTimelineIndex + 1)
                withContext(Dispatchers.Main) {
                    // `savedEffects` becomes the same list that is published below, so it includes
                    // the restored text and GIF effects as well as the blur effects.
                    savedEffects = resultEffects
                    if (blurEffects.isNotEmpty()) {
                        // Exactly one restored blur effect is selected: the one matching
                        // `selectedUuid`, or else the first.
                        val selectedObject =
                            blurEffects.find { (it as ObjectEffect.BlurEffect).uuid == selectedUuid }
                                ?: blurEffects.first()
                        (selectedObject as ObjectEffect.BlurEffect).apply {
                            applySelection(this)
                            selected = true
                        }
                    }
                    setEffects(resultEffects, false)
                    // Jobs are rebuilt for every restored blur effect after the list is published,
                    // each replacing any job with the same uuid.
                    getBlurEffects().forEach { submitBlurEffect(it) }
                }
            }
        }
    }

    fun saveEffects() {
        viewModelScope.launch {
            // Deletes the files of saved effects that are no longer in the list, then writes the
            // whole current list.
            savedEffects.subtract(effects).forEach { objectEffect ->
                deleteEffectFile(objectEffect)
            }
            serializeEffects(effects)
        }
    }

    /**
     * Each effect is turned into serializable parameters using the effects repository; an effect
     * that yields null is left out of the file.
     */
    private suspend fun serializeEffects(sourceEffects: List<ObjectEffect>) {
        withContext(Dispatchers.IO) {
            with(fileStorage) {
                val filePath = getSessionFile()
                val serializableParams = arrayListOf<SerializableEffectParams>()
                sourceEffects.forEach { objectEffect ->
                    ObjectEffectSerializer.toSerializableParams(objectEffect, effectsRepository)
                        ?.let { serializableParams.add(it) }
                }
                SessionJsonSerializer.writeEffects(filePath, serializableParams)
            }
        }
    }

    fun discardChanges() {
        viewModelScope.launch {
            // Deletes the files of effects added since the last restore, then passes every saved
            // effect to `revertEffect`, which resets blur jobs to their stored timing and removes
            // each saved effect from the list.
            effects.subtract(savedEffects).forEach {
                deleteEffectFile(it)
            }

            // Revert all effects
            savedEffects
                .forEach { objectEffect ->
                    revertEffect(objectEffect)
                }
        }
    }
}
