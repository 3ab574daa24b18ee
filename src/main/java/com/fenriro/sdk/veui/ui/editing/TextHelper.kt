/*
 * Builds the text-on-video editing state and renders text effects into bitmaps. Colour and
 * typeface choices live in two LiveData selection lists; selectColor and selectTypeface rewrite
 * the selected flag and then call updateTextStyle, which combines the selections with the
 * alignment and isFillBackground fields into a single EditorTextViewStyle for styleState.
 * renderTextEffect turns a TextEffect plus new TextEffectParams into a copy with a fresh bitmap
 * and matching size. The bitmap comes from an animation renderer when an animation id is set, and
 * otherwise from wrapped lines drawn with Paint objects.
 */
package com.fenriro.sdk.veui.ui.editing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.fenriro.sdk.core.render.text.TextRenderer
import com.fenriro.sdk.core.ui.JallaLioAlignment
import com.fenriro.sdk.core.utils.TextBitmapUtils
import com.fenriro.sdk.veui.domain.EffectsManager
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import kotlin.LazyThreadSafetyMode
import unnamed.ColorIndexMapper
import unnamed.FontProvider
import unnamed.ResourceProvider
import com.fenriro.sdk.core.ui.SelectableItem
import unnamed.TextBitmapRenderer
import unnamed.TextEffectParams
import unnamed.TextOnVideoTypeface

