/*
 * Edits a text effect: it restores an existing effect's appearance into the input field and
 * actions view, and on dismissal renders the typed lines into a bitmap that it reports to a change
 * handler. Fonts are loaded through the shared view model and submitted to the typeface adapter
 * whenever they arrive. The handler is found in onAttach and cleared in onDetach, so every
 * callback made through it does nothing outside that window. The effect and pixelScale fields link
 * the restore step, the rendering step and the reported geometry.
 */
package com.fenriro.sdk.veui.ui.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.text.InputFilter
import android.text.TextPaint
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.ui.ext.createTextBitmap
import app.ui.ext.nonNull
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.domain.jallalio.JallaLioAppearanceParams
import com.fenriro.sdk.veui.ui.OnTextEffectChangeHandler
import com.fenriro.sdk.veui.ui.JallaLioAlignment
import com.fenriro.sdk.veui.ui.editor.EditorViewModel
import app.editor.text.TextFontPreselector
import com.fenriro.sdk.veui.ui.widget.AutoSizeEditText
import com.fenriro.sdk.veui.ui.widget.EditorTextActionsView
import kotlinx.android.synthetic.main.fragment_editor_text.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.min

/**
 * It represents fragment for adding, editing or removing the text on video effect.
 */
internal class JallaLioFragment : AbstractTextFragment() {
    private var changeHandler: OnTextEffectChangeHandler? = null
    /**
     * When non-null, its appearance params seed the UI in onViewCreated, and dismissal rebuilds
     * its coordinates around the new bitmap; null means new text is being created.
     */
    var effect: ObjectEffect.TextEffect? = null
    private val viewModel: EditorViewModel by sharedViewModel()
    /**
     * Ratio of the 4x text size to the capped paint size used for rendering; it stays 1.0 until
     * notifyDismissed renders non-empty text.
     */
    var pixelScale: Float = 1.0f

    /**
     * The back stack is popped first, then the handler is told editing finished.
     */
    override fun onEditorClosed() {
        parentFragmentManager.popBackStack()
        changeHandler?.onTextEditDone()
    }

    override fun supportsAppearanceParams(): Boolean = true

    override fun notifyDismissed() {
        // Captures the current UI state; fontName falls back to empty when the selected position
        // is outside the adapter's list.
        val appearanceParams = JallaLioAppearanceParams(
            text = getInputText(),
            alignmentType = editorTextActionsView.currentTextAlignment.index,
            foregroundColorRes = currentColor,
            backgroundColorRes = savedColor,
            fontTypeIndex = typefaceAdapter.selectedPosition,
            isTextFillBackground = editorTextActionsView.textFillBackground,
            fontName = typefaceAdapter.currentList.getOrNull(typefaceAdapter.selectedPosition)?.name.orEmpty(),
            false
        )

        // Empty text produces no bitmap: an existing effect is handed back unchanged through
        // onObjectEffectAdded, and for new text nothing is reported.
        if (appearanceParams.text.isEmpty()) {
            effect?.let {
                changeHandler?.onObjectEffectAdded(effect = it)
            }
        } else {
            // Rendering works at four times the on-screen size, so the size, padding and
            // stroke-derived values are all multiplied by the same factor.
            val scaleFactor = 4f
            val textSize = editorTextInputText.textSize * scaleFactor
            val textBg = textBackgroundPadding * scaleFactor
            val textStroke = editorTextInputText.textStrokeWidth * scaleFactor
            val lines = mutableListOf<String>()
            with(editorTextInputText) {
                val layout = layout
                // Uses the EditText's own layout lines so wrapping in the bitmap matches what the
                // user saw; the first newline in each line is dropped so line breaks do not render
                // as characters.
                for (lineIndex in 0 until lineCount) {
                    val lineStart = layout.getLineStart(lineIndex)
                    val lineEnd = layout.getLineEnd(lineIndex)
                    text?.subSequence(lineStart, lineEnd)?.toString()?.replaceFirst("\n", "")?.let(lines::add)
                }
            }

            val textSizeFactored = editorTextInputText.textSize * 4
            val textColor = editorTextInputText.currentTextColor
            val strokeColor = ContextCompat.getColor(requireContext(), this@JallaLioFragment.savedColor)
            val isTextFillBackground = editorTextActionsView.textFillBackground

            val maxSize = 256f

            // textSize and textSizeFactored are equal here, so only the 256 cap changes the ratio:
            // a 48px field gives 192, under the cap, so pixelScale is 1; a 100px field gives 400
            // against 256, so pixelScale is 1.5625.
            pixelScale = textSize / min(textSizeFactored, maxSize)

            val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
                this.textSize = min(textSizeFactored, maxSize)
                color = textColor
                typeface = editorTextInputText.typeface
            }

            val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = strokeColor
            }

