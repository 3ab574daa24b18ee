/*
 * Shows a bottom sheet of text style groups and a three-column grid of styles, all driven by the
 * shared ObjectEffectEditorViewModel. Picking a style rebuilds the bitmap of the selected text
 * effect and passes the new effect to the OnTextEffectChangeHandler found in onAttach. The default
 * style (id 0) draws with plain paints through TextBitmapUtils, while other styles go through the
 * view model's text renderer with a loaded font buffer. Sheet heights come from the fragment
 * arguments, and touches on the sheet background are forwarded to the activity.
 */
package com.fenriro.sdk.veui.ui.textstyle

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.TextPaint
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.core.render.text.TextStyleGroup
import com.fenriro.sdk.core.render.text.loadBuffer
import com.fenriro.sdk.core.ui.JallaLioAlignment
import com.fenriro.sdk.core.utils.TextBitmapUtils
import com.fenriro.sdk.veui.databinding.TextStyleBottomSheetBinding
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.ui.OnTextEffectChangeHandler
import com.fenriro.android.sdk.ve.timeline.`object`.ObjectEffectEditorViewModel
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.math.min
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.AppLogHolder
import unnamed.ForwardTouchListener
import unnamed.FormattedTextConverter
import unnamed.FragmentOffsets
import unnamed.SelectableAdapter
import unnamed.StyleSelectAdapter
import unnamed.TextStyleDialog
import unnamed.TextStyleDialogShowListener
import unnamed.TextStyleItem

internal class TextStyleBottomSheet : BottomSheetDialogFragment(R.layout.text_style_bottom_sheet) {

    private val binding by viewBinding(TextStyleBottomSheetBinding::bind)
    private val viewModel by sharedViewModel<ObjectEffectEditorViewModel>()
    /**
     * Tapping a group only tells the view model; the cast makes the item usable as a
     * TextStyleGroup and throws if the adapter holds anything else.
     */
    private val groupAdapter = SelectableAdapter {
        it.item as TextStyleGroup
        viewModel.selectStyleGroup(it.item)
    }
    /**
     * Runs on every style tap: it records the selection, then builds a changed copy of the
     * selected effect when that effect is text. In any other case nothing is sent to the handler.
     */
    private val styleAdapter = StyleSelectAdapter { styleItem ->
        val style = styleItem.item as TextStyleItem
        viewModel.selectStyle(style)
        val styleId = style.id
        val effect = viewModel.selectedEffect.value
        var changedEffect: ObjectEffect.TextEffect? = null
        if (effect is ObjectEffect.TextEffect) {
            val defaultAlignment = JallaLioAlignment.DEFAULT
            val context = viewModel.context
            if (styleId == 0L) {
                // The default style draws the text with plain paints
                var textSize = effect.appearanceParams.textSize
                // The negated test also catches NaN as well as zero or negative sizes, so those
                // fall back to 80.
                if (!(textSize > 0F)) {
                    textSize = 80F
                }
                // The paint size is capped at 256 and the rest is kept as a scale, e.g. a text
                // size of 512 gives a paint size of 256 and a scale of 2.
                val paintTextSize = min(textSize, 256F)
                val scale = textSize / paintTextSize
                val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                textPaint.textSize = paintTextSize
                val params = effect.appearanceParams
                // textColor and backgroundColor are color resource ids, resolved here against the
                // view model's context.
                textPaint.color = ContextCompat.getColor(context, params.foregroundColorRes)
                val typefaces = viewModel.typefaces
                // Falls back to the first typeface when the font name is unknown; the typeface
                // list must not be empty or first() throws.
                textPaint.typeface =
                    (typefaces.firstOrNull { it.name == params.fontName } ?: typefaces.first()).typeface
                val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                backgroundPaint.color = ContextCompat.getColor(context, params.backgroundColorRes)
                var lines: MutableList<String> = ArrayList()
                val formattedText = params.formattedText
                // When formatted text exists, lines stays empty and the converted text is what
                // gets drawn.
                if (formattedText.isNullOrEmpty()) {
                    val lineLengths = params.lineLengths
                    val text = params.text
                    if (lineLengths.isEmpty()) {
                        lines = ObjectEffectEditorViewModel.splitTextToLines(text).toMutableList()
                    } else {
                        // Cuts the plain text into consecutive pieces, e.g. "abcdef" with lengths
                        // [2, 4] gives "ab" and "cdef". The lengths must not add up to more than
                        // the text length, or substring throws.
                        var start = 0
                        for (length in lineLengths) {
                            val end = start + length
                            lines.add(text.substring(start, end))
                            start = end
                        }
                    }
                }
                val convertedText = formattedText?.let { FormattedTextConverter.convert(it) }
                val alignment = JallaLioAlignment.values().firstOrNull { it.index == params.alignmentType }
                    ?: defaultAlignment
                // The padding is divided by the same scale as the paint size, so with scale 2 it
                // is halved.
                val padding = viewModel.textBackgroundPadding / scale
                val bitmap = TextBitmapUtils.createTextBitmap(
                    viewModel.context,
                    lines,
                    convertedText,
                    textPaint,
                    backgroundPaint,
                    params.isTextFillBackground,
                    alignment.gravity,
                    padding,
                    15F
                )
                // The bitmap changes and the style id is set to the default style.
                changedEffect = effect.copy(
                    appearanceParams = effect.appearanceParams.copy(styleId = styleId),
                    bitmap = bitmap
                )
            } else {
                // Other styles are rendered with the selected font and the style's render settings
                val fonts = viewModel.fonts
                // An unknown font name falls back to index 0, which is also stored in the new
                // params.
                var fontIndex = fonts.indexOfFirst { it.name == effect.appearanceParams.fontName }
                if (fontIndex == -1) {
                    fontIndex = 0
                }
                // getOrNull yields null when the font list is empty, and then no change is
                // produced.
                val fontBuffer = fonts.getOrNull(fontIndex)?.loadBuffer(context)
                val renderStyle = viewModel.textStyleStorage.stylesById[styleId]?.style
                // Both a font buffer and a stored render style for this id are needed; otherwise
                // changedEffect stays null.
                if (fontBuffer != null && renderStyle != null) {
                    // Colors come from the current color selection rather than from the old
                    // params.
                    val (textColor, backgroundColor) =
                        viewModel.resolveTextColors(viewModel.textColorSelection.current(), false)
                    val newParams = effect.appearanceParams.copy(
                        foregroundColorRes = textColor,
                        backgroundColorRes = backgroundColor,
                        fontTypeIndex = fontIndex,
                        fontName = fonts[fontIndex].name,
                        styleId = styleId
                    )
                    val params = effect.appearanceParams
                    val text = params.text
                    val alignment = JallaLioAlignment.values().firstOrNull { it.index == params.alignmentType }
                        ?: defaultAlignment
                    // The new bitmap is rendered at the current bitmap's size, with the height
                    // passed before the width.
                    val currentBitmap = effect.bitmap
                    changedEffect = effect.copy(
                        appearanceParams = newParams,
                        bitmap = viewModel.textRenderer.render(
                            currentBitmap.height,
                            currentBitmap.width,
                            renderStyle,
                            alignment,
                            text,
                            fontBuffer
                        )
                    )
                }
            }
        }
        // The handler is null before attach, after detach, or when no host implements it, and then
        // the change is dropped.
        if (changedEffect != null) {
            changeHandler?.onTextEffectChanged(changedEffect)
        }
    }
    /**
     * Both heights are read from the arguments on first use. They default to 0 when the key is
     * missing, and requireArguments throws if no arguments were set.
     */
    private val peekHeight: Int by lazy(NONE) {
        requireArguments().getInt("PEEK_HEIGHT", 0)
    }
    private val maxHeight: Int by lazy(NONE) {
        requireArguments().getInt("MAX_HEIGHT", 0)
    }
    private var changeHandler: OnTextEffectChangeHandler? = null

