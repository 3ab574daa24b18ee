/*
 * Drives the caption editing sheet for a video. On creation it pauses playback and either reuses
 * existing caption effects or starts caption processing. It then shows one screen state at a time
 * (progress, no speech, no internet, preview, language picker, style editor) by switching
 * visibility between fixed sets of views. LiveData from the shared CaptionsViewModel fills the
 * adapters. Adapter clicks and style action callbacks write selections back to the view model and
 * reapply a style that currentCaptionsStyle builds from the live controls. A scroll listener seeks
 * playback after a user drag, and closing or finishing is reported to a callback that onAttach
 * resolves.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.core.ui.JallaLioAlignment
import com.fenriro.sdk.core.ui.alert.AlertDialogHelper
import com.fenriro.sdk.veui.captions.CaptionsLanguage
import com.fenriro.sdk.veui.databinding.CaptionsBottomSheetBinding
import com.fenriro.sdk.veui.domain.EditorAlertType
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.domain.effects.isCaptionEffect
import com.fenriro.sdk.veui.ui.captions.CaptionsStyleActionView
import com.fenriro.sdk.veui.ui.captions.adapters.CaptionsTextColorAdapter
import com.fenriro.sdk.veui.ui.captions.adapters.CaptionsTextTypefaceAdapter
import com.fenriro.sdk.veui.ui.editing.CaptionsViewModel
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.CaptionColorsProvider
import unnamed.CaptionStyle
import unnamed.CaptionsBottomSheetDialog
import unnamed.CaptionsLanguageAdapter
import unnamed.CaptionsPreviewAdapter
import unnamed.CaptionsState
import unnamed.CaptionsStyle
import unnamed.AppLogHolder
import unnamed.TextStyleAdapter
import unnamed.TextStyleGroupAdapter
import unnamed.launchCaptionsProcessing
import unnamed.windowTopOffset

/**
 * Reads PEEK_HEIGHT and MAX_HEIGHT from its arguments. requireArguments throws if no arguments
 * bundle was set, and a missing key yields 0.
 */
class VideoCaptionsV2BottomSheet() : BottomSheetDialogFragment(R.layout.captions_bottom_sheet) {

    /**
     * The parent fragment or the host context implements this; onAttach takes the first of the two
     * that matches.
     */
    interface CaptionsBottomSheetCallback {
        fun onCaptionsDone()

        fun onCaptionsClosed()
    }

    /**
     * Stays null when neither parent nor context implements the callback, and is cleared in
     * onDestroyView. Every use goes through a safe call, so in those cases the notification is
     * silently skipped.
     */
    private var callback: CaptionsBottomSheetCallback? = null

    private val binding by viewBinding { view -> CaptionsBottomSheetBinding.bind(view) }

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so the sheet and its host
     * work on one instance.
     */
    private val viewModel: CaptionsViewModel by sharedViewModel()

    /**
     * Rebuilds the language list with copies so that exactly the tapped language is marked
     * selected. If captionLanguages is null, the assignment leaves it null. The captionLanguages
     * observer then resubmits the new list to this adapter.
     */
    private val captionsLanguageListAdapter = CaptionsLanguageAdapter { item ->
        val language = item.language
        viewModel.captionLanguages.value = viewModel.captionLanguages.value?.map {
            it.copy(isSelected = language == it.language)
        }
    }

