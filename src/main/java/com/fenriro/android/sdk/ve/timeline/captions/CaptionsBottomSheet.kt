/*
 * Shows and drives a bottom sheet for editing video captions, backed by the shared
 * ObjectEffectEditorViewModel. In onViewCreated it observes the view model's LiveData and
 * captionsChannel flow: each CaptionsState shows one set of views, lists go to the adapters, and
 * playback segments scroll the preview list. User input flows back to the view model, and any
 * style control rebuilds a CaptionsStyle from the current widget state through
 * currentCaptionsStyle. The binding and the lazy properties that read it, the resources or the
 * arguments are usable only between onCreateView and onDestroyView, and the PEEK_HEIGHT argument
 * must be set. The back action reverts style edits in ChangeStyle, asks for confirmation in
 * Default and otherwise closes the sheet.
 */
package com.fenriro.android.sdk.ve.timeline.captions

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.effects.ui.ListPositionProvider
import app.timeline.captions.CaptionsDialog as CaptionsBottomSheetDialog
import app.timeline.captions.CaptionsClearClickListener
import app.timeline.captions.CaptionsCloseClickListener
import app.timeline.captions.CaptionsDialogShowListener
import app.timeline.captions.CaptionsDoneClickListener
import app.timeline.captions.CaptionsEditOpenListener
import app.timeline.captions.CaptionsFontsRunnable
import app.timeline.captions.CaptionsLanguageClickListener
import app.timeline.captions.CaptionsPlayClickListener
import app.timeline.captions.CaptionsSmoothScroller
import app.timeline.captions.CaptionsStyleClickListener
import app.timeline.captions.CaptionsTouchBlocker
import app.media.editor.timeline.captions.ui.panel.items.CaptionsPreviewAdapter
import app.media.editor.timeline.captions.ui.panel.items.ItemClickHost
import app.captions.model.CaptionsLanguageSelectionItem as CaptionStyleItem
import app.timeline.captions.models.CaptionsState
import app.captions.model.CaptionsStyle
import app.jallalio.typeface.JallaLioTypeface
import captions.databinding.CaptionsEditorBinding
import com.fenriro.android.sdk.ve.timeline.captions.adapters.CaptionsTextColorAdapter
import com.fenriro.android.sdk.ve.timeline.captions.adapters.CaptionsTextTypefaceAdapter
import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDeleteAllDialog
import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDiscardDialog
import com.fenriro.android.sdk.ve.timeline.`object`.ObjectEffectEditorViewModel
import com.fenriro.android.sdk.ve.timeline.`object`.stopCaptions
import com.fenriro.sdk.veui.ui.JallaLioAlignment
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CaptionsBottomSheet : BottomSheetDialogFragment(), CaptionsDeleteAllDialog.Callback,
    CaptionsDiscardDialog.Callback {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so the state seen here is
     * shared with the activity's other fragments.
     */
    val viewModel by sharedViewModel<ObjectEffectEditorViewModel>()

    /**
     * Each click on a language row passes that item's captionsLanguage to the view model, and the
     * rows themselves come from the checkableCaptions observer.
     */
    private val captionsLanguageAdapter = ItemClickHost { clicked: CaptionStyleItem ->
        viewModel.selectCaptionsLanguage(clicked.captionsLanguage)
    }

    /**
     * Built on first use in onViewCreated, when the arguments and resources are ready. The image
     * size is peekHeight minus the divider top margin and the header height, truncated to Int. For
     * example, 600 - 20.0 - 80.0 gives 500.
     */
    private val captionsPreviewAdapter by lazy(NONE) {
        val imageViewSize =
            (peekHeight - resources.getDimension(R.dimen.captions_bottom_sheet_divider_margin_top) -
                    resources.getDimension(R.dimen.captions_bottom_sheet_header_height)).toInt()
        CaptionsPreviewAdapter(imageViewSize)
    }

    /**
     * A click first marks the clicked index and then rebuilds the style, so currentCaptionsStyle
     * reads the new colour. The starting list and selection come from the injected
     * ListPositionProvider, and first() needs that list to be non-empty. The lambda can refer to
     * colorAdapter because it runs only after initialisation.
     */
    private val colorAdapter: CaptionsTextColorAdapter by lazy(NONE) {
        CaptionsTextColorAdapter(
            resources.getDimension(R.dimen.captions_colors_margin).toInt()
        ) { index ->
            colorAdapter.selectColor(index)
            updateCaptionsStyle()
        }.apply {
            submitList(captionsSettings.getIndices())
            selectColor(captionsSettings.getIndices().first())
        }
    }

    /**
     * Finds the clicked typeface by equality in the adapter's current list, uses index 0 when it
     * is absent, then pushes the rebuilt style.
     */
    private val typefaceAdapter: CaptionsTextTypefaceAdapter by lazy(NONE) {
        CaptionsTextTypefaceAdapter { typeface ->
            val current = typefaceAdapter.currentList
            val index = current.withIndex().firstOrNull { it.value == typeface }?.index ?: 0
            typefaceAdapter.selectTypeface(index)
            viewModel.updateCaptionsStyle(currentCaptionsStyle)
        }
    }

    /**
     * The colour and typeface lists are mutually exclusive, so each button hides the other list
     * before showing its own. Fill and alignment changes are already held by the action view, so
     * only the style needs rebuilding.
     */
    private val styleActionCallback = object : CaptionsStyleActionView.ActionCallback {
        override fun onColorClicked() {
            setTypefaceListVisible(false)
            setColorListVisible(true)
        }

        override fun onTypefaceClicked() {
            setColorListVisible(false)
            setTypefaceListVisible(true)
        }

        override fun onTextFillChanged(textFill: Boolean) {
            updateCaptionsStyle()
        }

        override fun onAlignmentChanged() {
            updateCaptionsStyle()
        }
    }

    /**
     * Links scrolling of the preview list to which caption is edited and played. It is attached
     * and removed according to captionsScrollerEnabled.
     */
    private val previewScrollListener = object : RecyclerView.OnScrollListener() {
        // -1 matches no scroll state, so an IDLE that arrives before any drag does not seek.
        private var lastState: Int = -1

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // findFirstCompletelyVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when no
            // item is fully visible, and that value is passed on unchanged.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            viewModel.selectCaptionForEdit(first)
        }

        // A drag pauses playback, and the end of a drag seeks and resumes. Example: DRAGGING, then
        // SETTLING, then IDLE keeps lastState at DRAGGING through settling, so IDLE seeks to the
        // first fully visible caption and plays. A programmatic smooth scroll goes from SETTLING
        // to IDLE with lastState still IDLE, so it neither seeks nor plays.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_SETTLING -> {}
                RecyclerView.SCROLL_STATE_DRAGGING -> viewModel.playCaptions(false)
                else -> if (lastState == RecyclerView.SCROLL_STATE_DRAGGING &&
                    newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                    viewModel.seekToCaption(first)

                    viewModel.playCaptions(true)
                }
            }

            // The settling state is skipped so that a drag followed by a fling still counts as a drag
            if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                lastState = newState
            }
        }

    }

    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws through !! outside
     * that window.
     */
    private var _binding: CaptionsEditorBinding? = null
    val binding get() = _binding!!
    private val captionsSettings by inject<ListPositionProvider>()
    /**
     * requireArguments throws when the fragment has no arguments, and getInt yields 0 when
     * PEEK_HEIGHT is missing.
     */
    val peekHeight by lazy(NONE) { requireArguments().getInt(PEEK_HEIGHT) }
    /**
     * The dimension is truncated before it is doubled for the top and bottom padding. For example,
     * 12.5 becomes 12, then 24.
     */
    val previewPaddingVertical by lazy(NONE) {
        (resources.getDimension(R.dimen.captions_preview_padding_vertical)).toInt() * 2
    }
    /**
     * One scroller instance is reused, and each smooth scroll only sets a new targetPosition on
     * it.
     */
    private val smoothScroller by lazy(NONE) {
        CaptionsSmoothScroller(this, requireContext())
    }

    /**
     * Every view that the state switches control. Any view that is not in the active state's set
     * is made INVISIBLE by setViewsVisibility. The views are captured from the binding on first
     * read.
     */
    private val allCaptionsViews: Set<View> by lazy {
        with(binding) {
            setOf(
                captionsLanguagesList,
                languageTV,
                view,
                closeButton,
                doneButton,
                captionsPreviewList,
                divider,
                clearButton,
                styleButton,
                editButton,
                playButton,
                noSpeechRecognizedTV,
                textActionsView,
                captionsTextTypefaceRecyclerView,
                captionsTextColorRecyclerView,
                captionProgressTV,
                creatingCaptions,
                captionProgress,
                captionsTextColorRecyclerView,
                captionsTextTypefaceRecyclerView
            )
        }
    }
    /**
     * While captions are being created, only the header, the close button and the progress bar
     * with its texts stay visible.
     */
    private val progressViews: Set<View> by lazy {
        with(binding) {
            setOf(
                view,
                languageTV,
                closeButton,
                captionProgressTV,
                creatingCaptions,
                captionProgress,
                divider
            )
        }
    }
    private val defaultStateViews: Set<View> by lazy {
        with(binding) {
            setOf(
                view,
                closeButton,
                doneButton,
                playButton,
                languageTV,
                editButton,
                styleButton,
                clearButton,
                divider,
                captionsPreviewList
            )
        }
    }

    /**
     * Replaces the preview list and the action buttons with the no-speech message and keeps the
     * header with close.
     */
    private val noSpeechStateViews: Set<View> by lazy {
        with(binding) {
            setOf(
                view,
                closeButton,
                languageTV,
                divider,
                noSpeechRecognizedTV
            )
        }
    }

    /**
     * Only the language list and Done are shown, and the header title and close button are hidden.
     */
    private val changeLanguageStateViews: Set<View> by lazy {
        with(binding) {
            setOf(
                captionsLanguagesList,
                doneButton
            )
        }
    }

    /**
     * Style editing keeps the header with close and done plus the text action view; the colour and
     * typeface lists are opened from it separately.
     */
    private val changeStyleStateViews: Set<View> by lazy {
        with(binding) {
            setOf(
                view,
                closeButton,
                doneButton,
                textActionsView
            )
        }
    }

    /**
     * Reads the style from the widgets at call time, so callers must update the widget selection
     * first.
     */
    private fun updateCaptionsStyle() {
        viewModel.updateCaptionsStyle(currentCaptionsStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog and its show listener both get this fragment, so they can call back into it.
        val dialog = CaptionsBottomSheetDialog(this, requireContext(), theme)
        dialog.setOnShowListener(CaptionsDialogShowListener(dialog, this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CaptionsEditorBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    /**
     * Stops caption playback before the binding is released, so nothing keeps playing after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("CaptionsBottomSheet", "Destroy view")
        viewModel.stopCaptions()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes dimming so the content behind the sheet stays visible.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        viewModel.selectedCaptionsLanguage.observe(
            viewLifecycleOwner,
            Observer {
                binding.languageTV.setText(it.labelResId)
            }
        )
        viewModel.checkableCaptions.observe(viewLifecycleOwner, Observer {
            captionsLanguageAdapter.submitList(it)
        })

        viewModel.captionItems.observe(viewLifecycleOwner, Observer {
            captionsPreviewAdapter.submitList(it)
        })

        // Smooth scrolling reuses the shared scroller with a new target, and otherwise the list
        // jumps straight to the position.
        viewModel.playableSegment.observe(viewLifecycleOwner, Observer {
            Log.d("CaptionsProcessor", "Scroll to segment = $it")
            if (it.isSmoothScroll) {
                val recycler = binding.captionsPreviewList
                smoothScroller.targetPosition = it.position
                recycler.layoutManager?.startSmoothScroll(smoothScroller)
            } else {
                binding.captionsPreviewList.scrollToPosition(it.position)
            }
        })

        viewModel.playingState.observe(viewLifecycleOwner, Observer {
            binding.playButton.isSelected = it
        })

        // Each state shows exactly its own view set and hides the rest of allCaptionsViews.
        viewModel.captionsSheetState.observe(
            viewLifecycleOwner,
            Observer { state ->
                Log.d("CaptionsProcessor", "Received captions action state = $state")
                when (state) {
                    is CaptionsState.Progress -> {
                        progressViews.setViewsVisibility()
                        // The progress value sets both the bar and the formatted percentage text.
                        binding.captionProgress.progress = state.progress
                        binding.captionProgressTV.text =
                            resources.getString(R.string.captions_progress_percent, state.progress)
                    }

                    CaptionsState.NoSpeech -> {
                        noSpeechStateViews.setViewsVisibility()
                    }

                    CaptionsState.Default -> {
                        defaultStateViews.setViewsVisibility()
                    }

                    CaptionsState.ChangeLanguage -> {
                        changeLanguageStateViews.setViewsVisibility()
                    }

                    CaptionsState.ChangeStyle -> {
                        changeStyleStateViews.setViewsVisibility()
                    }
                }
            })

        // The runnable is passed as the commit callback with the new list, so it runs once that
        // list is applied.
        viewModel.availableFonts.observe(viewLifecycleOwner, Observer { fonts ->
            typefaceAdapter.submitList(fonts, CaptionsFontsRunnable(fonts, this))
        })
        // launchWhenStarted collects only while the fragment is at least started. A close request
        // goes through dismissSheet, which can also pop the back stack, and any other state only
        // dismisses the dialog.
        lifecycleScope.launchWhenStarted {
            viewModel.captionsChannel.collect { state ->
                if (state.closeCaptionsScreen) {
                    dismissSheet()
                } else {
                    dialog?.dismiss()
                }
            }
        }

        viewModel.captionsScrollerEnabled.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.captionsPreviewList.addOnScrollListener(previewScrollListener)
            } else {
                // clearOnScrollListeners removes every scroll listener on the list, not only
                // previewScrollListener.
                binding.captionsPreviewList.clearOnScrollListeners()
            }
        })

        // Applies a style coming from the view model to the widgets. The typeface index is checked
        // against the list size, and the old selected row is redrawn before the new one. Example:
        // selection 2, index 5 and 8 items redraw rows 2 and 5. An index of 8 or more leaves the
        // selection as it was, but the list still scrolls to it.
        viewModel.captionsStyleState.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.textActionsView.currentTextAlignment = it.alignment
                val typefaceAdapterIp = typefaceAdapter
                val typefaceIndex = it.typeFaceIndex
                if (typefaceIndex < typefaceAdapterIp.currentList.size) {
                    typefaceAdapterIp.selectedPosition.let {
                        if (it > -1) {
                            typefaceAdapterIp.notifyItemChanged(it)
                        }
                    }
                    typefaceAdapterIp.selectedPosition = typefaceIndex
                    typefaceAdapterIp.notifyItemChanged(typefaceIndex)
                }

                binding.captionsTextTypefaceRecyclerView.scrollToPosition(typefaceAdapter.selectedPosition)
                binding.textActionsView.textFillBackground = it.isTextFillBackground
                colorAdapter.selectColor(it.selectedColorRes)
                binding.captionsTextColorRecyclerView.scrollToPosition(colorAdapter.selectedPosition)
            }
        })
        with(binding) {
            // Sizes the layout before the adapters and listeners are attached.
            applyHeight(this, peekHeight)
            captionsLanguagesList.adapter = captionsLanguageAdapter
            captionsPreviewList.adapter = captionsPreviewAdapter
            playButton.setOnClickListener(CaptionsPlayClickListener(this@CaptionsBottomSheet))
            languageTV.setOnClickListener(CaptionsLanguageClickListener(this@CaptionsBottomSheet))
            styleButton.setOnClickListener(
                CaptionsStyleClickListener(
                    this@CaptionsBottomSheet
                )
            )
            doneButton.setOnClickListener(CaptionsDoneClickListener(this@CaptionsBottomSheet))
            closeButton.setOnClickListener(CaptionsCloseClickListener(this@CaptionsBottomSheet))
            editButton.setOnClickListener(CaptionsEditOpenListener(this@CaptionsBottomSheet))
            clearButton.setOnClickListener(CaptionsClearClickListener(this@CaptionsBottomSheet))
            textActionsView.actionCallback = styleActionCallback
            captionsTextTypefaceRecyclerView.adapter = typefaceAdapter
            captionsTextColorRecyclerView.adapter = colorAdapter
            // The top of the visible display frame is the height taken above the window content,
            // used below to offset forwarded touches.
            val r = Rect()
            activity?.window?.decorView?.getWindowVisibleDisplayFrame(r)

            val topOffset = r.top

            // Touches outside the sheet are forwarded to the activity, shifted by the status bar offset
            background.setMotionEventListener {
                // The event is shifted into activity coordinates before it is dispatched to the
                // activity.
                it.setLocation(it.x, it.y + topOffset)
                requireActivity().dispatchTouchEvent(it)
            }

            // Touches on the sheet body go to the blocker instead of reaching the background
            // forwarding.
            container.setOnTouchListener(CaptionsTouchBlocker.INSTANCE)
        }
    }

    /** Also run again by the object editor's CaptionsLayoutListener when its timeline's bottom moves. */
    fun applyHeight(binding: CaptionsEditorBinding, height: Int) {
        with(binding) {
            (background.layoutParams).apply {
                // The background covers the full display height, so touches anywhere above the
                // sheet reach its forwarding listener.
                this.height = screenHeight
                background.layoutParams = this
            }
            (container.layoutParams).apply {
                // Only the container takes the requested sheet height.
                this.height = height
                container.layoutParams = this
            }
            (captionProgress.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The full progress size is subtracted before halving. Example: height 600 and
                // size 100 give (600 - 100) / 2 = 250.
                topMargin =
                    (height - resources.getDimension(R.dimen.captions_progress_size).toInt()) / 2
                captionProgress.layoutParams = this
            }
        }
    }

    /**
     * The set difference hides every controlled view not in the receiver before the receiver is
     * shown. INVISIBLE keeps each view's layout space, so the sheet does not resize between
     * states.
     */
    private fun Set<View>.setViewsVisibility() {
        val toInvisible = allCaptionsViews - this
        toInvisible.forEach { it.visibility = View.INVISIBLE }
        forEach { it.visibility = View.VISIBLE }
    }

    private fun setColorListVisible(visible: Boolean) = with(binding) {
        captionsTextColorRecyclerView.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
        // The activated button marks which list is open.
        binding.textActionsView.binding.colorBtn.isActivated = visible
    }

    private fun setTypefaceListVisible(visible: Boolean) = with(binding) {
        captionsTextTypefaceRecyclerView.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
        binding.textActionsView.binding.typefaceBtn.isActivated = visible
    }

    /**
     * Deletion is saved before the sheet closes.
     */
    override fun onDeleteAllCaptions() {
        viewModel.deleteCaptions()
        viewModel.saveEffects()
        dismissSheet()
    }

    override fun onDiscardCaptions() {
        viewModel.discardCaptionChanges()
    }

    /**
     * While captions are playing, the sheet closes only when the parent back stack has at least
     * two entries, and then it also pops one. With fewer entries nothing happens.
     */
    private fun dismissSheet() {
        if (viewModel.captionsPlaying) {
            parentFragmentManager.run {
                if (backStackEntryCount >= 2) {
                    dialog?.dismiss()
                    popBackStack()
                }
            }
        } else {
            dialog?.dismiss()
        }
    }

    /**
     * In ChangeStyle, back restores the initial style if it was changed, returns to Default and
     * resets the widgets to centre alignment, the first typeface, no fill and the first colour. In
     * Default it asks before discarding changes, and in any other state it closes the sheet.
     */
    fun handleBackAction() {
        val state = viewModel.captionsSheetState.value
        if (state is CaptionsState.ChangeStyle) {
            val current = currentCaptionsStyle
            val initial = viewModel.initialCaptionStyle
            // The comparison reads the widgets before they are reset below, so it sees the user's
            // edited style.
            if (current != initial) {
                viewModel.updateCaptionsStyle(initial)
            }
            viewModel.onCaptionsStateChanged(CaptionsState.Default)
            binding.textActionsView.currentTextAlignment = JallaLioAlignment.CENTER
            val typefaceAdapter = typefaceAdapter
            val typefaceList = typefaceAdapter.currentList
            if (typefaceList.isNotEmpty()) {
                typefaceAdapter.selectTypeface(0)
            }
            binding.textActionsView.textFillBackground = false
            val colorAdapter = colorAdapter
            val colorList = colorAdapter.currentList
            if (colorList.isNotEmpty()) {
                // The previously selected colour row is redrawn before row 0 is selected, so both
                // rows redraw their check mark.
                if (colorAdapter.selectedPosition > -1) {
                    colorAdapter.notifyItemChanged(colorAdapter.selectedPosition)
                }
                colorAdapter.selectedPosition = 0
                colorAdapter.notifyItemChanged(0)
            }
        } else if (state is CaptionsState.Default) {
            // Confirmation is routed back through onDiscardCaptions, since this fragment
            // implements the dialog's Callback.
            CaptionsDiscardDialog().show(childFragmentManager, "CaptionsDeleteAllDialog")
        } else {
            dismissSheet()
        }
    }

    /**
     * Rebuilt from the widgets on every read, so it needs a live binding.
     */
    private val currentCaptionsStyle: CaptionsStyle
        get() {
            val alignment = binding.textActionsView.currentTextAlignment
            val typeface = typefaceAdapter.selectedPosition
            val textFill = binding.textActionsView.textFillBackground
            val textColor = colorAdapter.getCheckedColor()
            return CaptionsStyle(alignment, typeface, textFill, textColor)
        }

    /**
     * Uses the system display metrics, which give the display height rather than the height of
     * this window.
     */
    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    /** Selects a typeface of the list and draws the captions with it. */
    fun selectTypeface(typeface: JallaLioTypeface) {
        // indexOf returns -1 for a typeface that is not in the list, and the coercion turns that
        // into the first typeface.
        val index = typefaceAdapter.currentList.indexOf(typeface).coerceAtLeast(0)
        typefaceAdapter.selectTypeface(index)
        updateCaptionsStyle()
    }

    companion object {

        /**
         * The argument key that peekHeight reads from.
         */
        private const val PEEK_HEIGHT = "PEEK_HEIGHT"

        const val X: Int = 0
    }
}
