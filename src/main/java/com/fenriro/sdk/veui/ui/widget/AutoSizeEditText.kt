package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatEditText
import app.task.PasteBlockingActionModeCallback
import app.editor.util.getLayoutAlignment as editorLayoutAlignment
import app.editor.util.setTextSizeIfChanged
import app.editor.listeners.AutoSizeRunnable
import app.editor.listeners.AutoSizeTextWatcher
import com.selrevel.R
import java.util.SortedMap

/**
 * Edit text with auto-resizing capabilities. It increases/decreases font size based on line count
 * so that in specified max line height there were no more lines than specified in predefined array.
 */

class AutoSizeEditText : AppCompatEditText {

    /**
     * TextSize to Available lines maps
     */
    private var textSizeToAvailableLines = sortedMapOf<Float, Int>()

    /**
     * The maximum height for the content inside the text view,
     * by default `-1` (no limit).
     */
    var maxTextHeight: Int = -1
        set(value) {
            // -1 is ignored, so once a height is set it cannot be reset to no limit through this
            // setter.
            if (field != value && value != -1) {
                field = value
                textSizeToAvailableLines = scaleTextSizesForHeight(value)
                fitTextToView()
            }
        }

    private val textPaint = TextPaint()

    /**
     * Set when the text is reverted to [defaultText] in [fitTextToView].
     */
    @JvmField
    var ignoreTextChange: Boolean = false
    var onTextSizeChanged: () -> Unit = {}
    var onKeyboardClose: () -> Unit = {}

    var defaultText = ""

    /**
     * The corner radius of the fill background drawn behind the lines when the text is rendered
     * to a bitmap: a quarter of the text size, as the field's own shadow background.
     */
    val textStrokeWidth: Float
        get() = textSize / 4

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.attr.editTextStyle) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeEditText)
        // A missing array id throws NotFoundException in getIntArray, which leaves the map empty.
        val textSizeArrayResId = a.getResourceId(a.getIndex(0), -1)
        textSizeToAvailableLines = try {
            a.resources.getIntArray(textSizeArrayResId)
                .map {
                    val size = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        it.toFloat(),
                        a.resources.displayMetrics
                    )
                    // Sizes are converted from sp to px; -1 is a placeholder line count until
                    // scaleTextSizesForHeight fills real values.
                    size to -1
                }
                .toMap()
                .toSortedMap()
        } catch (e: Resources.NotFoundException) {
            Log.w("AutoSizeText", e)
            sortedMapOf()
        }
        a.recycle()

        addTextChangedListener(AutoSizeTextWatcher(this))

        PasteBlockingActionModeCallback().also { callback ->
            customInsertionActionModeCallback = callback
            customSelectionActionModeCallback = callback
        }
    }

    @VisibleForTesting
    fun scaleTextSizesForHeight(maxHeight: Int): SortedMap<Float, Int> {
        return textSizeToAvailableLines
            .mapValues {
                computeMaxLines(maxHeight, textSize = it.key)
            }
            .toSortedMap()
    }

    fun fitTextToView() {
        // may still be unset while the super constructor runs
        if (textSizeToAvailableLines == null || textSizeToAvailableLines.isEmpty()) return
        val currentText = text ?: return
        val origTextSize = textSize
        val firstSize = textSizeToAvailableLines.firstKey()
        if (maxTextHeight != -1 && origTextSize == firstSize) {
            val fitsInLines = textSizeToAvailableLines.containsKey(origTextSize) && lineCount < textSizeToAvailableLines.getValue(
                origTextSize
            )
            if (!fitsInLines) {
                if (textSizeToAvailableLines.containsKey(origTextSize) && lineCount > textSizeToAvailableLines.getValue(
                        origTextSize
                    )
                ) {
                    // Text that overflows at the smallest size reverts to defaultText;
                    // ignoreTextChange is set first so the watcher can skip this change.
                    val curPos = selectionEnd
                    ignoreTextChange = true
                    setText(defaultText)
                    setSelection((curPos - 1).coerceIn(0, length()))
                    return
                }
                return
            }
        }
        if (maxTextHeight == -1 || textSizeToAvailableLines.isEmpty()) {
            return
        }
        var perfectSize: Float? = null
        // Keys iterate in descending order, so the largest size whose measured lines fit is taken.
        for ((textSize, linesCount) in textSizeToAvailableLines.entries.reversed()) {
            val textLinesCount = measureLineCount(currentText, textSize)
            if (textLinesCount <= linesCount) {
                perfectSize = textSize
                break
            }
        }
        if (perfectSize == null) {
            var smallestSize = textSizeToAvailableLines.lastKey()
            // Steps down 0.05 px from the largest size; starting at 40 that is up to 798
            // measurements.
            while (smallestSize >= MIN_TEXT_SIZE) {
                val lineCount = measureLineCount(currentText, smallestSize)
                val maxLines = computeMaxLines(maxTextHeight, smallestSize)
                // Strict less-than keeps one line of slack below the computed maximum.
                if (lineCount < maxLines) {
                    break
                }
                smallestSize -= 0.05f
            }
            // The loop can stop up to 0.05 below MIN_TEXT_SIZE; this clamps it back.
            perfectSize = smallestSize.coerceAtLeast(MIN_TEXT_SIZE)
        }
        if (perfectSize != null) {
            setTextSizeIfChanged(perfectSize)
        } else {
            setTextSizeIfChanged(textSizeToAvailableLines.firstKey())
            post(AutoSizeRunnable(this))
        }
    }

    /**
     * Use a [StaticLayout] to measure the number of lines.
     */
    private fun measureLineCount(source: CharSequence, textSize: Float): Int {
        textPaint.set(paint)
        textPaint.textSize = textSize

        val availableWidth = when {
            // Padding is subtracted whether or not the view spans the full screen width.
            width == resources.displayMetrics.widthPixels -> width - paddingStart - paddingEnd
            else -> width - paddingStart - paddingEnd
        }

        val staticLayout = StaticLayout.Builder
            .obtain(source, 0, source.length, textPaint, availableWidth)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setAlignment(editorLayoutAlignment())
            .setBreakStrategy(breakStrategy)
            .setHyphenationFrequency(hyphenationFrequency)
            .setIncludePad(includeFontPadding)
            .setEllipsize(ellipsize)
            .build()

        return staticLayout.lineCount
    }

    private fun computeMaxLines(maxHeight: Int, textSize: Float): Int {
        textPaint.set(paint)
        textPaint.textSize = textSize

        // getFontMetricsInt fills the metrics object and returns the recommended line spacing in
        // px.
        val textHeight = textPaint.fontMetricsInt
            .let(textPaint::getFontMetricsInt)
            .toFloat()

        val singleLineHeight = textHeight * lineSpacingMultiplier + lineSpacingExtra

        // Rounded down: a 300 px height with 48 px lines gives 6.25, so 6; 6.6 would give 6.
        return (maxHeight.toDouble() / singleLineHeight).toInt()
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.run { this.keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP } == true) {
            // back key released before the IME handles it
            onKeyboardClose()
            // Consumed, so the IME never receives this back release.
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        // Runs for every size change, including the ones made by fitTextToView.
        onTextSizeChanged()
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)

        // setTypeface is called from the superclass constructor before field initializers run, so
        // the map can still be null here despite its type.
        if (textSizeToAvailableLines != null && maxTextHeight != -1) {
            textSizeToAvailableLines = scaleTextSizesForHeight(maxTextHeight)
            fitTextToView()
        }
    }

    private companion object {
        const val MIN_TEXT_SIZE = 0.1f
        const val DEFAULT_STYLE_FLAGS = 0
    }
}