    /**
     * Created lazily because it reads arguments and resources, which need an attached fragment.
     * clipPadding is the peek height minus the divider top margin and the header height; for
     * example 600 - 20 - 80 gives 500.
     */
    private val captionsPreviewAdapter: CaptionsPreviewAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val clipPadding = (peekHeight.value - resources.getDimension(R.dimen.captions_bottom_sheet_divider_margin_top) - resources.getDimension(R.dimen.captions_bottom_sheet_header_height)).toInt()
        CaptionsPreviewAdapter(clipPadding)
    }

    /**
     * Only forwards the group choice; the style list refreshes through the styleItems observer.
     */
    private val textStyleGroupAdapter = TextStyleGroupAdapter { entity ->
        viewModel.selectTextStyleGroup(entity.value)
    }

    /**
     * Picking a preset turns the fill background off. Id 0 clears the color selection, and any
     * other id drops the color highlight to NO_POSITION. selectStyle must run before
     * currentCaptionsStyle, because that method reads selectedStyle.id.
     */
    private val textStyleAdapter = TextStyleAdapter { entity ->
        binding.captionsStyleActionView.setTextFillBackground(false)
        val style = entity.value
        if (style.id == 0L) {
            colorAdapter.clearSelection()
        } else {
            colorAdapter.setSelectedPosition(RecyclerView.NO_POSITION)
        }
        viewModel.selectStyle(style)
        viewModel.applyCaptionsStyle(currentCaptionsStyle())
    }

    /**
     * The typeface, color and style buttons each show their own panel and hide the other two.
     * Align and fill only reapply the style, which currentCaptionsStyle rebuilds from the action
     * view's alignment and fill state.
     */
    private val actionCallback = object : CaptionsStyleActionView.ActionCallback {
        override fun onTypefaceClick() {
            showPanel(false)
            showFillPanel(false)
            hideAlignPanel(true)
        }

        override fun onTextColorClick() {
            showPanel(false)
            hideAlignPanel(false)
            showFillPanel(true)
        }

        override fun onAlignClick() {
            viewModel.applyCaptionsStyle(currentCaptionsStyle())
        }

        override fun onFillClick() {
            // When a preset was active, the color highlight is cleared before switching to the
            // default style, so no stale color stays selected.
            if (viewModel.selectedStyle != CaptionStyle.Default) {
                colorAdapter.clearSelection()
            }
            viewModel.run {
                selectStyle(CaptionStyle.Default)
                applyCaptionsStyle(currentCaptionsStyle())
            }
        }

        override fun onStyleClick() {
            hideAlignPanel(false)
            showFillPanel(false)
            showPanel(true)
        }

    }

    /**
     * Uses isInvisible, so the hidden color list keeps its layout space. showPanel instead uses
     * isVisible, which collapses the style lists.
     */
    fun showFillPanel(show: Boolean) {
        binding.run {
            captionsColorsList.isInvisible = !show
            captionsStyleActionView.binding.textColorButton.isActivated = show
        }
    }

    fun showPanel(show: Boolean) {
        binding.run {
            captionsStyleActionView.binding.textStyleButton.isActivated = show
            textStyleGroupList.isVisible = show
            textStyleList.isVisible = show
        }
    }

    /**
     * 0 when the argument is absent. It is read by the preview adapter, the dialog's peek height
     * and the layout sizing.
     */
    private val peekHeight: Lazy<Int> = lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt("PEEK_HEIGHT", 0)
    }

    private val maxHeight: Lazy<Int> = lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt("MAX_HEIGHT", 0)
    }

    /**
     * Read through value and created on first use, either in onViewCreated or in the typeface
     * observer. Selecting a typeface immediately reapplies the full current style.
     */
    private val typefaceAdapter: Lazy<CaptionsTextTypefaceAdapter> = lazy(LazyThreadSafetyMode.NONE) {
        CaptionsTextTypefaceAdapter {
            viewModel.selectTypeface(it)
            viewModel.applyCaptionsStyle(currentCaptionsStyle())
        }
    }

    /**
     * Koin resolves the provider on first access; the color adapter uses it to fill and preselect
     * the color list.
     */
    private val colorsProvider: CaptionColorsProvider by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Tapping a color switches to the default style and highlights the color only if the view
     * model then holds the default style. At creation the adapter receives the provider's colors
     * and preselects the first one when the default style is active.
     */
    private val colorAdapter: CaptionsTextColorAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CaptionsTextColorAdapter(resources.getDimension(R.dimen.captions_colors_margin).toInt()) { color ->
            viewModel.selectStyle(CaptionStyle.Default)
            if (viewModel.selectedStyle == CaptionStyle.Default) {
                colorAdapter.selectColor(color)
            }
            viewModel.applyCaptionsStyle(currentCaptionsStyle())
        }.also { adapter ->
            adapter.submitList(colorsProvider.provideColors())
            if (viewModel.selectedStyle == CaptionStyle.Default) {
                adapter.selectColor(colorsProvider.provideColors().first())
            }
        }
    }
    /**
     * Tells user drags apart from programmatic scrolls, so that only a drag which comes to rest
     * seeks playback.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // -1 means no scroll state has been seen yet.
        private var lastState: Int = -1

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Disabling the preview scroller during a drag keeps playback-driven scrolling from
            // fighting the user.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                viewModel.setPreviewScrollerEnabled(false)
            } else if (lastState == RecyclerView.SCROLL_STATE_DRAGGING && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // seek, only after user drag
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // NO_POSITION occurs when no item is completely visible; the last index is then
                // used. With 5 items that is index 4. With an empty list it is -1, getOrNull
                // returns null and nothing seeks.
                var position = layoutManager.findFirstCompletelyVisibleItemPosition()
                val list = viewModel.captionItems.value
                if (list != null) {
                    if (position == RecyclerView.NO_POSITION) {
                        position = (viewModel.captionItems.value?.size ?: 0) - 1
                    }
                    list.getOrNull(position)?.let { item ->
                        viewModel.seekToCaption(item.value.startTimeMs.toInt())
                    }
                }

                // enable segment scrolling, after user seek
                viewModel.setPreviewScrollerEnabled(true)
            }
            // SETTLING is not recorded, so a fling (DRAGGING, then SETTLING, then IDLE) still
            // counts as the end of a drag and seeks.
            if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                lastState = newState
            }
        }

        // Runs on every scroll, whether by the user or by code, so the highlighted caption follows
        // the first fully visible item. It uses the same fallback to the last index.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            var position = layoutManager.findFirstCompletelyVisibleItemPosition()
            val list = viewModel.captionItems.value ?: return
            if (position == RecyclerView.NO_POSITION) {
                position = (viewModel.captionItems.value?.size ?: 0) - 1
            }
            list.getOrNull(position)?.let { item ->
                viewModel.updateCurrentCaptionSelection(item.value)
            }
        }
    }

    /**
     * The peek height is applied in the show listener, where the dialog's behavior is available.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = CaptionsBottomSheetDialog(this, requireContext(), theme).apply {
        setOnShowListener {
            behavior.peekHeight = peekHeight.value
        }
    }

    /**
     * The parent fragment takes precedence over the host context. If neither matches, an error
     * goes to logcat and to the SDK logger, and callback stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = when {
            parentFragment is CaptionsBottomSheetCallback -> parentFragment as CaptionsBottomSheetCallback
            getContext() is CaptionsBottomSheetCallback -> getContext() as CaptionsBottomSheetCallback

            else -> {
                val message = if (getContext() == null) {
                    "Fragment not attached to host"
                } else {
                    "Can not get ${CaptionsBottomSheetCallback::class.java.simpleName} callback"
                }

                Log.e(TAG, message, null)
                AppLogHolder.logger?.log(TAG, message)

                null
            }
        }
    }

    /**
     * Stops caption work when the view goes away, because the shared view model outlives this
     * sheet. It also drops the callback reference.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("CaptionsBottomSheet", "onDestroyView")
        AppLogHolder.logger?.log("CaptionsBottomSheet", "onDestroyView")
        viewModel.stopCaptions()
        callback = null
    }

    /**
     * Twice the vertical preview padding. SegmentSmoothScroller adds it to every smooth-scroll
     * distance.
     */
    private val paddingVertical by lazy(LazyThreadSafetyMode.NONE) { resources.getDimension(R.dimen.captions_preview_padding_vertical).toInt() * 2 }

    /**
     * The unchecked cast assumes every effect that passes isCaptionEffect is an
     * ObjectEffect.TextEffect.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing FLAG_DIM_BEHIND keeps the video behind the sheet undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        viewModel.playbackController.pause()
        viewModel.apply {
            init()
            val hasCaptions = effectsManager.hasCaptions()
            val message = "Prepare captions processing: contains = $hasCaptions"
            Log.d("CaptionsProcessor", message)
            AppLogHolder.logger?.log("CaptionsProcessor", message)

            // Existing captions are kept as savedCaptions instead of rerunning processing.
            // Otherwise processing starts and its job is tracked in processingJobs.
            if (hasCaptions) {
                savedCaptions = (effectsManager.effectsLiveData.value?.filter { isCaptionEffect(it) }
                    ?: emptyList()) as List<ObjectEffect.TextEffect>
            } else {
                processingJobs.track(launchCaptionsProcessing())
            }
        }

        viewModel.bottomSheetState.observe(viewLifecycleOwner) { state: CaptionsState ->
            val message = "Received captions action state = $state"
            Log.d("CaptionsProcessor", message)
            AppLogHolder.logger?.log("CaptionsProcessor", message)
            binding.run {
                // Each state maps to one visibility set. A state with no branch leaves the views
                // as they are.
                when (state) {
                    is CaptionsState.Progress -> {
                        setStateViews(
                            captionsProgressStateViews
                        )
                        // The same progress value drives both the bar and the formatted percent
                        // text.
                        captionsProgress.setProgress(state.progress)
                        captionsProgressText.text = resources.getString(
                            R.string.captions_progress_percent, state.progress
                        )
                    }

                    CaptionsState.NoSpeechRecognized -> setStateViews(
                        captionsNoSpeechRecognizedStateViews
                    )

                    CaptionsState.NoInternetConnection -> setStateViews(
                        captionsNoInternetConnectionStateViews
                    )

                    CaptionsState.Default -> setStateViews(
                        captionsDefaultStateViews
                    )

                    CaptionsState.ChangeLanguage -> setStateViews(
                        captionsChangeLanguageStateViews
                    )

                    CaptionsState.ChangeStyle -> setStateViews(
                        captionsChangeStyleStateViews
                    )

                    else -> Unit
                }
            }
        }

        viewModel.captionLanguages.observe(viewLifecycleOwner) { data ->
            captionsLanguageListAdapter.submitList(data)
        }

        viewModel.selectedLanguage.observe(viewLifecycleOwner) { data: CaptionsLanguage ->
            binding.languageButton.text = data.displayName
        }

        viewModel.captionItems.observe(viewLifecycleOwner) { data ->
            captionsPreviewAdapter.submitList(data)
        }

        viewModel.previewScrollerState.observe(viewLifecycleOwner) {
            binding.scrollSyncButton.isSelected = it
        }

        viewModel.currentCaption.observe(viewLifecycleOwner) { event ->
            val message = "Scroll to segment = $event"
            Log.d("CaptionsProcessor", message)
            AppLogHolder.logger?.log("CaptionsProcessor", message)
            // The smooth path reuses one scroller instance and only retargets it for each event.
            if (event.smooth) {
                val previewList = binding.captionsPreviewList
                linearSmoothScroller.targetPosition = event.position
                previewList.layoutManager?.startSmoothScroll(linearSmoothScroller)
            } else {
                binding.captionsPreviewList.scrollToPosition(event.position)
            }
        }

        // The scroll listener is attached only while playback is available. clearOnScrollListeners
        // removes every listener on the list, not only this one.
        viewModel.playbackState.observe(viewLifecycleOwner) { available ->
            if (available) {
                binding.captionsPreviewList.addOnScrollListener(scrollListener)
            } else {
                binding.captionsPreviewList.clearOnScrollListeners()
            }
        }

        // Any emission from segmentFlow dismisses the dialog. launchWhenStarted suspends
        // collection while the lifecycle is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.segmentFlow.collect {
                dialog?.dismiss()
            }
        }

        viewModel.styleItems.observe(viewLifecycleOwner) { data ->
            textStyleAdapter.submitList(data)
            // notifyDataSetChanged after submitList forces a full rebind even when the diff finds
            // no change.
            textStyleAdapter.notifyDataSetChanged()
        }

        viewModel.captionStyles.observe(viewLifecycleOwner) { data ->
            textStyleGroupAdapter.submitList(data)
            textStyleGroupAdapter.notifyDataSetChanged()
        }

        viewModel.typefaceItems.observe(viewLifecycleOwner) { data ->
            typefaceAdapter.value.submitList(data) {
                // keep the selected typeface in sight once the list is applied
                val position = data.indexOfFirst { it.isSelected }
                if (position >= 0) {
                    binding.captionsTypefaceList.scrollToPosition(position)
                }
            }
        }

        // Null styles are ignored. Style id 0 highlights the text color only while the default
        // style is selected, and a preset removes the color highlight. The list then scrolls to
        // the highlighted color, or to the first one when none is highlighted.
        viewModel.captionsStyleState.observe(viewLifecycleOwner) { style ->
            if (style != null) {
                binding.captionsStyleActionView.setCurrentTextAlignment(style.textAlignment)
                binding.captionsStyleActionView.setTextFillBackground(style.background)
                if (style.styleId == 0L) {
                    if (viewModel.selectedStyle == CaptionStyle.Default) {
                        colorAdapter.selectColor(style.textColor)
                    }
                } else {
                    colorAdapter.setSelectedPosition(RecyclerView.NO_POSITION)
                }
                val selectedItemPosition = colorAdapter.selectedPosition.let { position ->
                    if (position < 0) 0 else position
                }
                binding.captionsColorsList.scrollToPosition(selectedItemPosition)
            }
        }

        // Sizes the layout from the arguments: the background takes the max height and topSpace
        // the peek height.
        binding.run {
            val itemPeekHeight = peekHeight.value
            background.updateLayoutParams<ViewGroup.LayoutParams> {
                height = maxHeight.value
            }
            topSpace.updateLayoutParams<ViewGroup.LayoutParams> {
                height = itemPeekHeight
            }
            captionsProgress.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Integer arithmetic. With a peek of 600 and a progress size of 80, the margin is
                // (600 - 40) / 2 = 280.
                topMargin =
                    (itemPeekHeight - resources.getDimension(R.dimen.captions_progress_size).toInt() / 2) / 2
            }

            captionsLanguagesList.adapter = captionsLanguageListAdapter
            captionsPreviewList.adapter = captionsPreviewAdapter

            textStyleGroupList.adapter = textStyleGroupAdapter

            textStyleList.adapter = textStyleAdapter
            textStyleList.layoutManager = GridLayoutManager(requireContext(), 3)

            scrollSyncButton.setOnClickListener {
                viewModel.setPreviewScrollerEnabled(true)
            }
            languageButton.setOnClickListener {
                viewModel.setState(CaptionsState.ChangeLanguage)
            }
            styleButton.setOnClickListener {
                viewModel.setState(CaptionsState.ChangeStyle)
            }
            doneButton.setOnClickListener {
                // In the default state Done closes the sheet; in any other state it only returns
                // to the default state.
                if (viewModel.bottomSheetState.value == CaptionsState.Default) {
                    dismissCaptions()
                } else {
                    viewModel.setState(CaptionsState.Default)
                }
            }
            closeButton.setOnClickListener {
                handleBackOrClose()
            }
            playButton.setOnClickListener {
                viewModel.togglePlayback()
            }
            // After confirmation, clears the caption list, removes the caption effects and closes
            // the sheet through the callback.
            deleteButton.setOnClickListener {
                AlertDialogHelper.show(
                    viewModel.alertDialogHelper,
                    WeakReference(requireContext()),
                    childFragmentManager,
                    EditorAlertType.DISCARD_CAPTIONS,
                    {
                        viewModel.run {
                            captions.value = emptyList()
                            effectsManager.removeCaptions()
                        }
                        dismissCaptions()
                    }
                )
            }

            captionsStyleActionView.setActionCallback(actionCallback)

            // With caption styles disabled in the editor settings, the style button in the action
            // view is hidden.
            if (!viewModel.editorSettings.captionsStylesEnabled) {
                captionsStyleActionView.binding.textStyleButton.isVisible = false
            }

            captionsTypefaceList.layoutManager = GridLayoutManager(requireContext(), 3)
            captionsTypefaceList.adapter = typefaceAdapter.value

            captionsColorsList.adapter = colorAdapter

            // forward touches outside the sheet content to the activity, shifted by the window offset
            background.setMotionEventListener { motionEvent ->
                motionEvent.setLocation(motionEvent.x, motionEvent.y + this@VideoCaptionsV2BottomSheet.windowTopOffset())
                requireActivity().dispatchTouchEvent(motionEvent)
            }
            // Retry starts processing again and tracks the new job, the same way onViewCreated
            // does when no captions exist.
            retryButton.setOnClickListener {
                viewModel.processingJobs.track(viewModel.launchCaptionsProcessing())
            }

            // Returning true consumes every touch on the top spacer, so these touches go no
            // further.
            topSpace.setOnTouchListener { _, _ ->
                true
            }
        }

        // Unlike currentCaption events, these always scroll smoothly, using RecyclerView's default
        // scroller.
        viewModel.scrollEvents.observe(viewLifecycleOwner) { position ->
            binding.captionsPreviewList.smoothScrollToPosition(position)
        }
    }

    /**
     * SNAP_TO_START aligns the target item with the top of the list. calculateDtToFit then adds
     * paddingVertical, so the final position shifts by twice the preview padding.
     */
    class SegmentSmoothScroller(
        private val sheet: VideoCaptionsV2BottomSheet,
        context: Context?,
    ) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + sheet.paddingVertical
        }
    }

    /**
     * Holds a reference to this fragment so that it can read paddingVertical.
     */
    private val linearSmoothScroller by lazy(LazyThreadSafetyMode.NONE) { SegmentSmoothScroller(this, context) }

    /**
     * Every view that any state toggles. setStateViews makes all of these outside the requested
     * set invisible.
     */
    private val allCaptionsViews by lazy {
        binding.run {
            setOf(
                captionsLanguagesList,
                languageButton,
                header,
                closeButton,
                doneButton,
                captionsPreviewList,
                divider,
                deleteButton,
                styleButton,
                playButton,
                scrollSyncButton,
                noSpeechRecognizedText,
                captionsStyleActionView,
                captionsTypefaceList,
                captionsProgressText,
                captionsProgressTitle,
                captionsProgress,
                captionsColorsList,
                captionsTypefaceList,
                noInternetConnectionText,
                noInternetConnectionTitle,
                retryButton,
                textStyleGroupList,
                textStyleList
            )
        }
    }

    /**
     * Views outside the set become INVISIBLE and keep their space, while views in the set become
     * VISIBLE. For example, ChangeLanguage leaves only the language list and Done showing, and
     * hides the header and close button.
     */
    private fun setStateViews(viewNeedsVisibility: Set<View>) {
        val viewsDontNeedVisibility = allCaptionsViews.toMutableSet().apply { removeAll(viewNeedsVisibility) }
        viewsDontNeedVisibility.forEach { view -> view.isInvisible = true }
        viewNeedsVisibility.forEach { view -> view.isVisible = true }
    }

    private val captionsNoInternetConnectionStateViews by lazy {
        binding.run { setOf(header, closeButton, languageButton, divider, noInternetConnectionText, noInternetConnectionTitle, retryButton) }
    }

    private val captionsProgressStateViews by lazy {
        binding.run { setOf(header, languageButton, closeButton, captionsProgressText, captionsProgressTitle, captionsProgress, divider) }
    }

    private val captionsDefaultStateViews by lazy {
        binding.run {
            setOf(
                header,
                closeButton,
                doneButton,
                scrollSyncButton,
                languageButton,
                playButton,
                styleButton,
                deleteButton,
                divider,
                captionsPreviewList
            )
        }
    }

    private val captionsNoSpeechRecognizedStateViews by lazy {
        binding.run { setOf(header, closeButton, languageButton, divider, noSpeechRecognizedText) }
    }

    /**
     * No header or close button in this state, so Done is the only control shown besides the list.
     */
    private val captionsChangeLanguageStateViews by lazy {
        binding.run { setOf(captionsLanguagesList, doneButton) }
    }

    /**
     * Only the action view is shown here; actionCallback toggles the panels inside it separately.
     */
    private val captionsChangeStyleStateViews by lazy {
        binding.run { setOf(header, closeButton, doneButton, captionsStyleActionView) }
    }


    /**
     * Notifies the callback first, then dismisses the dialog.
     */
    fun dismissCaptions() {
        callback?.onCaptionsClosed()
        dialog?.dismiss()
    }

    /**
     * Handles close by state. ChangeStyle reverts the style and returns to the default state;
     * Default asks for confirmation before discarding; Progress discards immediately; any other
     * state just closes.
     */
    fun handleBackOrClose() {
        when (viewModel.bottomSheetState.value) {
            is CaptionsState.ChangeStyle -> {
                // initialCaptionStyle is reapplied only when the live controls differ from it. The
                // controls are then reset: default alignment, first typeface, fill off, no color
                // selected and the caption selection at time 0. This requires typefaceItems to be
                // loaded and non-empty.
                val style = currentCaptionsStyle()
                viewModel.run {
                    if (style != initialCaptionStyle) {
                        applyCaptionsStyle(initialCaptionStyle)
                    }
                }
                viewModel.setState(CaptionsState.Default)
                binding.captionsStyleActionView.setCurrentTextAlignment(JallaLioAlignment.DEFAULT)
                viewModel.selectTypeface(viewModel.typefaceItems.value!!.first().value)
                binding.captionsStyleActionView.setTextFillBackground(false)
                colorAdapter.clearSelection()
                viewModel.updateSelectionForTime(0L)
            }

            is CaptionsState.Default -> {
                AlertDialogHelper.show(
                    viewModel.alertDialogHelper,
                    WeakReference(requireContext()),
                    childFragmentManager,
                    EditorAlertType.DISCARD_CAPTIONS,
                    {
                        // These branches notify the callback but do not dismiss the dialog
                        // themselves, unlike dismissCaptions.
                        viewModel.discardCaptionChanges()
                        callback?.onCaptionsClosed()
                    }
                )
            }

            is CaptionsState.Progress -> {
                viewModel.discardCaptionChanges()
                callback?.onCaptionsClosed()
            }

            else -> dismissCaptions()
        }
    }

    /**
     * show = true makes the typeface list visible and activates the typeface button. false hides
     * the list but keeps its layout space.
     */
    fun hideAlignPanel(show: Boolean) {
        binding.run {
            captionsTypefaceList.isInvisible = !show
            captionsStyleActionView.binding.typefaceButton.isActivated = show
        }
    }

    /**
     * Builds the style from the live controls. Alignment and fill come from the action view, and
     * the typeface is the selected item or else the first. The style id comes from the view model.
     * Throws if typefaceItems has no value.
     */
    fun currentCaptionsStyle() = CaptionsStyle(
        textAlignment = binding.captionsStyleActionView.getCurrentTextAlignment(),
        typeface = (viewModel.typefaceItems.value?.let { items ->
            items.firstOrNull { it.isSelected } ?: items.first()
        } ?: viewModel.typefaceItems.value!!.first()).value.name,
        background = binding.captionsStyleActionView.fillBackgroundEnabled,
        textColor = colorAdapter.getItem(colorAdapter.selectedPosition.let {
            // A selected position of NO_POSITION (-1) maps to 0, so with no highlight the first
            // color in the list is used.
            if (it < 0) 0 else it
        }),
        styleId = viewModel.selectedStyle.id,
    )

    companion object {
        private const val TAG = "VideoCaptionsV2BottomSheet"
    }
}
