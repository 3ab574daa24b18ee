/*
 * Builds the shared screen for editing a text overlay: an input field, an actions bar, and two
 * horizontal pickers, one for colors and one for typefaces. Color resource ids come from the
 * injected fontRepository. Two fields are kept in step: currentColor colors the text and
 * savedColor is the shadow background. The fill toggle decides which of the two the picker sets
 * directly; the other is derived through findPosition. Every change to color, fill or alignment
 * ends in invalidateState, which repaints the input and re-highlights the color picker. Subclasses
 * define notifyDismissed and onEditorClosed, and both the back press and the done button route
 * into them.
 */
package com.fenriro.sdk.veui.ui.text

import androidx.activity.OnBackPressedCallback
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.util.getInputMethodManager
import app.editor.util.setTextShadow
import app.effects.ui.ListPositionProvider
import app.jallalio.typeface.JallaLioTypeface
import com.fenriro.sdk.veui.ui.AbstractEditEffectFragment
import com.fenriro.sdk.veui.ui.widget.EditorTextActionsView
import com.selrevel.R
import kotlinx.android.synthetic.main.fragment_editor_text.*
import org.koin.android.ext.android.inject

internal abstract class AbstractTextFragment : AbstractEditEffectFragment() {

    private val layoutId = R.layout.fragment_editor_text

    @Suppress("LeakingThis")
    private val fontRepository: ListPositionProvider by inject()

    /**
     * Set once the editor is dismissed. Between them, the back handler and the done button call
     * notifyDismissed at most once.
     */
    private var dismissed = false

    /**
     * Color resource id used as the text color. It is read at construction, so the injected
     * repository is resolved as soon as the fragment is created.
     */
    protected var currentColor: Int = fontRepository.getCount()
    /**
     * Color resource id passed to setTextShadow as the background. Across the class, findPosition
     * gets true when deriving this value from a text color, and false when deriving a text color
     * from it.
     */
    protected var savedColor: Int = fontRepository.findPosition(currentColor, true)

    override val layoutResId: Int get() {
        return layoutId
    }

    override val insetViews: Sequence<View> get() {
        return sequenceOf(editorTextActionsView)
    }

