/*
 * An EditText that picks its text size from a configured list, choosing the largest size at which
 * the current text fits the lines available for a given height. The sizes come from an integer
 * array attribute, read as sp and converted to pixels. setMaxTextHeight, or a later typeface
 * change, turns each size into a line limit from font metrics, and autoFitText does nothing until
 * that has happened. When the text overflows even at the smallest size, it is replaced with the
 * kept text instead of being shrunk further. Callbacks report text size changes and the release of
 * the Back key.
 */
package com.fenriro.sdk.core.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.selrevel.R
import java.util.TreeMap
import kotlin.math.max
import kotlin.math.roundToInt
import unnamed.ActionModeCallback
import unnamed.AppLogHolder
import unnamed.AutoSizeEditTextAttrs
import unnamed.AutoSizeRunnable
import unnamed.AutoSizeTextHelper
import unnamed.AutoSizeTextWatcher

class AutoSizeEditText @JvmOverloads constructor(CONTEXT: Context, attri: AttributeSet?) :
    AppCompatEditText(CONTEXT, attri, R.attr.editTextStyle) {

    /**
     * -1 means no height is known yet; autoFitText, setTypeface and setMaxTextHeight all treat it
     * that way.
     */
    private var maxTextHeight = -1
    /**
     * Scratch paint for measuring; each helper copies the view's paint into it before changing the
     * size, so the drawn text is not touched.
     */
    private val textPaint = TextPaint()
    private var emptyText = ""
    /**
     * Keys are text sizes in pixels, sorted ascending; values are the line limit at that size for
     * maxTextHeight, or -1 before a height is known.
     */
    private var textSizeToAvailableLines: TreeMap<Float, Int> = TreeMap(mapOf())
    var onKeyboardClose: () -> Unit = {}
    var onTextSizeChanged: () -> Unit = {}

    init {
        val attributesSet = context.obtainStyledAttributes(attri, AutoSizeEditTextAttrs)
        val textSizeWithAvailableLinesArrayResId =
            attributesSet.getResourceId(
                attributesSet.getIndex(
                    0
                ), -1
            )

        // A missing resource id lands in the catch below and leaves the map empty.
        textSizeToAvailableLines = try {
            val textSizeWithAvailableLinesArray =
                attributesSet.resources.getIntArray(textSizeWithAvailableLinesArrayResId)

            TreeMap(
                textSizeWithAvailableLinesArray
                    .map {
                        // Each value is a size in sp; 16 sp at density 2 and font scale 1 gives 32
                        // px, and equal sizes collapse into one key.
                        val textSize = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            it.toFloat(),
                            attributesSet.resources.displayMetrics
                        )

                        textSize to -1
                    }
                    .toMap()
            )
        } catch (ex: Resources.NotFoundException) {
            Log.w("AutoSizeText", "Unknown resource", ex)
            AppLogHolder.logger?.log("AutoSizeText", "Unknown resource")
            // With an empty map autoFitText returns early and getBiggestTextSize reports 0.
            TreeMap(mapOf())
        }
        attributesSet.recycle()

        addTextChangedListener(AutoSizeTextWatcher(this, 0))

        // One callback instance serves both the insertion and the selection action modes.
        ActionModeCallback().apply {
            customInsertionActionModeCallback = this
            customSelectionActionModeCallback = this
        }
    }

    fun autoFitText() {
        val text = text ?: return
        val textSizeToAvailableLines = textSizeToAvailableLines

        val textSize = textSize
        // The sizes are compared as exact pixel values, so this branch runs only when the current
        // size is exactly the smallest configured one.
        if (maxTextHeight != -1 && textSizeToAvailableLines.isNotEmpty() && textSize == textSizeToAvailableLines.firstKey()) {
            // at the smallest size with free lines left the text is fitted again below
            val hasFreeLines = textSizeToAvailableLines.containsKey(textSize) &&
                lineCount < textSizeToAvailableLines.getValue(textSize)
            if (!hasFreeLines) {
                // the text overflows at the smallest size: restore the kept text
                if (textSizeToAvailableLines.containsKey(textSize) &&
                    lineCount > textSizeToAvailableLines.getValue(textSize)) {
                    // For example, a limit of 3 at the smallest size and a lineCount of 4 lead
                    // here; ignoreTextChange is raised before setText, and the caret moves back
                    // one place from where it was.
                    val index = selectionEnd
                    ignoreTextChange = true
                    setText(emptyText)
                    setSelection((index - 1).coerceIn(0, emptyText.length))
                    return
                }
                // A lineCount equal to the limit keeps the text and size as they are.
                emptyText = text.toString()
                return
            }
        }

        // the view has not been measured yet
        if (maxTextHeight == -1 || textSizeToAvailableLines.isEmpty()) return
        emptyText = text.toString()

        // The chosen size in pixels; it is still null here only if no configured size fits.
        var maxText: Float? = null

        // take the biggest predefined size the text fits in
        for ((_textSize, availableLines) in textSizeToAvailableLines.entries.reversed()) {
            // Sizes are tried largest first; with limits {40 px: 3, 60 px: 2}, a text taking 3
            // lines at 60 px but 2 at 40 px gets 40 px.
            val availableText = countLinesAtSize(text, _textSize)
            if (availableText <= availableLines) {
                maxText = _textSize
                break
            }
        }

        // otherwise step down from the biggest size
        if (maxText == null) {
            // Fallback: shrink from the largest size in 0.05 px steps until the text takes fewer
            // lines than the height holds, or the size drops below 0.1 px.
            var currentTextSize: Float = textSizeToAvailableLines.lastKey()
            while (currentTextSize >= 0.1f && countLinesAtSize(text, currentTextSize) >= maxLinesForHeight(currentTextSize, maxTextHeight)) {
                currentTextSize -= 0.05f
            }

            // The clamp keeps the loop's last decrement from leaving a size below 0.1 px.
            maxText = max(0.1f, currentTextSize)
        }

        maxText?.let {
            AutoSizeTextHelper.setTextSize(this, it)
        } ?: run {
            // Reached when the let branch yields null; it applies the smallest configured size and
            // posts an AutoSizeRunnable to the view's message queue.
            val defaultTextSize = textSizeToAvailableLines.firstKey()
            AutoSizeTextHelper.setTextSize(this, defaultTextSize)
            post(
                AutoSizeRunnable(this, 2)
            )
        }
    }


    /**
     * Set just before autoFitText replaces overflowing text; nothing in this class sets it back to
     * false.
     */
    var ignoreTextChange: Boolean = false

    /**
     * The last key is the largest, since the map is sorted ascending; 0 when no sizes were loaded.
     */
    fun getBiggestTextSize(): Float = textSizeToAvailableLines.keys.lastOrNull() ?: 0f

    fun getMaxTextHeight(): Int = maxTextHeight

    private fun maxLinesForHeight(
        textSizePixels: Float,
        maxHeight: Int
    ): Int {
        textPaint.set(paint)
        textPaint.textSize = textSizePixels

        // getFontMetricsInt returns the recommended line spacing in pixels; a 40 px line with
        // multiplier 1.0, extra 0 and a 300 px height gives 7.5, which gives 7 whole lines.
        val lineHeightPixels =
            textPaint.getFontMetricsInt(textPaint.fontMetricsInt).toFloat() * lineSpacingMultiplier + lineSpacingExtra
        return (maxHeight.toDouble() / lineHeightPixels).toInt()
    }

    fun countLinesAtSize(editable: Editable, textSizePixels: Float): Int {
        textPaint.set(paint)
        textPaint.textSize = textSizePixels
        // A view 1080 px wide on a 1080 px screen with 24 px padding on each side is measured at
        // 1032 px; any other width is also measured inside its padding.
        val width = if (width == resources.displayMetrics.widthPixels) {
            // full-screen width: measure inside the padding
            width.minus(paddingStart).minus(paddingEnd)
        } else {
            width - paddingStart - paddingEnd
        }
        // Copies the view's spacing, break strategy, hyphenation, padding and ellipsize, so the
        // line count matches what the view would lay out at that size.
        val layout = StaticLayout.Builder.obtain(
            editable, 0, editable.length, textPaint, width
        )
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setAlignment(
                if (Build.VERSION.SDK_INT >= 17) {
                    when (textAlignment) {
                        // Gravity is matched as a whole value, so combined flags such as
                        // END|CENTER_VERTICAL fall to ALIGN_NORMAL.
                        View.TEXT_ALIGNMENT_GRAVITY -> when (this.gravity) {
                            Gravity.START -> Layout.Alignment.ALIGN_NORMAL
                            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
                            Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
                            else -> Layout.Alignment.ALIGN_NORMAL
                        }
                        View.TEXT_ALIGNMENT_CENTER -> Layout.Alignment.ALIGN_CENTER
                        View.TEXT_ALIGNMENT_TEXT_START -> Layout.Alignment.ALIGN_NORMAL
                        View.TEXT_ALIGNMENT_TEXT_END -> Layout.Alignment.ALIGN_OPPOSITE
                        View.TEXT_ALIGNMENT_VIEW_END -> Layout.Alignment.ALIGN_OPPOSITE
                        else -> Layout.Alignment.ALIGN_NORMAL
                    }
                } else {
                    Layout.Alignment.ALIGN_NORMAL
                }
            )
            .setBreakStrategy(breakStrategy)
            .setHyphenationFrequency(hyphenationFrequency)
            .setIncludePad(includeFontPadding)
            .setEllipsize(ellipsize)
            .build()

        return layout.lineCount
    }

    /**
     * Recomputes the available lines of every text size for the given height.
     */
    internal fun recomputeTextSizeMap(maxTextHeight: Int): TreeMap<Float, Int> {
        // Keeps the keys and replaces each value with the line limit at that size; the caller
        // assigns the result to the field.
        val map = textSizeToAvailableLines
            .mapValues { (key, _) ->
                maxLinesForHeight(key, maxTextHeight)
            }

        return TreeMap(map)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the release of Back is handled; returning true consumes it, so the event goes no
        // further.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onKeyboardClose()
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        // Runs after every unit-based size change, once the new size is applied.
        onTextSizeChanged()
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        // also called from the super constructor, before the map is set
        textSizeToAvailableLines?.let {
            // Line limits depend on the typeface's metrics, so once a height is known they are
            // rebuilt and the text is fitted again.
            if (maxTextHeight != -1) {
                textSizeToAvailableLines = recomputeTextSizeMap(
                    maxTextHeight
                )

                autoFitText()
            }
        }
    }

    fun setMaxTextHeight(maxTextHeight: Int) {
        // -1 and an unchanged height are ignored, so repeated calls with the same height do not
        // refit.
        if (this.maxTextHeight != maxTextHeight && maxTextHeight != -1) {
            this.maxTextHeight = maxTextHeight

            // The limits are rebuilt before autoFitText runs, because it reads them.
            textSizeToAvailableLines = recomputeTextSizeMap(
                maxTextHeight
            )

            autoFitText()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
