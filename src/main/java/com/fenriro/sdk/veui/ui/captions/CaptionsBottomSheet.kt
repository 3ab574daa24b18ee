/*
 * Hosts a bottom-sheet dialog where the user generates, previews, restyles, relabels by language
 * and deletes video captions, with all data and actions routed through an editor view model shared
 * with the activity. The view model's LiveData streams drive the screen: caption, language, style
 * and typeface lists feed RecyclerView adapters, and the action state picks which set of views is
 * visible through showStateViews. User choices in the style, typeface and colour adapters change
 * view-model selection state, then buildCaptionStyle reads the current alignment, fill, typeface,
 * colour and style id back into one CaptionStyle that is applied to the current effect. Peek and
 * max heights come from the fragment arguments and size the sheet's top area and background.
 */
package com.fenriro.sdk.veui.ui.captions

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.core.render.text.TextStyleGroup
import com.fenriro.sdk.core.ui.JallaLioAlignment
import com.fenriro.sdk.veui.databinding.CaptionsBottomSheetBinding
import com.fenriro.sdk.veui.domain.EditorAlertType
import com.fenriro.sdk.veui.ui.captions.adapters.CaptionsTextColorAdapter
import com.fenriro.sdk.veui.ui.captions.adapters.CaptionsTextTypefaceAdapter
import com.fenriro.sdk.veui.ui.`object`.ObjectEffectEditorViewModel
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.BottomSheetShowListener
import unnamed.CaptionEffectObserver
import unnamed.CaptionStyle
import unnamed.CaptionsActionState
import unnamed.CaptionsBottomSheetDialog
import unnamed.CaptionsColorsProvider
import unnamed.CaptionsLanguageAdapter
import unnamed.CaptionsPreviewAdapter
import unnamed.CaptionsToggleClickListener
import unnamed.ChangeStyleClickListener
import unnamed.CloseClickListener
import unnamed.ConsumeTouchListener
import unnamed.DoneClickListener
import unnamed.EditCaptionsClickListener
import unnamed.EditorLogger
import unnamed.LanguageSelectorClickListener
import unnamed.RetryClickListener
import unnamed.TextStyle
import unnamed.TextStyleAdapter
import unnamed.TextStyleGroupAdapter
import unnamed.TypefaceListCommitCallback
import unnamed.statusBarHeight

class CaptionsBottomSheet : BottomSheetDialogFragment(R.layout.captions_bottom_sheet) {
    /**
     * Resolved through Koin's sharedViewModel, so the instance is scoped to the host activity and
     * its state outlives this sheet.
     */
    val viewModel: ObjectEffectEditorViewModel by sharedViewModel()

    val binding by viewBinding(CaptionsBottomSheetBinding::bind)

