/*
 * Edits object effects (text, GIF, image and blur) on the editor timeline and runs the automatic
 * captions workflow on top of them. Caption effects arrive from the captions controller's flow and
 * become a checkable list, which a mediator merges with the multi-selection state for the UI.
 * Style choices move through three linked states (style group, multicolor style, typeface list)
 * before applyCaptionsStyle re-renders a caption bitmap and pushes it to the player. prepare must
 * run before the captions availability checks, because it fills the video ranges, the unsupported
 * flag and the gradient style cache. Timeline rows grow through findFreeTimelineIndex and shrink
 * through ovalsCollector, both via appliedEffectIndex.
 */
package com.fenriro.sdk.veui.ui.`object`

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.ParcelUuid
import android.text.TextPaint
import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.core.RecordedRangesProvider
import com.fenriro.sdk.core.SdkConfig
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.core.render.text.TextStyleGroup
import com.fenriro.sdk.core.render.text.TextStylesProvider
import com.fenriro.sdk.core.ui.JallaLioAlignment
import com.fenriro.sdk.core.ui.alert.AlertsManager
import com.fenriro.sdk.core.utils.createTextBitmap
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.captions.CaptionsLanguage
import com.fenriro.sdk.veui.data.captions.CaptionProcessingValidationType
import com.fenriro.sdk.veui.data.captions.CaptionsController
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.domain.effects.isCaptionEffect
import com.fenriro.sdk.veui.ui.BaseEffectEditorViewModel
import com.fenriro.sdk.veui.ui.TimelineBaseViewModel
import com.selrevel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.AddEffectError
import unnamed.AudioTrackManager
import unnamed.AudioTracksHolder
import unnamed.CaptionItem
import unnamed.CaptionListItem
import unnamed.CaptionPlaybackController
import unnamed.CaptionUtils
import unnamed.CaptionsBottomSheetState
import unnamed.CaptionsData
import unnamed.CaptionsDefaults
import unnamed.CaptionsEditState
import unnamed.CaptionsEditorConfig
import unnamed.CaptionsLanguageItem
import unnamed.CaptionsManager
import unnamed.CaptionsStyle
import com.fenriro.sdk.core.ui.CheckableItem
import unnamed.ClipsSelectorConfig
import unnamed.EditorLifecycle
import unnamed.EditorModel
import unnamed.EffectPlayer
import unnamed.Event
import unnamed.GifResourceProxy
import unnamed.MaskReloader
import unnamed.MultiColorStyle
import unnamed.MusicEditorConfig
import unnamed.PlayableCaptionSegment
import unnamed.PlayerViewModel
import unnamed.PositionObserver
import unnamed.PreviewSurfaceController
import unnamed.RangesTracker
import unnamed.AppLogHolder
import unnamed.SoundPlayer
import unnamed.TextColorsProvider
import unnamed.TextOnVideoTypeface
import unnamed.TextTypefaceRepository
import unnamed.VideoPreparationManager
import unnamed.filterStyledTypefaces
import unnamed.isCaptionsUnsupported
import unnamed.setAll
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.min

/**
 * Passes the shared editor, player and audio dependencies to the base editor. The captions,
 * typeface, style and GIF collaborators are kept here for the caption and object-effect logic.
 */
