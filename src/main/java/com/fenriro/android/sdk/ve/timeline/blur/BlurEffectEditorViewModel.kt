/*
 * Edits the blur effects of a video session and keeps their render tasks and timeline lines in
 * step with the editor's effect list. attachPlayer reads every saved object effect from the
 * session directory on a background dispatcher and rebuilds the blur, text and sticker effects. It
 * then switches to the main dispatcher to publish them, select one blur and build a render task
 * for each blur. New blurs go on a free timeline line, or on a new one counted by
 * nextTimelineIndex, which also gives the line count and drives the trimming of empty lines.
 * savedEffects keeps the list as loaded: saving deletes the files of effects that are gone, and
 * discarding deletes the files of added effects and reapplies the saved ones.
 */
package com.fenriro.android.sdk.ve.timeline.blur

import android.content.Context
import android.graphics.Matrix
import android.os.ParcelUuid
import android.util.Size
import android.view.SurfaceHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.editor.drafts.AspectRatioModeProvider
import app.editor.drafts.EditorStateHolder
import app.editor.drafts.ThumbCollectorPool
import app.editor.model.EditorSessionHelper
import app.editor.model.toObjectEffectParam
import app.editor.timeline.ObjectEffectTimelineViewModel
import app.blur.actions.BlurEffectConfig
import app.editor.util.createBlurMaskBitmap
import app.editor.util.createCoordinatesParams
import app.effects.catalog.EffectRegistry
import app.effects.gl.RendererFactory
import app.export.util.applyTransformToQuad
import app.media.Dispatchers
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import app.media.effects.PlaybackSeeker
import app.media.util.DurationFormatter
import app.player.PlayerPool
import app.player.config.AlertDisplayer
import app.ve.timeline.TimelineIndex
import app.timeline.VisualTimedEffect
import app.timeline.editor.action.EditorAction
import app.timeline.objectconfig.ObjectEditorConfig
import app.ui.ext.ConsumableEvent
import com.fenriro.android.sdk.ve.timeline.TimelineBaseViewModel
import com.fenriro.sdk.effects.ve.blur.MaskReloader
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.selrevel.R
import gl.render.FloatArrayBuffer
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlurEffectEditorViewModel(
    private val context: Context,
    videoPlayerProvider: PlayerPool,
    maskRenderFactory: RendererFactory,
    effectsRepository: EditorStateHolder,
    mediaSizeResolver: ResolutionCalculator,
    vibrationManager: PlaybackSeeker,
    timelineDurationFormatter: DurationFormatter,
    sessionHelper: EditorSessionHelper,
    mediaResolutionProvider: ResolutionProvider,
    playerScaleType: PlayerScaleType,
    aspectRatioProvider: AspectRatioProvider,
    thumbAspectProvider: AspectRatioModeProvider,
    val objectEditorConfig: ObjectEditorConfig,
    val confirmationDialogProvider: AlertDisplayer,
    val actionsProvider: BlurEffectConfig,
    thumbCollectorsCache: ThumbCollectorPool,
) : ObjectEffectTimelineViewModel(
    context,
    videoPlayerProvider,
    maskRenderFactory,
    effectsRepository,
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


    val loadingState = MutableLiveData<ConsumableEvent<Boolean>>()
    var boardSize = Size(0, 0)
    /**
     * Snapshot of the effects as read in attachPlayer; saveEffects, discardChanges and
     * canRemoveEffect compare the current list against it.
     */
    var savedEffects: List<ObjectEffect> = emptyList()
    private val durationHelper = TimelineIndex()
    /**
     * Index that the next new timeline line gets, and so the line count. It starts at the
     * configured initial count, is raised past the highest loaded blur index, grows in
     * findFreeTimelineIndex and shrinks in calculateExcessLines.
     */
    var nextTimelineIndex: Int = objectEditorConfig.objectInitialTimelineCount
    /**
     * When set before loading finishes, attachPlayer selects the blur with this uuid instead of
     * the first blur.
     */
    var selectedEffectUuid: ParcelUuid? = null
    /**
     * One scratch matrix, reused by every updateEffectTimeline call through applyTransformToQuad.
     */
    private val transformMatrix = Matrix()
    /**
     * Also returned as the timeline id by getTimelineId.
     */
    private val logTag = "BlurEditorViewModel"

    /** Asks the screen to close: with a confirmation when the effects were changed (cancel, back). */
    val exitConfirmationEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    /** Whether the video's own actions are enabled; the blur editor lists none, so it is never set. */
    val captionsEnabled = MutableLiveData<Boolean>()

    override fun attachPlayer(surfaceHolder: SurfaceHolder, videoRanges: List<VideoRecordRange>) {
        super.attachPlayer(surfaceHolder, videoRanges)

        // The record ranges must be set before any bundleAt call in updateEffectTimeline or
        // saveEffectChanges, because those calls resolve timeline milliseconds against these
        // ranges.
        durationHelper.setRecordRanges(videoRanges)

        viewModelScope.launch(EmptyCoroutineContext) {
            withContext(Dispatchers.defaultDispatcher()) {
                // Reading and decoding the session files happens off the main thread; only the
                // final state changes run on the main dispatcher.
                val directory = sessionHelper.getDirectory()

                val objectEffectSerializableParams = SessionJsonSerializer.readAllEffects(directory)
                val cachedEffects = mutableListOf<ObjectEffect>()
                objectEffectSerializableParams.forEach { sParams ->
                    when (sParams) {
                        is SerializableObjectEffectParams.Blur -> {
                            // A stored blur whose type is neither circle nor square gets no shape
                            // and is left out of the loaded list.
                            val shapeType = when {
                                ObjectEffect.BlurEffect.ShapeType.isCircle(sParams.type) -> ObjectEffect.BlurEffect.ShapeType.Circle
                                ObjectEffect.BlurEffect.ShapeType.isSquare(sParams.type) -> ObjectEffect.BlurEffect.ShapeType.Square
                                else -> null
                            }
                            if (shapeType != null) {
                                // The mask is drawn at the current previewSize, so its size
                                // follows the preview as it is at load time.
                                val maskBitmap = createBlurMaskBitmap(
                                    previewSize.width,
                                    previewSize.height,
                                    sParams.coordinatesParams,
                                    shapeType
                                )

                                // Loaded blurs start unselected (the false argument); the
                                // selection is set later on the main dispatcher.
                                cachedEffects.add(
                                    ObjectEffect.BlurEffect(
                                        sParams.uuid,
                                        sParams.startOnTimelineMs,
                                        sParams.effectDurationMs,
                                        sParams.timelineIndex,
                                        sParams.coordinatesParams,
                                        sParams.creationTimestampMs,
                                        false,
                                        sParams.title,
                                        sParams.titleIndex,
                                        shapeType,
                                        maskBitmap,
                                        sParams.squareSize
                                    )
                                )
                            }
                        }
                        is SerializableObjectEffectParams.Text -> {
                            // A text effect whose bitmap cannot be loaded is skipped;
                            // return@forEach only moves on to the next entry.
                            val bitmap = sessionHelper.loadBitmap(sParams.bitmapUri) ?: return@forEach
                            cachedEffects.add(
                                ObjectEffect.TextEffect(
                                    sParams.uuid,
                                    sParams.startOnTimelineMs,
                                    sParams.effectDurationMs,
                                    sParams.timelineIndex,
                                    sParams.coordinatesParams,
                                    sParams.creationTimestampMs,
                                    sParams.appearanceParams,
                                    bitmap
                                )
                            )
                        }

                        is SerializableObjectEffectParams.Sticker -> {
                            cachedEffects.add(
                                ObjectEffect.StickerEffect(
                                    sParams.uuid,
                                    sParams.startOnTimelineMs,
                                    sParams.effectDurationMs,
                                    sParams.timelineIndex,
                                    sParams.coordinatesParams,
                                    sParams.creationTimestampMs,
                                    sParams.uri,
                                    sParams.isHiRes,
                                    sParams.title,
                                    sParams.hiResUrl
                                )
                            )
                        }
                    }
                }

                val blurEffects = cachedEffects.filterIsInstance<ObjectEffect.BlurEffect>()
                val maxTimelineIndex = blurEffects.maxByOrNull { it.timelineIndex }?.timelineIndex ?: -1
                nextTimelineIndex = maxOf(objectEditorConfig.objectInitialTimelineCount, maxTimelineIndex + 1)

                withContext(Dispatchers.mainDispatcher()) {
                    savedEffects = cachedEffects

                    // Picks the blur matching selectedEffectUuid, or the first blur when none
                    // matches; with no blurs nothing is selected.
                    if (blurEffects.isNotEmpty()) {
                        val selectedEffect = blurEffects.find { it.uuid == selectedEffectUuid } ?: blurEffects.first()
                        setSelectedEffect(selectedEffect)
                        selectedEffect.selected = true
                    }
                    // The published list holds the text and sticker effects too, not only the
                    // blurs.
                    setEffects(cachedEffects)

                    // Render tasks are built only for blurs, and only after the list is published.
                    getBlurEffects().forEach {
                        updateEffectTimeline(it)
                    }
                }
            }
        }
    }

    fun addBlurEffect(shapeType: ObjectEffect.BlurEffect.ShapeType) {
        val blurEffect = run {

            // A new blur starts at the current playhead position, or at 0 when no position is
            // known yet.
            val startAt = positionData.value ?: 0
            val timelineAt = startAt.toLong()

            // A pixel size from a dimension resource, used as both the width and the height of the
            // starting quad at 0,0.
            val objectTimelineIndex = context.resources.getDimensionPixelSize(R.dimen.blur_effect_size)

            val blurEffects = getBlurEffects()
            // If no line is free, the override below hands out nextTimelineIndex and increments
            // it, so adding a blur can grow the line count.
            val effectIndex = findFreeTimelineIndex(
                blurEffects,
                timelineAt,
                getMaxEffectDuration(),
            )
            // Example: existing blurs with title indexes 1 and 3 give 4; with no blurs the index
            // is 1.
            val itemIndex = (blurEffects.maxOfOrNull { it.titleIndex } ?: 0) + 1
            val title = context.getString(R.string.action_blur_effect_title, itemIndex)
            val squareSize = context.resources.getDimensionPixelSize(R.dimen.blur_square_size)
            val params = createCoordinatesParams(
                0f, 0f, objectTimelineIndex, objectTimelineIndex, previewSize
            )
            val maskBitmap = createBlurMaskBitmap(
                previewSize.width,
                previewSize.height,
                params,
                shapeType
            )
            // The new blur is created selected; applyEffect below then clears the flag on every
            // other blur.
            ObjectEffect.BlurEffect(
                ParcelUuid(UUID.randomUUID()),
                timelineAt,
                getMaxEffectDuration(),
                effectIndex,
                params,
                System.currentTimeMillis(),
                true,
                title,
                itemIndex,
                shapeType,
                maskBitmap,
                squareSize,
            )
        }

        // The render task is built from the new effect before the effect is added to the list.
        updateEffectTimeline(blurEffect)

        val updatedEffects =
            getEffects() + blurEffect

        setEffects(updatedEffects)
        applyEffect(blurEffect)
    }

    private fun updateEffectTimeline(blurEffect: ObjectEffect.BlurEffect) {
        // Fills a vertex buffer with the blur quad after position, size, scale and rotation are
        // applied through the shared matrix.
        val triangleVerticesData = FloatArrayBuffer()
        applyTransformToQuad(
            triangleVerticesData,
            blurEffect.coordinatesParams.x,
            blurEffect.coordinatesParams.y,
            blurEffect.coordinatesParams.width,
            blurEffect.coordinatesParams.height,
            blurEffect.coordinatesParams.scale,
            blurEffect.coordinatesParams.rotation,
            transformMatrix
        )
        effectsRepository.containsEffect(blurEffect.uuid.uuid)
        // The bitmap task is keyed by the effect's uuid, which lets saveEffectChanges find it
        // again with findEffect.
        val blurTask = EffectRegistry.createBitmapTask(
            blurEffect.uuid.uuid, blurEffect.maskBitmap, triangleVerticesData, blurEffect.squareSize
        )

        val startOnTimelineMs =
            blurEffect.startOnTimelineMs.toInt()
        val effectDurationMs =
            blurEffect.effectDurationMs.toInt()

        // Start and end are each resolved both as a cut-point bundle and as a total in
        // milliseconds. Example: a start of 1000 and a duration of 3000 give an end of 4000, and
        // each of these values is looked up with bundleAt.
        val startCutPointPair = durationHelper.bundleAt(startOnTimelineMs)
        val endTimelineMs = startOnTimelineMs + effectDurationMs
        val endCutPointPair = durationHelper.bundleAt(endTimelineMs)

        effectsRepository.removeEffect(VisualTimedEffect(
            blurTask,
            startTimeBundle = startCutPointPair,
            startTotal = startOnTimelineMs,
            endTimeBundle = endCutPointPair,
            endTotal = endTimelineMs,
        ))
    }

    /**
     * Example: a positionSec of 2000 with a default of 5000 gives 2000; a positionSec of 0 gives
     * the default of 5000.
     */
    private fun getMaxEffectDuration(): Long {
        val position = positionSec
        return if (position != 0L)
            minOf(position, objectEditorConfig.objectEffectDefaultDuration)
        else
            objectEditorConfig.objectEffectDefaultDuration
    }

    /**
     * Marks only the blur with the given uuid as selected and makes it the selected effect,
     * changing each blur's flag in place. Then it republishes the list.
     */
    override fun applyEffect(effect: ObjectEffect) {
        val blurEffect = getBlurEffects()

        val updatedBlurEffects = blurEffect.map { option ->
            if (option.uuid == effect.uuid) {
                option.selected = true
                setSelectedEffect(option)
            } else {
                option.selected = false
            }

            option
        }

        val updatedEffects =
            (getEffects() subtract blurEffect).toList()

        setEffects(updatedEffects + updatedBlurEffects)
    }

    fun getBlurEffects(): List<ObjectEffect.BlurEffect> = getEffects().filterIsInstance<ObjectEffect.BlurEffect>()

    // Falls back to opening a new timeline line when no free one is found
    override fun findFreeTimelineIndex(
        currentEffects: List<ObjectEffect>,
        startMs: Long,
        durationMs: Long
    ): Int = super.findFreeTimelineIndex(currentEffects, startMs, durationMs) ?: nextTimelineIndex++

    fun saveEffectChanges(effect: ObjectEffect): Boolean {
        // For a blur that has a render task with a MaskReloader drawable, the task's window is
        // moved to the effect's current start and end and its mask is reloaded. Every effect, blur
        // or not, then goes through replaceEffect, and its result is returned.
        if (effect is ObjectEffect.BlurEffect) {
            val blurTask = effectsRepository.findEffect(effect.uuid.uuid)


            if (blurTask != null) {
                val bitmapTaskDrawable = blurTask.drawable
                if (bitmapTaskDrawable is MaskReloader) {

                    val startMs = effect.startOnTimelineMs.toInt()
                    val endMs = startMs + effect.effectDurationMs.toInt()

                    val startCut = durationHelper.bundleAt(startMs)
                    val endCut = durationHelper.bundleAt(endMs)

                    // The start is set field by field from the start bundle, while the end goes
                    // through updateEnd with its bundle and total.
                    blurTask.startWindow = startCut.window
                    blurTask.startTime = startCut.time
                    blurTask.startTotal = startMs
                    blurTask.updateEnd(endCut, endMs)

                    effectsRepository.isEffectApplied(blurTask)

                    // The mask is reloaded only after the timing fields are updated.
                    bitmapTaskDrawable.reload()
                }
            }
        }
        return replaceEffect(effect)
    }

    /**
     * An effect that was present when the session loaded cannot be removed; the check uses the
     * effects' equals.
     */
    override fun canRemoveEffect(effect: ObjectEffect): Boolean = !savedEffects.contains(effect)

    override fun removeSelectedEffect() {
        val effect = getSelectedEffect()
        // Nothing happens when no effect is selected.
        if (effect == null) return

        effectsRepository.containsEffect(effect.uuid.uuid)

        super.removeSelectedEffect()
    }

    override fun adjustEffectsForExcess(
        removed: Int,
        effects: List<ObjectEffect>
    ): List<ObjectEffect> {
        val adjusted = ArrayList<ObjectEffect>()
        for (effect in effects) {
            val newTimelineIndex = effect.timelineIndex - removed
            val copied: ObjectEffect? = when (effect) {
                is ObjectEffect.BlurEffect -> effect.copy(timelineIndex = newTimelineIndex)
                is ObjectEffect.StickerEffect -> effect.copy(timelineIndex = newTimelineIndex)
                is ObjectEffect.TextEffect -> effect.copy(timelineIndex = newTimelineIndex)
                else -> null
            }
            if (copied != null) {
                adjusted.add(copied)
            }
        }
        return adjusted
    }

    override fun clearSelectedEffect() {
        super.clearSelectedEffect()
        // Clears the flag on every blur in place; as in applyEffect, the blurs end up after the
        // other effects in the republished list.
        val type = getBlurEffects().map { effect ->
            effect.selected = false
            effect
        }
        setEffects((getEffects() subtract type).toList() + type)
    }

    override fun getCurrentEffect(): EditorAction? {
        // Example: a position of 1000, a positionSec of 1300 and a minimum of 500 give 300, which
        // is below the minimum, so Reset is returned; otherwise the result is null.
        val startOnTimelineMs = positionData.value ?: 0
        val effectDurationMs = positionSec - startOnTimelineMs.toLong()
        return if (effectDurationMs < objectEditorConfig.objectEffectMinDurationMs) {
            EditorAction.Reset
        } else {
            null
        }
    }

    override fun calculateExcessLines(
        effects: List<ObjectEffect>,
        afterRemoval: Boolean
    ): TimelineBaseViewModel.ExcessLines {
        val initialTimelineIndex = objectEditorConfig.objectInitialTimelineCount
        // When no line was opened beyond the initial count, there is nothing to trim.
        if (nextTimelineIndex <= initialTimelineIndex) {
            return TimelineBaseViewModel.ExcessLines(0, 0)
        }

        val indices = effects.map { it.timelineIndex }
        val minIndex = (indices.minOrNull() ?: 0) - if (afterRemoval) 1 else 0
        val maxIndex = (indices.maxOrNull() ?: (initialTimelineIndex - 1)) + 1

        val excessTop = maxOf(minIndex, 0)
        val excessBottom = nextTimelineIndex - maxIndex

        val excessLines = TimelineBaseViewModel.ExcessLines(excessTop, excessBottom)
        // nextTimelineIndex is lowered by the result's total, so each call changes the line count.
        nextTimelineIndex -= excessLines.total
        return excessLines
    }

    override fun getTimelineId(): String = logTag

    /**
     * The line count is exactly the next free index.
     */
    override fun getTimelineCount(): Int = nextTimelineIndex

    fun saveEffects() {
        viewModelScope.launch {
            (savedEffects subtract getEffects()).forEach {
                deleteEffectFile(it)
            }

            val effects = getEffects()
            withContext(Dispatchers.defaultDispatcher()) {
                val directory = sessionHelper.getDirectory()
                // Effects that toObjectEffectParam maps to null are left out of the written file,
                // and the current list replaces the stored one.
                val objectEffectSerializableParams = effects.mapNotNull { effect ->
                    toObjectEffectParam(effect, sessionHelper)
                }

                SessionJsonSerializer.serializeObjectEffects(directory, objectEffectSerializableParams)
            }
        }
    }

    fun discardChanges() {
        viewModelScope.launch {
            (getEffects() subtract savedEffects).forEach {
                deleteEffectFile(it)
            }
            // Each loaded effect is passed through saveEffectChanges, which puts its blur task
            // timing and its list entry back to the loaded values.
            savedEffects.forEach {
                saveEffectChanges(it)
            }
        }
    }
}