    /**
     * Read from the arguments bundle on first use; a missing key gives 0, and requireArguments
     * throws if no bundle was set.
     */
    private val peekHeight: Int by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt(TAG_PEEK_HEIGHT, 0)
    }

    /**
     * Used only as the background view's height in setTopHeight; missing key gives 0.
     */
    private val maxHeight: Int by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt(TAG_MAX_HEIGHT, 0)
    }

    private val paddingVertical: Int by lazy(LazyThreadSafetyMode.NONE) {
        // Doubled so the value covers both the top and bottom padding.
        resources.getDimension(R.dimen.captions_preview_padding_vertical).toInt() * 2
    }

    /**
     * Marks exactly one language as selected by comparing each item's language with the clicked
     * one; if the list is null, the assignment stays null and nothing is selected.
     */
    private val captionsLanguageListAdapter: CaptionsLanguageAdapter =
        CaptionsLanguageAdapter(onItemClickListener = {
            viewModel.languageItems.value =
                viewModel.languageItems.value?.map { item ->
                    item.copy(
                        isSelected = (it.language == item.language)
                    )
                }
        })

    /**
     * Each preview item gets the peek height minus the divider margin and header height, worked
     * out in floats and then truncated, e.g. 500 - 16.0 - 56.0 = 428.0 gives 428.
     */
    private val captionsPreviewAdapter: CaptionsPreviewAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CaptionsPreviewAdapter(
            (
                    peekHeight
                        -
                            resources.getDimension(R.dimen.captions_bottom_sheet_divider_margin_top)
                        -
                            resources.getDimension(R.dimen.captions_bottom_sheet_header_height)
                    ).toInt()
        )
    }

    /**
     * The clicked item's value is cast to TextStyleGroup, so the adapter must hold only style
     * groups.
     */
    private val textStyleGroupAdapter: TextStyleGroupAdapter =
        TextStyleGroupAdapter(onItemClickListener = {
            viewModel.selectStyleGroup(it.value as TextStyleGroup)
        })

    /**
     * Choosing a style always turns the fill background off before the style is applied.
     */
    private val textStyleAdapter: TextStyleAdapter =
        TextStyleAdapter {
            binding.textStyleActionView.textFillBackground = false
            (it.value as TextStyle).run {
                // Id 0 resets the colour to the first entry; any other id clears the colour
                // selection with -1, and buildCaptionStyle then falls back to colour index 0.
                if (id == 0L) {
                    colorAdapter.selectFirst()
                } else {
                    colorAdapter.selectPosition(-1)
                }
                viewModel.selectStyle(this)
                // Applied after selectStyle so that buildCaptionStyle reads the newly selected
                // style id.
                viewModel.applyStyleToCurrentEffect(buildCaptionStyle())
            }
        }

    /**
     * Links the buttons of the style action view to the view model. Each panel button shows its
     * own panel and hides the other two, so at most one of typeface, colour and style panels is
     * open.
     */
    private val styleActionCallback = object : CaptionsStyleActionView.ActionCallback {

        override fun onAlignClick() {
            // Alignment is read from the action view inside buildCaptionStyle, so nothing else has
            // to be stored here.
            viewModel.applyStyleToCurrentEffect(buildCaptionStyle())
        }

        override fun onFillClick() {
            // The colour resets to the first entry only when the user is leaving a non-default
            // style; with Default already selected, the chosen colour is kept.
            if (viewModel.selectedStyle != TextStyle.Default) {
                colorAdapter.selectFirst()
            }
            viewModel.selectStyle(TextStyle.Default)
            viewModel.applyStyleToCurrentEffect(buildCaptionStyle())
        }

        override fun onTypefaceClick() {
            setStylesPanelVisible(false)
            setColorsPanelVisible(false)
            setTypefacePanelVisible(true)
        }

        override fun onTextColorClick() {
            setStylesPanelVisible(false)
            setTypefacePanelVisible(false)
            setColorsPanelVisible(true)
        }

        override fun onStyleClick() {
            setTypefacePanelVisible(false)
            setColorsPanelVisible(false)
            setStylesPanelVisible(true)
        }
    }

    // Pauses playback while the user drags the preview list and seeks to the caption shown when dragging stops
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Starts at -1 so that an IDLE event before any drag does not count as the end of a drag.
        private var lastState: Int = -1
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // Playback stops as soon as the finger starts dragging, so the video does not
                    // move the list while the user scrolls.
                    viewModel.playCaptions(false)
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Only an IDLE that follows a drag seeks; an IDLE after a programmatic scroll
                    // leaves playback alone.
                    when (lastState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            (recyclerView.layoutManager as LinearLayoutManager).run {
                                // Returns -1 when no item is fully visible, which this code treats
                                // as the end of the list.
                                var position = findFirstCompletelyVisibleItemPosition()
                                viewModel.captionItems.value?.let { items ->
                                    if (position == -1) {
                                        // With 10 captions, -1 becomes 9, the last caption; an
                                        // empty list gives -1, and getOrNull then returns null so
                                        // no seek happens.
                                        position = viewModel.captionItems.value?.let { it.size - 1 } ?: -1
                                    }
                                    items.getOrNull(position)
                                        ?.let { part ->
                                            viewModel.seekToCaption(part.value.startTimeMs.toInt())
                                        }
                                }
                            }
                            // Playback resumes after any drag ends, even when no caption could be
                            // found to seek to.
                            viewModel.playCaptions(true)
                        }

                        else -> Unit
                    }
                }

                else -> Unit
            }
            // SETTLING is not stored, so a fling (DRAGGING, SETTLING, IDLE) still counts as a drag
            // when it stops.
            if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                lastState = newState
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (recyclerView.layoutManager as LinearLayoutManager).run {
                // Uses the same -1 fallback to the last caption as the drag-end case, but only
                // selects the caption on each scroll step, without seeking.
                var position = findFirstCompletelyVisibleItemPosition()
                viewModel.captionItems.value?.let { items ->
                    if (position == -1) {
                        position = viewModel.captionItems.value?.let { it.size - 1 } ?: -1
                    }
                    items.getOrNull(position)
                        ?.let { part ->
                            viewModel.selectCaption(part.value)
                        }
                }
            }
        }
    }

    private val linearSmoothScroller: CaptionsSmoothScroller by lazy(LazyThreadSafetyMode.NONE) {
        // Created once and reused; each smooth scroll just sets a new target position on it.
        CaptionsSmoothScroller(this, context)
    }

    private val typefaceAdapter: CaptionsTextTypefaceAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Selection is stored first so that buildCaptionStyle picks up the new typeface.
        CaptionsTextTypefaceAdapter {
            viewModel.selectTypeface(it)
            viewModel.applyStyleToCurrentEffect(buildCaptionStyle())
        }
    }

    private val colorsProvider: CaptionsColorsProvider by inject()

    /**
     * Built on first use, with the provider's colours and, when the Default style is active, the
     * first colour preselected.
     */
    val colorAdapter: CaptionsTextColorAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CaptionsTextColorAdapter(
            resources.getDimension(R.dimen.captions_colors_margin).toInt()
        ) { color ->
            viewModel.selectStyle(TextStyle.Default)
            // The colour is only marked when the selected style is Default; buildCaptionStyle then
            // reads it through selectedPosition.
            if (viewModel.selectedStyle == TextStyle.Default) {
                colorAdapter.selectColor(color)
            }
            viewModel.applyStyleToCurrentEffect(buildCaptionStyle())
        }.also { adapter ->
            adapter.submitList(colorsProvider.provideColors())
            if (viewModel.selectedStyle == TextStyle.Default) {
                // first() throws if the provider returns no colours.
                adapter.selectColor(colorsProvider.provideColors().first())
            }
        }
    }

    /**
     * Every view that showStateViews manages; views outside this set keep whatever visibility they
     * have.
     */
    private val allCaptionsViews: Set<View> by lazy {
        setOf<View>(
            binding.captionsLanguagesList,
            binding.captionsLanguageSelector,
            binding.headerBackground,
            binding.closeButton,
            binding.doneButton,
            binding.captionsPreviewList,
            binding.changeLanguageView,
            binding.deleteButton,
            binding.changeStyleButton,
            binding.editCaptionsButton,
            binding.captionsToggleButton,
            binding.captionsNoSpeech,
            binding.textStyleActionView,
            binding.captionsTypefaceList,
            binding.captionsProgressText,
            binding.captionsProgressLabel,
            binding.captionsProgressSection,
            binding.captionsColorsList,
            binding.captionsTypefaceList,
            binding.captionsNoInternet,
            binding.captionsNoInternetDescription,
            binding.retryButton,
            binding.captionsStyleGroupList,
            binding.captionsStyleList,
        )
    }

    private val noInternetConnectionStateViews: Set<View> by lazy {
        setOf<View>(
            binding.headerBackground,
            binding.closeButton,
            binding.captionsLanguageSelector,
            binding.changeLanguageView,
            binding.captionsNoInternet,
            binding.captionsNoInternetDescription,
            binding.retryButton
        )
    }

    private val progressStateViews: Set<View> by lazy {
        setOf<View>(
            binding.headerBackground,
            binding.captionsLanguageSelector,
            binding.closeButton,
            binding.captionsProgressText,
            binding.captionsProgressLabel,
            binding.captionsProgressSection,
            binding.changeLanguageView,
        )
    }

    private val defaultStateViews: Set<View> by lazy {
        setOf<View>(
            binding.headerBackground,
            binding.closeButton,
            binding.doneButton,
            binding.captionsToggleButton,
            binding.captionsLanguageSelector,
            binding.editCaptionsButton,
            binding.changeStyleButton,
            binding.deleteButton,
            binding.changeLanguageView,
            binding.captionsPreviewList,
        )
    }

    private val noSpeechRecognizedStateViews: Set<View> by lazy {
        setOf<View>(
            binding.headerBackground,
            binding.closeButton,
            binding.captionsLanguageSelector,
            binding.changeLanguageView,
            binding.captionsNoSpeech
        )
    }

    /**
     * The header and close button are not in this set, so they are hidden while the language list
     * is open.
     */
    private val changeLanguageStateViews: Set<View> by lazy {
        setOf<View>(
            binding.captionsLanguagesList,
            binding.doneButton
        )
    }

    private val changeStyleStateViews: Set<View> by lazy {
        setOf<View>(
            binding.headerBackground,
            binding.closeButton,
            binding.doneButton,
            binding.textStyleActionView
        )
    }

    /**
     * Hides with INVISIBLE rather than GONE, so hidden views keep their layout space and the sheet
     * does not change size between states.
     */
    private fun showStateViews(views: Set<View>) {
        val hiddenViews = allCaptionsViews.toMutableSet()
        hiddenViews.removeAll(views)
        hiddenViews.forEach {
            it.visibility = View.INVISIBLE
        }
        views.forEach {
            it.visibility = View.VISIBLE
        }
    }

    /**
     * The show listener receives the dialog and this fragment with the argument 1.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CaptionsBottomSheetDialog(this, requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener(this, this@CaptionsBottomSheet, 1))
        }
    }

    /**
     * Hiding uses INVISIBLE, so the colour list keeps its space; the colour button is activated
     * while the list shows.
     */
    fun setColorsPanelVisible(show: Boolean) {
        binding.captionsColorsList.visibility = if (!show) View.INVISIBLE else View.VISIBLE
        binding.textStyleActionView.binding.colorButton.isActivated = show
    }

    fun setStylesPanelVisible(show: Boolean) {
        binding.textStyleActionView.binding.styleButton.isActivated = show
        // The style lists use GONE, so unlike the colour and typeface lists they give up their
        // layout space when hidden.
        binding.captionsStyleGroupList.visibility = if (show) View.VISIBLE else View.GONE
        binding.captionsStyleList.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTypefacePanelVisible(show: Boolean) {
        binding.captionsTypefaceList.visibility = if (!show) View.INVISIBLE else View.VISIBLE
        binding.textStyleActionView.binding.typefaceButton.isActivated = show
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("CaptionsBottomSheet", "onDestroyView")
        EditorLogger.externalLogger?.let {
            it.log("CaptionsBottomSheet", "onDestroyView")
        }
        // Caption playback is stopped whenever the sheet's view goes away, whatever path dismissed
        // it.
        viewModel.stopCaptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the dim flag, the editor behind the sheet stays fully visible while captions are
        // edited.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        viewModel.selectedLanguage.observe(viewLifecycleOwner) {
            binding.captionsLanguageSelector.text = it.title
        }
        viewModel.styleGroupItems.observe(viewLifecycleOwner) {
            textStyleGroupAdapter.submitList(it)
            // A full refresh follows submitList, so every item is rebound even when the list diff
            // finds no change.
            textStyleGroupAdapter.notifyDataSetChanged()
        }
        viewModel.styleItems.observe(viewLifecycleOwner) {
            textStyleAdapter.submitList(it)
            textStyleAdapter.notifyDataSetChanged()
        }
        viewModel.languageItems.observe(viewLifecycleOwner) {
            captionsLanguageListAdapter.submitList(it)
        }
        viewModel.captionItems.observe(viewLifecycleOwner) {
            captionsPreviewAdapter.submitList(it)
        }
        viewModel.playableSegment.observe(viewLifecycleOwner) {
            val message = "Scroll to segment = $it"
            Log.d("CaptionsProcessor", message)
            EditorLogger.externalLogger?.let { consumer ->
                consumer.log("CaptionsProcessor", message)
            }
            // Smooth scrolling reuses the shared scroller with a new target; otherwise the list
            // jumps straight to the position.
            if (it.smoothScroll) {
                linearSmoothScroller.targetPosition = it.position
                binding.captionsPreviewList.layoutManager?.startSmoothScroll(linearSmoothScroller)
            } else {
                binding.captionsPreviewList.scrollToPosition(it.position)
            }
        }
        viewModel.captionsEnabled.observe(viewLifecycleOwner) {
            binding.captionsToggleButton.isSelected = it
        }
        viewModel.bottomSheetState.observe(viewLifecycleOwner) { newState ->
            val message = "Received captions action state = $newState"
            Log.d("CaptionsProcessor", message)
            EditorLogger.externalLogger?.let {
                it.log("CaptionsProcessor", message)
            }
            // Each state shows only its own view set; in Progress the bar and the percent text
            // both take the same percent value.
            when (newState) {
                is CaptionsActionState.Progress -> {
                    showStateViews(progressStateViews)
                    binding.captionsProgressSection.setProgress(newState.percent)
                    binding.captionsProgressText.text =
                        resources.getString(R.string.captions_progress_percent, newState.percent)
                }

                CaptionsActionState.NoSpeechRecognized -> showStateViews(noSpeechRecognizedStateViews)
                CaptionsActionState.NoInternetConnection -> showStateViews(noInternetConnectionStateViews)
                CaptionsActionState.Default -> showStateViews(defaultStateViews)
                CaptionsActionState.ChangeLanguage -> showStateViews(changeLanguageStateViews)
                CaptionsActionState.ChangeStyle -> showStateViews(changeStyleStateViews)
                else -> Unit
            }
        }
        viewModel.typefaceItems.observe(viewLifecycleOwner) {
            typefaceAdapter.submitList(it, TypefaceListCommitCallback(4, it, this))
        }
        // Collection runs only while the fragment is at least started, and the first emitted value
        // closes the dialog.
        lifecycleScope.launchWhenStarted {
            viewModel.captionsFlow.collect {
                dialog?.dismiss()
            }
        }
        viewModel.captionsScrollerEnabled.observe(viewLifecycleOwner) {
            // True adds the drag and seek listener; false calls clearOnScrollListeners, which
            // removes every scroll listener on the preview list, not only this one.
            if (it) {
                binding.captionsPreviewList.addOnScrollListener(scrollListener)
            } else {
                binding.captionsPreviewList.clearOnScrollListeners()
            }
        }
        viewModel.lastCaptionsStyle.observe(viewLifecycleOwner) { lastCaptionsStyle ->
            if (lastCaptionsStyle != null) {
                // Restores the alignment and fill of the last applied style into the action view.
                with(binding.textStyleActionView) {
                    currentTextAlignment = lastCaptionsStyle.alignment
                    textFillBackground = lastCaptionsStyle.fillBackground
                }
                // A style id of 0 restores its colour only when the Default style is active;
                // another id clears the colour selection.
                if (lastCaptionsStyle.styleId == 0L) {
                    if (viewModel.selectedStyle == TextStyle.Default) {
                        colorAdapter.selectColor(lastCaptionsStyle.color)
                    }
                } else {
                    colorAdapter.selectPosition(-1)
                }
                // Selection -1 is clamped to 0, so the colour list scrolls to its first entry when
                // no colour is selected.
                binding.captionsColorsList.scrollToPosition(colorAdapter.selectedPosition.coerceAtLeast(0))
            }
        }

        // The peek height passed in the arguments sizes the top space and places the progress
        // section.
        binding.setTopHeight(
            realHeight = peekHeight
        )
        binding.captionsLanguagesList.adapter = captionsLanguageListAdapter

        binding.captionsPreviewList.adapter = captionsPreviewAdapter

        binding.captionsStyleGroupList.adapter = textStyleGroupAdapter

        with(binding.captionsStyleList) {
            adapter = textStyleAdapter
            // Style tiles are laid out in a three-column grid.
            layoutManager = GridLayoutManager(
                requireContext(),
                3
            )
        }

        binding.captionsToggleButton.setOnClickListener(CaptionsToggleClickListener(this, 0))
        binding.captionsLanguageSelector.setOnClickListener(LanguageSelectorClickListener(this, 0))
        binding.changeStyleButton.setOnClickListener(ChangeStyleClickListener(this, 1))
        binding.doneButton.setOnClickListener(DoneClickListener(this, 0))
        binding.closeButton.setOnClickListener(CloseClickListener(this, 1))
        binding.editCaptionsButton.setOnClickListener(EditCaptionsClickListener(this, 1))
        // Captions are cleared only after the user confirms the discard alert; the edited list,
        // the effect and the caption state are then reset and the sheet closes.
        binding.deleteButton.setOnClickListener {
            viewModel.alertManager.showAlert(
                WeakReference(requireContext()),
                childFragmentManager,
                EditorAlertType.DISCARD_CAPTIONS
            ) {
                with(viewModel) {
                    editedCaptions.value = emptyList()
                    removeCaptionsEffect()
                }
                viewModel.resetCaptions()
                dismissSheet()
            }
        }
        binding.textStyleActionView.setActionCallback(styleActionCallback)
        // The style button is removed with GONE when the editor config turns caption styles off.
        if (!viewModel.editorConfig.captionsStylesEnabled) {
            binding.textStyleActionView.binding.styleButton.visibility = View.GONE
        }
        with(binding.captionsTypefaceList) {
            // Typefaces also use a three-column grid.
            layoutManager =
                GridLayoutManager(
                    requireContext(),
                    3
                )
            adapter = typefaceAdapter
        }
        binding.captionsColorsList.adapter = colorAdapter

        // Touches on the sheet background are passed to the activity, shifted by the status bar height
        val topOffset = statusBarHeight()
        binding.background.setMotionEventListener { event ->
            event.setLocation(event.x, event.y + topOffset)
            requireActivity().dispatchTouchEvent(event)
        }
        binding.retryButton.setOnClickListener(RetryClickListener(this, 0))
        // Touches on the top space are consumed there.
        binding.topSpace.setOnTouchListener(ConsumeTouchListener())
        viewModel.captionEffect.observe(viewLifecycleOwner, CaptionEffectObserver(this, 0))
    }

    fun dismissSheet() {
        // When opened in a back stack, the sheet closes and pops only if there are at least two
        // entries; with fewer, nothing happens.
        if (viewModel.isOpenedInStack) {
            with(parentFragmentManager) {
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
     * Back or close handling depends on the current state: leaving style editing reverts and
     * returns to Default, Default asks before discarding, Progress discards at once, and any other
     * state just closes the sheet.
     */
    fun handleActionState() {
        when (viewModel.bottomSheetState.value) {
            is CaptionsActionState.ChangeStyle -> {
                val currentStyle = buildCaptionStyle()
                // The initial style is reapplied only if the user changed something, so leaving
                // without edits does not touch the effect.
                if (currentStyle != viewModel.initialCaptionStyle) {
                    viewModel.applyStyleToCurrentEffect(viewModel.initialCaptionStyle)
                }
                viewModel.handleBottomSheetState(CaptionsActionState.Default)
                binding.textStyleActionView.currentTextAlignment = JallaLioAlignment.DEFAULT
                // Throws if the typeface list is null or empty, because of !! and first().
                viewModel.selectTypeface(viewModel.typefaceItems.value!!.first().value)
                binding.textStyleActionView.textFillBackground = false
                colorAdapter.selectFirst()
                // Playback goes back to the start after the style controls are reset.
                viewModel.seekTo(0L)
            }

            is CaptionsActionState.Default -> {
                viewModel
                    .alertManager
                    .showAlert(
                        WeakReference(requireContext()),
                        childFragmentManager,
                        EditorAlertType.DISCARD_CAPTIONS
                    ) {
                        viewModel.discardChanges()
                    }
            }

            is CaptionsActionState.Progress -> {
                viewModel.discardChanges()
            }

            else -> {
                dismissSheet()
            }
        }
    }

    /**
     * Reads the style from the UI and view model at call time, so callers must update the
     * selections before calling it. The typeface is the selected item or, if none is selected, the
     * first; a null or empty typeface list throws. A colour selection of -1 is clamped to index 0.
     */
    fun buildCaptionStyle() =
        CaptionStyle(
            binding.textStyleActionView.currentTextAlignment,
            (viewModel.typefaceItems.value?.firstOrNull { it.isSelected }
                ?: viewModel.typefaceItems.value!!.first()).value.name,
            binding.textStyleActionView.textFillBackground,
            colorAdapter.getItem(colorAdapter.selectedPosition.coerceAtLeast(0)),
            viewModel.selectedStyle.id
        )

    /**
     * Throws NullPointerException if any of the three views has no layout params yet.
     */
    private fun CaptionsBottomSheetBinding.setTopHeight(
        realHeight: Int
    ) {
        background.apply {
            layoutParams =
                (layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")).apply {
                    // The background takes the max height, while the top space takes the peek
                    // height.
                    height = this@CaptionsBottomSheet.maxHeight
                }
        }
        topSpace.apply {
            layoutParams =
                (layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")).apply {
                    height = realHeight
                }
        }
        captionsProgressSection.apply {
            layoutParams =
                ((layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams"))
                        as ViewGroup.MarginLayoutParams)
                    .apply {
                        // Only the progress size is halved before subtracting, e.g. realHeight 400
                        // and size 80 give (400 - 40) / 2 = 180.
                        topMargin =
                            (realHeight - this@CaptionsBottomSheet.resources.getDimension(R.dimen.captions_progress_size).toInt() / 2) / 2
                    }
        }
    }

    companion object {
        /**
         * Argument keys read by the peekHeight and maxHeight fields.
         */
        private const val TAG_PEEK_HEIGHT = "PEEK_HEIGHT"
        private const val TAG_MAX_HEIGHT = "MAX_HEIGHT"
    }
}