    /**
     * Sizes the spacer view to the reported keyboard height, so the layout reserves exactly that
     * much room at the bottom.
     */
    override val doAfterOnGlobalLayout: ((keyboardHeight: Int) -> Unit) get() {
        return { keyboardHeight ->
            editorTextKeyboardSpace.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = keyboardHeight
            }
        }
    }

    /**
     * Limits the input's height to the gap between the actions bar and bottomBarrier, less the
     * input's own margins. Example: bar top at y=100 with height 50 and a top margin of 10 gives
     * 160; barrier at y=900 with a bottom margin of 20 gives 880; maxTextHeight becomes 720.
     */
    override val doBeforeOnGlobalLayout: (() -> Unit) get() {
        return {
            val actionPanIntArray = intArrayOf(0, 0)
            editorTextActionsView.getLocationOnScreen(/* out location = */ actionPanIntArray)
            val actionPanelBottomVerticalPosition = actionPanIntArray[1] + editorTextActionsView.height
            val startChooserTopVerticalPosition =
                actionPanelBottomVerticalPosition + editorTextInputText.run {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: ZERO_VALUE
                }
            val bottomBarrierIntArray = intArrayOf(0, 0)
            bottomBarrier.getLocationOnScreen(/* out location = */ bottomBarrierIntArray)
            val bottomBarrierTopPosition = bottomBarrierIntArray[1] - (editorTextInputText.run {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: ZERO_VALUE
            })
            editorTextInputText.maxTextHeight =
                bottomBarrierTopPosition - startChooserTopVerticalPosition
        }
    }

    /**
     * Falls back to 0f when the fragment has no context. It is computed once on first use and is
     * unsynchronized.
     */
    protected val textBackgroundPadding by lazy(LazyThreadSafetyMode.NONE) {
        context?.run {
            resources.getDimension(R.dimen.editor_text_background_padding)
        } ?: ZERO_VALUE.toFloat()
    }

    /**
     * Built on first access, which happens when onViewCreated attaches it to the color list.
     */
    @Suppress("LeakingThis")
    private val colorAdapter by lazy(LazyThreadSafetyMode.NONE) {
        EditorTextColorAdapter(
            horizontalPadding = run {
                // here we are calculating actual margin between color circles depending on
                // the available space

                val colorsCount = fontRepository.getIndices().size
                // The full screen width is the space shared by all color circles.
                val availableWidth = resources.displayMetrics.widthPixels

                val colorSize = resources.getDimensionPixelSize(R.dimen.editor_text_color_item_size)
                val minMargin = resources.getDimensionPixelSize(R.dimen.editor_text_color_min_item_margin)
                // When all circles fit, the width is split evenly. Example: width 1080, 10 colors,
                // size 60 gives (108 - 60) / 2 = 24 px on each side.
                val colorWithMinMarginSize = colorSize + (2 * minMargin)

                // check if colors will fit in space
                if (colorsCount * colorWithMinMarginSize > availableWidth) {
                    // colors will not fit, the min margin is enlarged depending on the fractional
                    // part of the colors count that fits in the width
                    var itemMargin = minMargin

                    // Fractional part of how many padded circles fit across the width. Example:
                    // width 980, 20 colors, size 60, min margin 10 gives 80 per slot and 12.25
                    // slots, so the fraction is 0.25. The lower branch adds (int)(80 * 0.75 /
                    // 24.5) = 2, for a margin of 12. At exactly 0.5 the min margin is kept.
                    val freeSpaceRemains = (availableWidth / colorWithMinMarginSize.toDouble()) % 1
                    if (freeSpaceRemains > 0.5) {
                        itemMargin += ((colorWithMinMarginSize.toDouble()) * (freeSpaceRemains - 0.5) / (2 * (availableWidth / colorWithMinMarginSize.toDouble()))).toInt()
                    } else if (freeSpaceRemains < 0.5) {
                        itemMargin += ((colorWithMinMarginSize.toDouble()) * (freeSpaceRemains + 0.5) / (2 * (availableWidth / colorWithMinMarginSize.toDouble()))).toInt()
                    }
                    itemMargin
                } else {
                    // colors fit, the width is shared equally between them
                    (availableWidth / colorsCount - colorSize) / 2
                }
            },
            colorSelectedListener = {
                if (editorTextActionsView.textFillBackground) {
                    // With the background fill on, the tapped color becomes the background and the
                    // text color is derived from it. Otherwise the tapped color is the text and
                    // the background is derived.
                    savedColor = it
                    currentColor = fontRepository.findPosition(it, false)
                } else {
                    currentColor = it
                    savedColor = fontRepository.findPosition(it, true)
                }
                invalidateState()
            }).apply {
            // The items are color resource ids, the same values stored in currentColor and
            // savedColor.
            submitList(fontRepository.getIndices())
        }
    }

    @Suppress("LeakingThis")
    protected val typefaceAdapter by lazy(LazyThreadSafetyMode.NONE) {
        EditorTextTypefaceAdapter(
            typefaceSelectedListener = {
                selectTypeface(it)
            })
    }

    /**
     * Highlights the given typeface in the picker and applies it to the input. A typeface not in
     * the list highlights index 0.
     */
    fun selectTypeface(typeface: JallaLioTypeface) {
        typefaceAdapter.run {
            val index = currentList.withIndex().firstOrNull { it.value == typeface }?.index ?: ZERO_VALUE
            val prevIndex = selectedPosition
            // -1 means nothing is highlighted yet. The previous row is rebound so its highlight
            // clears.
            if (prevIndex > -1) {
                notifyItemChanged(prevIndex)
            }
            selectedPosition = index
            notifyItemChanged(index)
        }

        editorTextInputText.setTypeface(typeface.typeface)
    }

    fun invalidateState() {
        // Despite its name, this is just the input view.
        val textStyleChanged = editorTextInputText

        // Reassigning the layout params makes the new horizontal bias take effect.
        textStyleChanged.layoutParams = (textStyleChanged.layoutParams as ConstraintLayout.LayoutParams).also {
            it.horizontalBias = editorTextActionsView.currentTextAlignment.constraintBias
        }

        textStyleChanged.run {
            setGravity(editorTextActionsView.currentTextAlignment.value)

            setTextColor(ContextCompat.getColor(context, currentColor))
            // The shadow radius is a quarter of the text size, so it scales with the text.
            setTextShadow(
                colorRes = savedColor,
                paddingPx = textBackgroundPadding,
                radiusPx = getScaledTextSize()
            )
        }

        colorAdapter.run {
            // The picker highlights whichever color the tap would change: the background in fill
            // mode, the text color otherwise. A value not in the list falls back to index 0.
            val colorForPreselect =
                if (editorTextActionsView.textFillBackground) savedColor else currentColor
            val newIndex = currentList.withIndex().firstOrNull {
                it.value == colorForPreselect
            }?.index ?: ZERO_VALUE
            val prevIndex = selectedPosition
            if (prevIndex > -1) {
                notifyItemChanged(prevIndex)
            }
            selectedPosition = newIndex
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        editorTextActionsView.run {
            // The actions bar reports taps through actionCallback, so wiring it here must precede
            // any interaction.
            this.actionCallback = this@AbstractTextFragment.actionCallback
            supportsAppearanceParams = this@AbstractTextFragment.supportsAppearanceParams()
        }

        editorTextColorRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = colorAdapter
            // With no item animator, the notifyItemChanged calls swap highlights without change
            // animations.
            itemAnimator = null
        }

        editorTextTypefaceRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = typefaceAdapter
            itemAnimator = null
        }

        editorTextInputText.run {
            // Closing the keyboard goes through the activity's back handling, which reaches
            // backPressedCallback.
            onKeyboardClose = {
                activity?.onBackPressed()
            }

            // Text size changes alter the shadow radius, so the shadow is redrawn with it.
            onTextSizeChanged = {
                // text shadow should be in relation to the text size
                setTextShadow(
                    colorRes = savedColor,
                    paddingPx = textBackgroundPadding,
                    radiusPx = getScaledTextSize()
                )
            }
        }
    }

    /**
     * Desired
     * - text color: [currentColor]
     * - background color: [savedColor]
     */

    private val actionCallback: EditorTextActionsView.ActionCallback =
        object : EditorTextActionsView.ActionCallback {
            // Opening the color panel always hides the typeface panel. Tapping again while it is
            // visible hides it.
            override fun onColorClicked() {
                setTypefacePanelVisible(false)
                setColorPanelVisible(editorTextColorParentView.visibility != View.VISIBLE)
            }

            override fun onTypefaceClicked() {
                setColorPanelVisible(false)
                setTypefacePanelVisible(editorTextTypefaceParentView.visibility != View.VISIBLE)
            }

            // Turning fill on moves the current text color to the background and derives a new
            // text color. Turning it off moves the background back to the text and derives a new
            // background.
            override fun onFillToggled(isFill: Boolean) {
                setColorPanelVisible(false)
                setTypefacePanelVisible(false)

                if (isFill) {
                    savedColor = currentColor
                    currentColor = fontRepository.findPosition(currentColor, false)
                } else {
                    currentColor = savedColor
                    savedColor = fontRepository.findPosition(savedColor, true)
                }
                invalidateState()
            }

            override fun onAlignmentChanged() {
                setColorPanelVisible(false)
                setTypefacePanelVisible(false)

                invalidateState()
            }

            // Unlike the back handler, this path calls notifyDismissed unconditionally before
            // closing.
            override fun onDoneClicked() {
                dismissed = true
                notifyDismissed()
                onEditorClosed()
            }
        }

    abstract fun notifyDismissed()

    abstract fun onEditorClosed()

    abstract fun supportsAppearanceParams(): Boolean

    fun getInputText(): String {
        // Returns an empty string when the input holds no text.
        return editorTextInputText.text?.toString() ?: ""
    }

    fun setColorPanelVisible(visible: Boolean) {
        editorTextColorParentView.isVisible = visible
        editorTextColorBtn.isActivated = visible
        // Brings the highlighted color into view when the panel opens.
        if (visible) {
            editorTextColorRecyclerView.scrollToPosition(colorAdapter.selectedPosition)
        }
    }

    fun setTypefacePanelVisible(visible: Boolean) {
        editorTextTypefaceParentView.isVisible = visible
        editorTextTypefaceBtn.isActivated = visible
        if (visible) {
            editorTextTypefaceRecyclerView.scrollToPosition(typefaceAdapter.selectedPosition)
        }
    }

    /**
     * For example, a textSize of 48 px gives a radius of 12f.
     */
    private fun TextView.getScaledTextSize(): Float {
        val scale = 4
        return textSize / scale
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering with the fragment as lifecycle owner makes the callback active only while
        // the fragment is started, and removes it on destroy. backPressedCallback is already
        // initialized here, because property initializers run at construction.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Notifies dismissal only if the done button has not already done so, but always calls
     * onEditorClosed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!dismissed) {
                dismissed = true
                notifyDismissed()
            }
            onEditorClosed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Shows the keyboard for the input each time the fragment becomes visible. onStop hides it
        // again using the input's window token.
        context?.run {
            getInputMethodManager()
                .showSoftInput(editorTextInputText, ZERO_VALUE)
        }
    }

    override fun onStop() {
        super.onStop()
        context?.run {
            getInputMethodManager()
                .hideSoftInputFromWindow(editorTextInputText.windowToken, ZERO_VALUE)
        }
    }

    companion object {
        /**
         * Serves as the zero flags for the input method calls, the fallback margin, and the
         * default picker index.
         */
        const val ZERO_VALUE = 0
    }

}