internal class TextHelper(
    val context: Context,
    val playerStateHelper: VideoPlayerStateHelper,
    val textEffectsRegistry: TextEffectsRegistry,
    val typefaceIndexMapper: ColorIndexMapper,
    val fontProvider: FontProvider, // начертание и его файл
    val resourceProvider: ResourceProvider,
    val colorIndexMapper: ColorIndexMapper,
    val textRenderer: TextRenderer,
    val textBitmapRenderer: TextBitmapRenderer,
    val effectsManager: EffectsManager
) {

    /**
     * Value holder pushed through styleState; equals and hashCode compare all five fields, so two
     * styles built from the same selections are equal.
     */
    class EditorTextViewStyle(
        val alignment: JallaLioAlignment,
        val typeface: Typeface,
        val isFillBackground: Boolean,
        val foregroundColorRes: Int,
        val backgroundColorRes: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as EditorTextViewStyle

            if (alignment != other.alignment) return false
            if (typeface != other.typeface) return false
            if (isFillBackground != other.isFillBackground) return false
            if (foregroundColorRes != other.foregroundColorRes) return false
            if (backgroundColorRes != other.backgroundColorRes) return false

            return true
        }

        override fun hashCode(): Int {
            var result = alignment.hashCode()
            result = 31 * result + typeface.hashCode()
            result = 31 * result + (if (isFillBackground) 1 else 0)
            result = 31 * result + foregroundColorRes
            result = 31 * result + backgroundColorRes
            return result
        }

        override fun toString(): String {
            return "EditorTextViewStyle(alignment=$alignment, typeface=$typeface, isFillBackground=$isFillBackground, " +
                    "currentForegroundTextColorRes=$foregroundColorRes, currentBackgroundTextColorRes=$backgroundColorRes)"
        }
    }

    /**
     * Value holder for the action bar selections; equality covers all four fields, and hashCode
     * mixes the same fields with the usual 31 multiplier.
     */
    class TextActionsViewState(
        val alignment: JallaLioAlignment,
        val isFillBackground: Boolean,
        val selectedTypefaceIndex: Int,
        val selectedColorIndex: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TextActionsViewState

            if (alignment != other.alignment) return false
            if (isFillBackground != other.isFillBackground) return false
            if (selectedTypefaceIndex != other.selectedTypefaceIndex) return false
            return selectedColorIndex == other.selectedColorIndex
        }

        override fun hashCode(): Int {
            var result = alignment.hashCode()
            result = 31 * result + (if (isFillBackground) 1 else 0)
            result = 31 * result + selectedTypefaceIndex
            result = 31 * result + selectedColorIndex
            return result
        }

        override fun toString(): String {
            return "TextActionsViewState(alignment=$alignment, " +
                    "isFillBackground=$isFillBackground, " +
                    "selectedTypefaceIndex=$selectedTypefaceIndex, " +
                    "selectedColorIndex=$selectedColorIndex)"
        }
    }

    /**
     * Pairs raw text with its action state; equality delegates to TextActionsViewState.equals for
     * the nested state.
     */
    class TextToEdit(val text: String, val textActionsViewState: TextActionsViewState) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TextToEdit

            if (text != other.text) return false
            if (textActionsViewState != other.textActionsViewState) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + textActionsViewState.hashCode()
            return result
        }

        override fun toString(): String {
            return "TextToEdit(text=$text, textActionsViewState=$textActionsViewState)"
        }
    }

    val colorSelectionState = MutableLiveData<List<SelectableItem<Int>>>()
    val typefaceSelectionState = MutableLiveData<List<SelectableItem<TextOnVideoTypeface>>>()
    val styleState = MutableLiveData<EditorTextViewStyle>()
    /**
     * Loaded once on first use; mode NONE adds no locking, so concurrent first access could call
     * getTypefaces more than once.
     */
    private val fonts by lazy(LazyThreadSafetyMode.NONE) { fontProvider.getTypefaces() } // все шрифты.

    /**
     * Public mutable state read by updateTextStyle; callers must set alignment and
     * isFillBackground before triggering it, or the old values are used.
     */
    var editedEffect: ObjectEffect.TextEffect? = null
    var alignment: JallaLioAlignment = JallaLioAlignment.DEFAULT
    var isFillBackground: Boolean = false
    var textScale = 1.0f

    /**
     * Always returns (text index, background index). The passed index fills the slot chosen by
     * isFillBackground, and the other slot is asked from colorIndexMapper. For example,
     * isFillBackground = true and index 3 gives background 3 and text = pairedColor(3, false).
     */
    fun resolveIndexPair(
        index: Int,
        isFillBackground: Boolean // фон залит цветом или текст
    ): Pair<Int, Int> {
        return if (isFillBackground) {
            val backgroundColorIndex = index
            val textColorIndex = colorIndexMapper.pairedColor(backgroundColorIndex, false)
            Pair(textColorIndex, backgroundColorIndex)
        } else {
            val textColorIndex = index
            val backgroundColorIndex = colorIndexMapper.pairedColor(textColorIndex, true)
            Pair(textColorIndex, backgroundColorIndex)
        }
    }

    /**
     * Font lookup by typefaceId uses first on both branches, so a missing id throws
     * NoSuchElementException before renderStyle is built. Because of that, fontNumber below is
     * never -1 when reached.
     */
    fun renderTextEffect(current: ObjectEffect.TextEffect, textEffect: TextEffectParams): ObjectEffect.TextEffect {
        val alignment = textEffect.alignment
        val typeface = textEffect.typefaceId
        val serializedLottieAnimation = textEffect.animationId
        val effectCoordinates = current.coordinatesParams
        val isFillBackground = textEffect.isFillBackground
        val colorIndexes = resolveIndexPair(textEffect.colorIndex, isFillBackground)
        val textColorIndex = colorIndexes.first
        val backgroundColorIndex = colorIndexes.second

        val style = current.appearanceParams
        val text = style.text
        // A nonzero animationId selects the animation path. That path keeps the current bitmap's
        // width and height and requires textRenderer.animations to hold that id, otherwise the !!
        // throws.
        val textBitmap = if (serializedLottieAnimation != 0L) {
            val font = fonts.first { it.id == typeface }
            val lottieView = current.bitmap
            val width = lottieView.width
            val height = lottieView.height
            val animation = textRenderer.animations[serializedLottieAnimation]?.animation
            // the font data is loaded before the animation is required to be present
            val fontBuffer = font.getFontBuffer(context)

            // Height is passed before width, matching renderText's parameter order.
            textBitmapRenderer.renderText(
                height,
                width,
                animation!!,
                alignment,
                text,
                fontBuffer
            )
        } else {
            // Without an animation, the text is split into lines of at most 20 chars and drawn
            // with the resolved colour pair.
            val lines = wrapText(text)
            createTextBitmap(lines, alignment, typeface, isFillBackground, textColorIndex, backgroundColorIndex)
        }

        val renderStyle = style.copy(
            alignment = alignment.code,
            fontId = typeface,
            textColorRes = textColorIndex,
            backgroundTextColorRes = backgroundColorIndex,
            fontNumber = fonts.indexOfFirst { it.id == typeface },
            isFillBackground = textEffect.isFillBackground,
            lottiePathName = textEffect.animationId
        )
        // The effect's width and height are taken from the new bitmap, so the placement box
        // follows the rendered size rather than the old one.
        val w = textBitmap.width.toFloat()
        val h = textBitmap.height.toFloat()

        val newCoordinates = effectCoordinates.copy(
            effectWidth = w,
            effectHeight = h
        )
        return current.copy(appearanceParams = renderStyle, bitmap = textBitmap, coordinatesParams = newCoordinates)
    }

    /**
     * Exits without updating styleState if either list is unset, nothing is selected, or the
     * selected typeface has no Typeface. The caller then sees the previous style.
     */
    fun updateTextStyle() {
        val typefaceSelection = typefaceSelectionState.value ?: return
        val selectedTypeface = typefaceSelection.firstOrNull { it.isSelected }?.value ?: return
        val typeface = selectedTypeface.typeface ?: return

        val colorSelection = colorSelectionState.value ?: return
        val currentColorIndex = colorSelection.firstOrNull { it.isSelected }?.value ?: return

        // The selected colour index is interpreted as a background or a text colour depending on
        // the isFillBackground field, not on any stored style.
        val (foregroundColorRes, backgroundColorRes) = resolveIndexPair(currentColorIndex, isFillBackground)

        val newStyle = EditorTextViewStyle(
            alignment = alignment,
            typeface = typeface,
            isFillBackground = isFillBackground,
            foregroundColorRes = foregroundColorRes,
            backgroundColorRes = backgroundColorRes
        )
        styleState.value = newStyle
    }

    /**
     * The two indices are colour resource ids passed to ContextCompat.getColor; an unknown id
     * makes it throw. Text is drawn at a fixed size of 80 with anti-aliasing, using the font whose
     * id equals typeface.
     */
    fun createTextBitmap(
        lines: ArrayList<String>,
        alignment: JallaLioAlignment,
        typeface: String,
        isFillBackground: Boolean,
        @ColorRes textColorIndex: Int,
        @ColorRes backgroundTextColorIndex: Int
    ): Bitmap {
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = OTHER_TEXT_SIZE
            color = ContextCompat.getColor(context, textColorIndex)
            this.typeface = fonts.first { it.id == typeface }.typeface
        }
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, backgroundTextColorIndex)
        }
        return TextBitmapUtils.createTextBitmap(
            context,
            lines,
            null,
            textPaint,
            backgroundPaint,
            isFillBackground,
            alignment.textAlignment,
            BITMAP_PADDING_LEFT.toFloat(),
            BITMAP_PADDING_LEFT.toFloat()
        )
    }

    /**
     * Marks only the items whose value equals newColorIndex; if none match, nothing stays selected
     * and updateTextStyle returns early. A null list stays null.
     */
    fun selectColor(newColorIndex: Int) {
        colorSelectionState.value = colorSelectionState.value?.map {
            it.copy(isSelected = (it.value == newColorIndex))
        }
        updateTextStyle()
    }

    /**
     * Selection uses TextOnVideoTypeface equality, so the argument must equal a listed item for a
     * style to be produced.
     */
    fun selectTypeface(jallaLioTypeface: TextOnVideoTypeface) {
        typefaceSelectionState.value = typefaceSelectionState.value?.map {
            it.copy(isSelected = (it.value == jallaLioTypeface))
        }
        updateTextStyle()
    }

    companion object {
        private const val OTHER_TEXT_SIZE = 80f
        private const val BITMAP_PADDING_LEFT = 15
        private const val MAX_CHARS_PER_LINE = 20

        /**
         * Greedy word wrap on single spaces. For example, "hello world this is a test" gives
         * "hello world this is" (19 chars), since adding " a" would make 21, followed by "a test".
         * A word longer than 20 characters is kept whole on its own line. Empty input returns one
         * empty line.
         */
        fun wrapText(text: String): ArrayList<String> {
            val words = text.split(" ")
            val sb = StringBuilder()
            val lines = arrayListOf<String>()
            for (word in words) {
                // The first word of each line is appended without a separator, whatever its
                // length.
                if (sb.isEmpty()) {
                    sb.append(word)
                } else if (sb.length + 1 + word.length > MAX_CHARS_PER_LINE) {
                    lines.add(sb.toString())
                    sb.clear()
                    sb.append(word)
                } else {
                    sb.append(" $word")
                }
            }
            // Flushes the last partial line; the list is never empty.
            lines.add(sb.toString())
            return lines
        }
    }
}