    /**
     * The show listener receives both the dialog and this fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return TextStyleDialog(this, requireContext(), theme).apply {
            setOnShowListener(TextStyleDialogShowListener(this, this@TextStyleBottomSheet))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the handler wins over the host context; if neither
        // does, the failure is logged and the handler stays null.
        changeHandler = when {
            parentFragment is OnTextEffectChangeHandler -> parentFragment as OnTextEffectChangeHandler
            getContext() is OnTextEffectChangeHandler -> getContext() as OnTextEffectChangeHandler
            else -> {
                if (getContext() == null) {
                    val message = "Fragment not attached to host"
                    Log.e(TAG, message, null)
                    AppLogHolder.logger?.log(TAG, message)
                } else {
                    val message = "Can not get ${OnTextEffectChangeHandler::class.java.simpleName} callback"
                    Log.e(TAG, message, null)
                    AppLogHolder.logger?.log(TAG, message)
                }
                null
            }
        }
    }

    /**
     * Clearing the handler keeps style taps after detach from reaching the old host.
     */
    override fun onDetach() {
        super.onDetach()
        changeHandler = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the dim flag, the content behind the sheet stays fully visible.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding.run {
            // Setting the peek height to the maximum height lets the collapsed sheet show the
            // whole root.
            dialog?.findViewById<View>(R.id.design_bottom_sheet)
                ?.let { BottomSheetBehavior.from(it) }
                ?.apply { peekHeight = this@TextStyleBottomSheet.maxHeight }

            // The root takes the full maximum height, while the container only takes the peek
            // height.
            root.updateLayoutParams { height = this@TextStyleBottomSheet.maxHeight }
            container.updateLayoutParams {
                height = this@TextStyleBottomSheet.peekHeight
            }
            container.setOnTouchListener(ForwardTouchListener())
            // Touches on the sheet background are passed on to the activity below
            root.setMotionEventListener { event ->
                event.setLocation(
                    event.x,
                    event.y + FragmentOffsets.topOffset(this@TextStyleBottomSheet)
                )
                requireActivity().dispatchTouchEvent(event)
            }

            textStyleGroupList.adapter = this@TextStyleBottomSheet.groupAdapter
            textStyleList.run {
                // Styles are laid out three per row.
                layoutManager = GridLayoutManager(requireContext(), 3)
                adapter = this@TextStyleBottomSheet.styleAdapter
            }
            closeButton.setOnClickListener { this@TextStyleBottomSheet.dismiss() }
            // The done button calls discardChanges on the view model and does not dismiss the
            // sheet.
            doneButton.setOnClickListener { viewModel.discardChanges() }
            viewModel.run {
                // The observers are bound to the view lifecycle, so they stop when the view is
                // destroyed.
                textStyleGroups.observe(viewLifecycleOwner) { groupAdapter.submitList(it) }
                textStyleList.observe(viewLifecycleOwner) { styleAdapter.submitList(it) }
            }
        }
    }

    companion object {
        private const val TAG = "TextStyleBottomSheet"
    }
}