class ObjectEffectEditorViewModel(
    val context: Context,
    lifecycleOwner: EditorLifecycle,
    editorModel: EditorModel,
    playerVM: PlayerViewModel,
    manager: SdkConfig,
    effectPlayer: EffectPlayer,
    previewSurfaceController: PreviewSurfaceController,
    soundPlayer: SoundPlayer,
    recordedRanges: RecordedRangesProvider,
    previewScaleType: PlayerScaleType,
    audioTracksVMHolder: AudioTracksHolder,
    audioTrackManager: AudioTrackManager,
    val musicEditorConfig: MusicEditorConfig,
    val gifResourceProxy: GifResourceProxy,
    val captionsEditorConfig: CaptionsEditorConfig,
    val clipsSelectorConfig: ClipsSelectorConfig,
    val alertsManager: AlertsManager,
    videoPreparationManager: VideoPreparationManager,
    val sysemSettingsManager: TextColorsProvider,
    val tvtTypefaceRepository: TextTypefaceRepository,
    val captionsProcessor: CaptionsController,
    val captionsManager: CaptionsManager,
    val captionPlaybackController: CaptionPlaybackController,
    val captionsEditorController: TextStylesProvider,
    val captionUtils: CaptionUtils,
) : BaseEffectEditorViewModel<ObjectEffect>(
    context,
    lifecycleOwner,
    editorModel,
    playerVM,
    soundPlayer,
    manager,
    effectPlayer,
    previewSurfaceController,
    recordedRanges,
    previewScaleType,
    audioTracksVMHolder,
    audioTrackManager,
    videoPreparationManager
) {
    /**
     * Pure helpers that map effect lists into caption list models and split caption text into
     * rows.
     */
    companion object {
        private const val TAG = "CaptionsProcessor"

        @JvmStatic
        fun toCheckableCaptions(effects: List<ObjectEffect>): ArrayList<CheckableItem<CaptionItem>> {
            val result = ArrayList<CheckableItem<CaptionItem>>(effects.size)
            for (item in effects) {
                val effect = item as ObjectEffect.TextEffect
                val uuid = effect.uuid.uuid
                val duration = effect.effectDurationMs
                val start = effect.startOnTimelineMs
                val caption = CaptionItem(uuid, start, start + duration, effect.appearanceParams.text)
                result.add(CheckableItem(caption, false))
            }
            return result
        }

        /**
         * Keeps the input order and returns a new mutable list.
         */
        @JvmStatic
        fun filterCaptions(effects: List<ObjectEffect>): ArrayList<ObjectEffect> =
            effects.filterTo(ArrayList()) { isCaptionEffect(it) }

        // Splits the text by words into rows of at most 20 characters
        @JvmStatic
        fun splitTextByRows(text: String): ArrayList<String> {
            val words = text.split(" ")
            val stringBuilder = StringBuilder()
            val rows = ArrayList<String>()
            for (word in words) {
                if (stringBuilder.isEmpty()) {
                    stringBuilder.append(word)
                    continue
                }
                // A word never breaks, so one word longer than 20 characters forms an over-long
                // row. Example: "the quick brown fox jumps" grows to "the quick brown fox" (19
                // characters); adding "jumps" would make 25, so the result is ["the quick brown
                // fox", "jumps"].
                if (stringBuilder.length + 1 + word.length > 20) {
                    rows.add(stringBuilder.toString())
                    stringBuilder.setLength(0)
                    stringBuilder.append(word)
                    continue
                }
                stringBuilder.append(" $word")
            }
            // The last row is always added, so empty text yields a single empty row.
            rows.add(stringBuilder.toString())
            return rows
        }
    }

    /**
     * Set in prepare from the video ranges; when true, isCaptionsFeatureAvailable always returns
     * false.
     */
    var captionsUnsupported = false

    var lastCaptionsStyle: CaptionsStyle? = null

    var captionsEffectHolder: ObjectEffect.TextEffect? = null

    /**
     * Read by onCaptionsBottomSheetShown, which does nothing while this is null.
     */
    var currentPlayableItem: CaptionItem? = null

    var captionsEditState: CaptionsEditState? = null

    /**
     * Its type decides which effect class the timeline searches and shows when timelines are not
     * shared; null means TextEffect.
     */
    var currentEffect: ObjectEffectData? = null

    var isCaptionsChanged = false

    init {
        Size(0, 0)
    }

    /**
     * Effects in this list are refused by possibleAddRange, so restoreEffectState does not restore
     * them.
     */
    var cacheForByPassCollector: List<ObjectEffect> = emptyList()

    /**
     * Cleared by restartCaptions when changes are reverted.
     */
    var prevState: List<ObjectEffect> = emptyList()

    /**
     * Row count reported by timelineRowsCount. It starts at the configured row count, rises by one
     * each time findFreeTimelineIndex finds no free row, and falls by the cut that ovalsCollector
     * computes.
     */
    var appliedEffectIndex = captionsEditorConfig.timelineRows

    val captionsDataLiveData = MutableLiveData<Event<CaptionsData>>()

    /**
     * Filled during construction from the player's language, limited to the configured list.
     */
    val captionsLanguage = MutableLiveData<CaptionsLanguage>(getRecommendedCaptionsLanguage())

    val captionEventsFlow = MutableSharedFlow<Unit>()

    val languagesLiveData = MutableLiveData<Event<Unit>>()

    val captionsLanguagesLiveData = MutableLiveData<List<CaptionsLanguageItem>>()

    val checkableCaptionsLiveData = MutableLiveData<List<CheckableItem<CaptionItem>>>()

    /**
     * Derived from checkableCaptionsLiveData and multiSelectionLiveData by the sources added in
     * init, and never set directly elsewhere.
     */
    val captionItemsLiveData = MediatorLiveData<List<CheckableItem<CaptionListItem>>>()

    val playableCaptionLiveData = MutableLiveData<PlayableCaptionSegment>(CaptionsDefaults.NO_PLAYABLE_SEGMENT)

    val currentBottomSheetLiveData =
        MutableLiveData<CaptionsBottomSheetState>(CaptionsBottomSheetState.Hidden)

    val textTypefaceLiveData = MutableLiveData<List<CheckableItem<TextOnVideoTypeface>>>()

    val captionsPreviewEnabledLiveData = MutableLiveData<Boolean>(false)

    /**
     * BASIC starts checked to match the initial currentTextStyleGroup.
     */
    val textStylesGroupLiveData = MutableLiveData<List<CheckableItem<TextStyleGroup>>>(
        listOf(
            CheckableItem(TextStyleGroup.BASIC, true),
            CheckableItem(TextStyleGroup.MULTICOLOR, false),
            CheckableItem(TextStyleGroup.GRADIENT, false),
        )
    )

    /**
     * Not synchronized, so it must first be read from a single thread. The result is four times
     * the padding dimension.
     */
    val textBackgroundPadding: Float by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.editor_text_background_padding) * 4F
    }

    val multiColorStylesLiveData = MutableLiveData<List<CheckableItem<MultiColorStyle>>>(emptyList())

    /**
     * Filled in prepare only when styled typefaces exist; until then updateMultiColorStyles offers
     * only Default.
     */
    var gradientStylesCache: List<MultiColorStyle.Styled> = emptyList()

    /**
     * Its id is written into new CaptionsStyle values. applyCaptionsStyle renders styled text for
     * any non-zero style id.
     */
    var currentMultiColorStyle: MultiColorStyle = MultiColorStyle.Default

    var currentTextStyleGroup: TextStyleGroup = TextStyleGroup.BASIC

    var isFullscreen = true

    val captionSelectorsLiveData = MutableLiveData<CaptionsStyle?>(null)

    /**
     * Registered forever in init and removed in onCleared, so it does not outlive the view model.
     */
    val positionObserver = PositionObserver(this, 1)

    /**
     * Loaded once at construction. createDefaultCaptionsStyle and updateTypefaces call first() on
     * typeface lists, so those lists must not be empty there.
     */
    val typefaces: List<TextOnVideoTypeface> = tvtTypefaceRepository.getTypefaces()

    // Typefaces that can be used with multicolor styles
    val styledTypefaces = filterStyledTypefaces(typefaces)

    /**
     * This block runs after typefaces and styledTypefaces are set because it is declared after
     * them. rangesTracker and transformMatrix, declared below, are not yet set while it runs.
     */
    init {
        textTypefaceLiveData.value = typefaces.map { CheckableItem(it, it == typefaces.firstOrNull()) }

        // A row's checkbox is enabled only when the row is checked and multi-selection is on;
        // unchecked rows always get false.
        captionItemsLiveData.addSource(checkableCaptionsLiveData) { captions ->
            captionItemsLiveData.value = captions.map {
                val isCheckboxEnabled = if (it.isChecked) multiSelectionLiveData.value ?: false else false
                CheckableItem(CaptionListItem(it.item, isCheckboxEnabled), it.isChecked)
            }
        }
        // Re-maps the list already shown when multi-selection toggles; with no list yet, the
        // result is empty.
        captionItemsLiveData.addSource(multiSelectionLiveData) {
            captionItemsLiveData.value = captionItemsLiveData.value?.map {
                val isCheckboxEnabled = if (it.isChecked) multiSelectionLiveData.value ?: false else false
                CheckableItem(CaptionListItem(it.item.caption, isCheckboxEnabled), it.isChecked)
            } ?: emptyList()
        }

        currentPositionLiveData.observeForever(positionObserver)

        // Each collector runs until viewModelScope is cancelled and forwards every emission to its
        // handler.
        viewModelScope.launch(EmptyCoroutineContext) {
            captionsProcessor.captionEffects.collect { effects -> showCaptions(effects) }
        }
        viewModelScope.launch(EmptyCoroutineContext) {
            captionPlaybackController.playableSegment.collect { segment -> onCaptionPlayableChanged(segment) }
        }

        captionPlaybackController.checkNeedAutoplay()

        // Audio tracks left over from earlier caption processing are removed when the editor
        // opens.
        viewModelScope.launch {
            captionsProcessor.removeTracks()
        }
    }

    val rangesTracker = RangesTracker()

    val transformMatrix = Matrix()

    override val logTag: String = "EffectEditorViewModel"

    /**
     * Keeps the current selection if the new list still contains it, otherwise checks the first
     * entry. With nothing checked, the first entry is chosen.
     */
    fun updateTypefaces(typefaces: List<TextOnVideoTypeface>) {
        val selected = textTypefaceLiveData.value?.firstOrNull { it.isChecked }
        if (selected?.item in typefaces) {
            textTypefaceLiveData.value = typefaces.map { CheckableItem(it, it == selected?.item) }
        } else {
            textTypefaceLiveData.value = typefaces.map { CheckableItem(it, it == typefaces.first()) }
        }
    }

    /**
     * Default always comes first, followed by the cached styles whose ids belong to the group; a
     * group missing from the map yields only Default.
     */
    fun updateMultiColorStyles(group: TextStyleGroup) {
        val styleIds = captionsEditorController.groupStyles[group] ?: emptySet()
        val styles = listOf<MultiColorStyle>(MultiColorStyle.Default) +
            gradientStylesCache.filter { styleIds.contains(it.id) }
        multiColorStylesLiveData.value = styles.map { CheckableItem(it, it == currentMultiColorStyle) }
    }

    /**
     * The typeface list is swapped only when moving between Default and a styled style: styled
     * uses styledTypefaces, and Default restores the full list. Moving between two styled styles
     * keeps the list. The comparison needs the old value, so the assignment comes after it.
     */
    fun onMultiColorStyleChanged(style: MultiColorStyle) {
        if (style is MultiColorStyle.Default) {
            if (currentMultiColorStyle != MultiColorStyle.Default) {
                updateTypefaces(typefaces)
            }
        } else if (currentMultiColorStyle is MultiColorStyle.Default) {
            updateTypefaces(styledTypefaces)
        }
        currentMultiColorStyle = style
        multiColorStylesLiveData.value = multiColorStylesLiveData.value?.map {
            CheckableItem(it.item, it.item == currentMultiColorStyle)
        }
    }

    override fun possibleAddRange(effect: ObjectEffect): Boolean = !cacheForByPassCollector.contains(effect)

    /**
     * Shifts each effect's row down by index, so index 2 moves an effect on row 5 to row 3. Types
     * other than text, GIF and image, such as BlurEffect, are left out of the result.
     */
    override fun markStartIndex(index: Int, effects: List<ObjectEffect>): ArrayList<ObjectEffect> {
        val result = ArrayList<ObjectEffect>()
        for (effect in effects) {
            val timelineIndex = effect.timelineIndex
            val updated = when (effect) {
                is ObjectEffect.TextEffect -> effect.copy(timelineIndex = timelineIndex - index)
                is ObjectEffect.GifEffect -> effect.copy(timelineIndex = timelineIndex - index)
                is ObjectEffect.ImageEffect -> effect.copy(timelineIndex = timelineIndex - index)
                else -> null
            }
            if (updated != null) {
                result.add(updated)
            }
        }
        return result
    }

    /**
     * Works only when more rows are applied than configured. Example: 3 configured rows,
     * appliedEffectIndex 6, effect rows [1, 4], no insert: first is 1, and 6 - (4 + 1) = 1, so
     * appliedEffectIndex drops to 5. With insert, the first index is one lower and is clamped at
     * 0. With no effects, the last index becomes 2, and the count returns to 3.
     */
    override fun ovalsCollector(effects: List<ObjectEffect>, insert: Boolean): TimelineBaseViewModel.Shift {
        val timelineRows = captionsEditorConfig.timelineRows
        val shift = if (appliedEffectIndex > timelineRows) {
            val indexes = effects.map { it.timelineIndex }
            val firstIndex = if (insert) {
                (indexes.minOrNull() ?: 0) - 1
            } else {
                indexes.minOrNull() ?: 0
            }
            val lastIndex = indexes.maxOrNull() ?: (timelineRows - 1)
            TimelineBaseViewModel.Shift(max(firstIndex, 0), appliedEffectIndex - (lastIndex + 1))
        } else {
            TimelineBaseViewModel.Shift(0, 0)
        }
        appliedEffectIndex -= shift.cut
        return shift
    }

    /**
     * Appends the effect and then runs onDrawCacheClear so it is shown and the blur selection is
     * updated.
     */
    fun addEffect(effect: ObjectEffect) {
        applyEffects(currentEffects() + effect, false)
        onDrawCacheClear(effect)
    }

    /**
     * Uses the first typeface, the configured full-screen flag, the default color and the current
     * multicolor style id.
     */
    fun createDefaultCaptionsStyle(): CaptionsStyle = CaptionsStyle(
        JallaLioAlignment.DEFAULT,
        typefaces.first().name,
        musicEditorConfig.isFullScreenText,
        sysemSettingsManager.getDefaultColor(),
        currentMultiColorStyle.id
    )

    /**
     * Entering Editing seeks to the start of the caption under the playhead, so style edits target
     * that caption.
     */
    fun onBottomSheetStateChanged(captionsBottomSheetState: CaptionsBottomSheetState) {
        currentBottomSheetLiveData.value = captionsBottomSheetState
        if (captionsBottomSheetState is CaptionsBottomSheetState.Editing) {
            val position = currentPositionLiveData.value ?: 0
            val effect = captionsManager.findCaptionAt(position, currentEffects())
            if (effect != null) {
                seekToCaption(effect.startOnTimelineMs.toInt())
            }
        }
    }

    /**
     * textColor and backgroundColor are color resources resolved through ContextCompat. The
     * typeface name must match a loaded typeface, or first() throws. Text is drawn at size 80 with
     * padding of 15 on both axes.
     */
    fun createCaptionBitmap(
        rows: ArrayList<String>,
        alignment: JallaLioAlignment,
        typefaceName: String?,
        fullScreen: Boolean,
        textColor: Int,
        backgroundColor: Int
    ): Bitmap {
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = 80F
        textPaint.color = ContextCompat.getColor(context, textColor)
        val typeface = typefaces.first { it.name == typefaceName }
        textPaint.typeface = typeface.typeface
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.color = ContextCompat.getColor(context, backgroundColor)
        return createTextBitmap(
            context,
            rows,
            null,
            textPaint,
            backgroundPaint,
            fullScreen,
            alignment.textGravity,
            15F,
            15F
        )
    }

    /**
     * A non-zero style id renders styled text at the current bitmap's size, using the checked
     * typeface or else the first styled one; the id must exist in textStyles. Otherwise plain rows
     * are drawn. The effect's size is then taken from the new bitmap, and typefaceIndex becomes -1
     * when the name is unknown.
     */
    fun applyCaptionsStyle(effect: ObjectEffect.TextEffect, style: CaptionsStyle): ObjectEffect.TextEffect {
        val colors = getColorsPair(style.textColor, style.fullScreen)
        val textColor = colors.first
        val backgroundColor = colors.second
        val styleId = style.multiColorStyle
        val params = effect.appearanceParams
        val bitmap = if (styleId != 0L) {
            val typeface = textTypefaceLiveData.value?.firstOrNull { it.isChecked }?.item
                ?: styledTypefaces.first()
            val text = effect.appearanceParams.text
            val source = effect.bitmap
            val height = source.height
            val width = source.width
            val textStyle = captionsEditorController.textStyles[styleId]?.style
            val fontData = typeface.readFontData(context)
            captionUtils.renderStyledText(height, width, textStyle!!, style.gravity, text, fontData)
        } else {
            createCaptionBitmap(
                splitTextByRows(params.text),
                style.gravity,
                style.textTypeface,
                style.fullScreen,
                textColor,
                backgroundColor
            )
        }
        val alignmentId = style.gravity.id
        val typefaceIndex = typefaces.indexOfFirst { it.name == style.textTypeface }
        val updatedParams = params.copy(
            alignmentId = alignmentId,
            textColor = textColor,
            backgroundColor = backgroundColor,
            typefaceIndex = typefaceIndex,
            isFullScreenText = style.fullScreen,
            typefaceName = style.textTypeface,
            multiColorStyleId = style.multiColorStyle
        )
        return effect.copy(
            coordinatesParams = effect.coordinatesParams.copy(
                width = bitmap.width.toFloat(),
                height = bitmap.height.toFloat()
            ),
            appearanceParams = updatedParams,
            bitmap = bitmap
        )
    }

    /**
     * Clears the caption list first. It captures the current effects before restoring each applied
     * caption that is not bypassed, then reapplies that snapshot without any effect whose uuid
     * matches a restored caption. Nothing happens if no effects were applied.
     */
    fun restoreEffectState() {
        notifyCheckableCaptions(emptyList())
        val applied = appliedEffectsLiveData.value ?: return
        val captions = applied.filter { isCaptionEffect(it) }
        val effects = currentEffects().toMutableList()
        val captionUuids = captions.map { it.uuid }.toSet()
        for (caption in captions) {
            if (possibleAddRange(caption)) {
                restoreEffect(caption)
            }
        }
        applyEffects(effects.filter { !captionUuids.contains(it.uuid) }, false)
    }

    /**
     * Removes the effect from the player first, then reads the selection again. Only a
     * still-selected effect is removed from the timeline and deselected.
     */
    fun removeSelectedEffect() {
        val selectedEffect = getSelectedEffect() ?: return
        playerVM.removeEffect(selectedEffect.uuid.uuid)
        val effect = getSelectedEffect()
        if (effect != null) {
            removeFromTimeline(effect)
            clearSelection()
        }
    }

    /**
     * Removal and restore run in a coroutine because removeTracks is called from a coroutine.
     */
    fun discardCaptionChanges() {
        updateCaptionsLanguages()
        viewModelScope.launch {
            captionsProcessor.removeTracks()
            restoreEffectState()
        }
    }

    /**
     * postValue lets this be called from any thread.
     */
    fun setIsCaptionPreviewEnabled(isEnabled: Boolean) {
        val message = "Enable captions preview scroller = $isEnabled"
        Log.d(TAG, message)
        AppLogHolder.logger?.debug(TAG, message)
        captionsPreviewEnabledLiveData.postValue(isEnabled)
    }

    /**
     * With a shared timeline all types compete for rows; otherwise only exact class matches count,
     * since javaClass equality excludes subclasses.
     */
    fun filterByType(type: Class<*>, effects: List<ObjectEffect>): List<ObjectEffect> {
        if (captionsEditorConfig.sharedTimeline) {
            return effects
        }
        return effects.filter { it.javaClass == type }
    }

    fun getBlurEffects(): ArrayList<ObjectEffect.BlurEffect> =
        currentEffects().filterIsInstanceTo(ArrayList())

    /**
     * Returns text color first and background second. In full-screen mode the chosen color becomes
     * the background and the paired color becomes the text; otherwise the chosen color is the text
     * color.
     */
    fun getColorsPair(color: Int, fullScreen: Boolean): Pair<Int, Int> {
        return if (fullScreen) {
            Pair(sysemSettingsManager.getPairedColor(color, false), color)
        } else {
            Pair(color, sysemSettingsManager.getPairedColor(color, true))
        }
    }

    /**
     * Falls back to the first configured language, and to English when none is configured.
     */
    fun getRecommendedCaptionsLanguage(): CaptionsLanguage {
        var language = playerVM.getCaptionsLanguage()
        val languages = musicEditorConfig.captionsLanguages
        if (!languages.contains(language)) {
            language = languages.firstOrNull() ?: CaptionsLanguage.ENGLISH
        }
        return language
    }

    /**
     * Caps the configured maximum by the video length: video 8000 ms with a maximum of 10000 gives
     * 8000. A zero duration means the maximum applies alone.
     */
    fun getMaxEffectDurationMs(): Long {
        val duration = videoDurationMs
        return if (duration != 0L) min(duration, captionsEditorConfig.maxEffectDurationMs)
        else captionsEditorConfig.maxEffectDurationMs
    }

    /**
     * All four must hold: the license enables captions, the ranges are not unsupported, the
     * processor validates the ranges as AVAILABLE, and the player has no caption effects yet.
     */
    fun isCaptionsFeatureAvailable(): Boolean {
        if (FenriroLicenseManager.getLicense().supportsClosedCaptions && !captionsUnsupported) {
            if (captionsProcessor.processor.validate(editorVideoRanges) == CaptionProcessingValidationType.AVAILABLE &&
                !playerVM.hasCaptionEffects()
            ) {
                return true
            }
        }
        return false
    }

    fun updateCaptionsLanguages() {
        captionsLanguagesLiveData.value = musicEditorConfig.captionsLanguages.map {
            CaptionsLanguageItem(it, it == getRecommendedCaptionsLanguage())
        }
        captionsLanguage.value = getRecommendedCaptionsLanguage()
    }

    /**
     * Decoding runs on the IO dispatcher; a null bitmap leaves the effect unchanged.
     */
    fun loadHiResGif(effectUuid: ParcelUuid, sourceUri: Uri, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = gifResourceProxy.loadBitmap(sourceUri, url)
            if (bitmap != null) {
                playerVM.updateEffectBitmap(effectUuid, bitmap, false)
            }
        }
    }

    fun notifyCheckableCaptions(captions: List<CheckableItem<CaptionItem>>) {
        val message = "Notify checkable captions = \n" + captions.joinToString("\n") { it.toString() }
        Log.d(TAG, message)
        AppLogHolder.logger?.debug(TAG, message)
        checkableCaptionsLiveData.postValue(captions)
    }

    /**
     * When no free row of the relevant type exists, the current appliedEffectIndex is returned and
     * then incremented, opening a new row: 3 is returned and the count becomes 4.
     */
    override fun findFreeTimelineIndex(startMs: Long, endMs: Long, currentEffects: List<ObjectEffect>): Int? {
        val data = currentEffect
        val index = super.findFreeTimelineIndex(
            startMs,
            endMs,
            filterByType(data?.type ?: ObjectEffect.TextEffect::class.java, currentEffects)
        )
        return index ?: appliedEffectIndex++
    }

    /**
     * Sets the value directly, so it must run on the main thread, as the viewModelScope collector
     * does.
     */
    fun onCaptionPlayableChanged(segment: PlayableCaptionSegment) {
        val message = "Playable caption segment is changed = $segment"
        Log.d(TAG, message)
        AppLogHolder.logger?.debug(TAG, message)
        playableCaptionLiveData.value = segment
    }

    fun playCaptions(play: Boolean) {
        val message = "Play captions = $play"
        Log.d(TAG, message)
        AppLogHolder.logger?.debug(TAG, message)
        setPlaying(play, false)
    }

    /**
     * Stops playback and seeks to 0 before the tracks are rebuilt. Availability is checked again
     * after prepareCaptions, so tracks are added only if the conditions still hold then.
     */
    fun restartCaptions(revertChanges: Boolean) {
        if (isCaptionsFeatureAvailable()) {
            viewModelScope.launch {
                Log.d(TAG, "Restart captions")
                AppLogHolder.logger?.debug(TAG, "Restart captions")
                playCaptions(false)
                seekToCaption(0)
                if (revertChanges) {
                    prevState = emptyList()
                }
                restoreEffectState()
                captionsProcessor.removeTracks()

                // Throws if no language is set; the property is initialized at construction.
                val language = requireNotNull(captionsLanguage.value)
                captionsProcessor.prepareCaptions(viewModelScope, language, editorVideoRanges)
                if (isCaptionsFeatureAvailable()) {
                    captionsProcessor.addTracksToAudioAssets(viewModelScope)
                }
            }
        }
    }

    /**
     * An empty list is ignored, leaving the caption list already shown in place. postValue is used
     * because it runs from a collector.
     */
    fun showCaptions(effects: List<ObjectEffect>) {
        val captions = toCheckableCaptions(filterCaptions(effects))
        if (captions.isNotEmpty()) {
            currentBottomSheetLiveData.postValue(CaptionsBottomSheetState.Hidden)
            checkableCaptionsLiveData.postValue(captions)
            setIsCaptionPreviewEnabled(true)
        }
    }

    /**
     * Picks the group containing the id, defaulting to BASIC, and rebuilds the style list for it.
     * The id must appear in the rebuilt list, since first() throws otherwise; a null list falls
     * back to Default.
     */
    fun selectMultiColorStyle(styleId: Long) {
        val group = captionsEditorController.groupStyles.toList()
            .firstOrNull { it.second.contains(styleId) }?.first
            ?: TextStyleGroup.BASIC
        onTextStyleGroupSelected(group)
        val style = multiColorStylesLiveData.value?.first { it.item.id == styleId }?.item
            ?: MultiColorStyle.Default
        onMultiColorStyleChanged(style)
    }

    /**
     * Blocks the calling thread until the player has saved the effects.
     */
    fun saveEffects() {
        runBlocking {
            playerVM.saveEffects(currentEffects())
        }
    }

    fun seekToCaption(positionMs: Int) {
        val message = "Seek to caption = $positionMs ms"
        Log.d(TAG, message)
        AppLogHolder.logger?.debug(TAG, message)
        seekTo(positionMs)
    }

    public override fun onCleared() {
        super.onCleared()
        currentPositionLiveData.removeObserver(positionObserver)
    }

    /**
     * Example: a 10000 ms video, playhead at 9500 and a minimum of 1000 leave only 500 ms, which
     * gives NotEnoughTime.
     */
    override fun validateEffectAdding(): AddEffectError? {
        val position = currentPositionLiveData.value ?: 0
        return if (videoDurationMs - position < captionsEditorConfig.minEffectDurationMs) {
            AddEffectError.NotEnoughTime
        } else {
            null
        }
    }

    /**
     * Shows the effect when its class matches the editor's current type, or always on a shared
     * timeline. Then only the blur effect with the same uuid is marked selected. subtract builds a
     * set, so the reapplied list has blur effects last, without duplicates.
     */
    override fun onDrawCacheClear(effect: ObjectEffect) {
        if (!captionsEditorConfig.sharedTimeline) {
            val data = currentEffect
            if ((data?.type ?: ObjectEffect.TextEffect::class.java) == effect.javaClass) {
                showEffect(effect)
            }
        } else {
            showEffect(effect)
        }
        val blurEffects = getBlurEffects()
        // Only the blur effect matching the given effect stays selected
        val updatedBlurEffects = blurEffects.map { blurEffect ->
            if (blurEffect.uuid == effect.uuid) {
                blurEffect.isSelected = true
                showEffect(blurEffect)
            } else {
                blurEffect.isSelected = false
            }
            blurEffect
        }
        applyEffects(currentEffects().subtract(blurEffects).toList() + updatedBlurEffects, false)
    }

    /**
     * Keeps a single checked caption and skips posting when that caption is already selected.
     */
    fun selectCaption(caption: CaptionItem) {
        val captions = checkableCaptionsLiveData.value ?: emptyList()
        val selected = captions.firstOrNull { it.isChecked }
        if (caption != selected?.item) {
            notifyCheckableCaptions(captions.map { it.copy(isChecked = caption == it.item) })
        }
    }

    fun onTypefaceSelected(jallaLioTypeface: TextOnVideoTypeface) {
        textTypefaceLiveData.value = textTypefaceLiveData.value?.map {
            it.copy(isChecked = it.item == jallaLioTypeface)
        }
    }

    /**
     * Rebuilding the multicolor styles keeps the style list in step with the chosen group.
     */
    fun onTextStyleGroupSelected(textStyleGroup: TextStyleGroup) {
        currentTextStyleGroup = textStyleGroup
        textStylesGroupLiveData.value = textStylesGroupLiveData.value?.map {
            CheckableItem(it.item, it.item == textStyleGroup)
        }
        updateMultiColorStyles(currentTextStyleGroup)
    }

    override fun timelineRowsCount(): Int = appliedEffectIndex

    /**
     * Stopping runs only when captions are available and happens in a coroutine.
     */
    fun stopCaptions() {
        if (isCaptionsFeatureAvailable()) {
            Log.d("EffectEditorViewModel", "Stop captions")
            AppLogHolder.logger?.debug("EffectEditorViewModel", "Stop captions")
            viewModelScope.launch {
                captionsProcessor.stop()
            }
        }
    }

    /**
     * The ranges and the unsupported flag are set before super.prepare and before the coroutine,
     * because isCaptionsFeatureAvailable reads both. Gradient styles are cached only when styled
     * typefaces exist.
     */
    override fun prepare(holder: SurfaceHolder?, videoRanges: List<VideoRecordRange>) {
        captionUtils.prepare()
        if (styledTypefaces.isNotEmpty()) {
            gradientStylesCache = captionsEditorController.textStyles.toList().map {
                MultiColorStyle.Styled(it.first, it.second.preview)
            }
            updateMultiColorStyles(currentTextStyleGroup)
        }
        setAll(editorVideoRanges, videoRanges)
        captionsUnsupported = isCaptionsUnsupported(videoRanges)
        super.prepare(holder, videoRanges)
        rangesTracker.setRanges(videoRanges)
        viewModelScope.launch(EmptyCoroutineContext) {
            if (isCaptionsFeatureAvailable()) {
                captionsProcessor.addTracksToAudioAssets(viewModelScope)
            }
        }
        updateCaptionsLanguages()
    }

    /**
     * Marks the list index of the playable caption as playing and returns at the first uuid match.
     */
    fun onCaptionsBottomSheetShown() {
        val playableItem = currentPlayableItem ?: return
        val captions = checkableCaptionsLiveData.value ?: return
        captions.forEachIndexed { index, item ->
            if (item.item.uuid == playableItem.uuid) {
                onCaptionPlayableChanged(PlayableCaptionSegment(index, true))
                return
            }
        }
    }

    /**
     * The range includes both ends: a caption starting at 2000 that lasts 1500 matches positions
     * 2000..3500. Styles are applied only while the sheet is in Editing.
     */
    fun onCaptionsStyleChanged(captionsStyle: CaptionsStyle) {
        val position = currentPositionLiveData.value ?: 0
        // Caption effect that is shown at the current position
        val effect = currentEffects().firstOrNull {
            isCaptionEffect(it) &&
                position.toLong() >= it.startOnTimelineMs &&
                position <= it.startOnTimelineMs + it.effectDurationMs
        }
        if (currentBottomSheetLiveData.value == CaptionsBottomSheetState.Editing &&
            effect != null && isCaptionEffect(effect)
        ) {
            updateCaptionEffect(applyCaptionsStyle(effect as ObjectEffect.TextEffect, captionsStyle))
        }
    }

    /**
     * The base release runs first. The caption UI is reset only when captions are available, but
     * caption rendering resources are always released.
     */
    override fun release() {
        super.release()
        if (isCaptionsFeatureAvailable()) {
            Log.d(TAG, "Release captions")
            AppLogHolder.logger?.debug(TAG, "Release captions")
            currentBottomSheetLiveData.value = CaptionsBottomSheetState.Hidden
            onCaptionPlayableChanged(CaptionsDefaults.NO_PLAYABLE_SEGMENT)
            notifyCheckableCaptions(emptyList())
        }
        captionUtils.release()
    }

    /**
     * A null style selects style id 0, and the typeface check is left unchanged.
     */
    fun setCaptionsStyle(style: CaptionsStyle?) {
        captionSelectorsLiveData.value = style
        selectMultiColorStyle(style?.multiColorStyle ?: 0L)
        val typefaceName = style?.textTypeface
        if (typefaceName != null) {
            textTypefaceLiveData.value = textTypefaceLiveData.value?.map {
                it.copy(isChecked = it.item.name == typefaceName)
            }
        }
    }

    /**
     * Deselects every blur effect and reapplies them after the other effects.
     */
    override fun clearSelection() {
        super.clearSelection()
        val blurEffects = getBlurEffects()
        for (blurEffect in blurEffects) {
            blurEffect.isSelected = false
        }
        applyEffects(currentEffects().subtract(blurEffects).toList() + blurEffects, false)
    }

    /**
     * For blur effects with a reloadable mask drawable, the mask is reloaded and the effect
     * reapplied in the player; every effect is then updated.
     */
    fun reloadEffect(effect: ObjectEffect) {
        if (effect is ObjectEffect.BlurEffect) {
            val uuid = effect.uuid.uuid
            val effectHolder = playerVM.findEffect(uuid)
            if (effectHolder != null) {
                val drawable = effectHolder.drawable
                if (drawable is MaskReloader) {
                    drawable.reload()
                    playerVM.reapplyEffect(effectHolder)
                }
            }
        }
        updateEffect(effect)
    }

    /**
     * The new bitmap is pushed to the player before the effect is reloaded.
     */
    fun updateCaptionEffect(effect: ObjectEffect.TextEffect) {
        playerVM.updateEffectBitmap(effect.uuid, effect.bitmap, true)
        reloadEffect(effect)
    }

    /**
     * Identifies the effect being edited and the class used for row filtering and visibility.
     */
    data class ObjectEffectData(
        val uuid: ParcelUuid?,
        val type: Class<out ObjectEffect>
    )
}