            // Padding and corner radius are divided by pixelScale so they stay proportional to the
            // capped paint size rather than the uncapped 4x size.
            val bitmap = createTextBitmap(
                text = lines,
                textPaint = textPaint,
                backgroundPaint = strokePaint,
                drawBackground = isTextFillBackground,
                alignment = editorTextActionsView.currentTextAlignment.value,
                padding = textBg / pixelScale,
                cornerRadius = textStroke / pixelScale
            )

            if (effect != null) {
                val newEffect = effect!!

                val old = newEffect.coordinatesParams

                val bitmapWidth = bitmap.width.toFloat()
                val bitmapHeight = bitmap.height.toFloat()

                // To calculate left and top in screen coordinate system
                val newLeft = old.x - (bitmapWidth - old.width) / 2f
                val newTop = old.y - (bitmapHeight - old.height) / 2f

                // if we have edit overflow => change text scale
                var scale = 1f
                val maxWidth = viewModel.previewSize().width * 0.8f
                val shouldScale = newLeft < 0.0f && bitmapWidth != 0f && old.scale != 0f && bitmapWidth > maxWidth
                if (shouldScale) {
                    scale = maxWidth * 1f / (bitmapWidth * old.scale)
                }

                val newEntity = newEffect.copy(
                    coordinatesParams = ObjectEffectCoordinatesParams(
                        x = newLeft,
                        y = newTop,
                        width = bitmapWidth,
                        height = bitmapHeight,
                        scale = scale * old.scale,
                        rotation = old.rotation
                    ),
                    appearanceParams = appearanceParams,
                    bitmap = bitmap,
                )

                // The rebuilt copy keeps the old rotation and carries the new bitmap, appearance
                // and geometry.
                changeHandler?.onObjectEffectRemoved(newEntity)
            } else {
                // aspectRatioWidth undoes the 4x factor: a pixelScale of 1 gives 0.25.
                changeHandler?.onTextBitmapReady(
                    textBitmap = bitmap,
                    jallaLioAppearanceParams = appearanceParams,
                    aspectRatioWidth = pixelScale * 0.25f
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed with the view lifecycle, so font updates stop when the view is destroyed; null
        // emissions are filtered out.
        viewModel.textLiveData.nonNull().observeWith(viewLifecycleOwner) {
            typefaceAdapter.submitList(it, TextFontPreselector(it, this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val maxLength = viewModel.textMaxLength
        // A value of -1 means no limit; the length filter is appended so any existing filters are
        // kept.
        if (maxLength != -1) {
            editorTextInputText.filters += InputFilter.LengthFilter(maxLength)
        }
        // Loaded fonts arrive through textLiveData, which onActivityCreated observes.
        viewModel.loadTextFonts()
        // update UI from passed in params
        effect?.appearanceParams?.let { appearanceParams ->
            editorTextInputText.apply {
                setText(appearanceParams.text)
                // Places the cursor after the restored text.
                setSelection(appearanceParams.text.length)
            }
            val alignmentType = JallaLioAlignment.values().firstOrNull {
                it.index == appearanceParams.alignmentType
            }
            // An unknown alignment index falls back to CENTER.
            editorTextActionsView.currentTextAlignment = alignmentType ?: JallaLioAlignment.CENTER
            currentColor = appearanceParams.foregroundColorRes
            savedColor = appearanceParams.backgroundColorRes
            editorTextActionsView.textFillBackground = appearanceParams.isTextFillBackground
        }

        invalidateState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the host context; if neither implements the
        // handler, Log.wtf records the reason and the handler stays null.
        changeHandler = if (parentFragment is OnTextEffectChangeHandler) {
            parentFragment as OnTextEffectChangeHandler
        } else if (this.context is OnTextEffectChangeHandler) {
            this.context as OnTextEffectChangeHandler
        } else {
            val channelName = OnTextEffectChangeHandler::class.java
            Log.wtf(
                javaClass.simpleName,
                if (this.context == null) {
                    "Fragment not attached to host"
                } else {
                    StringBuilder().apply {
                        append("Can not get ")
                        append(channelName.simpleName)
                        append(" callback")
                    }.toString()
                }
            )
            null
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the handler stops any later callback from reaching a host the fragment has
        // left.
        changeHandler = null
    }
}
