/*
 * Shows a bottom-sheet sticker picker that fills a grid from a view model, loads further pages
 * while the user scrolls, and reports a tapped sticker to a host listener before closing. onAttach
 * finds that listener, onViewCreated registers a global layout listener and a window-insets
 * listener on the activity's decor view and starts observing stickers and errors, and
 * onDestroyView removes both listeners and empties the view lookup cache. Inset changes animate
 * the content container's bottom margin. An error shows one status view or snackbar, and
 * hideStatusViews clears it and allows the next error to show.
 */
package com.fenriro.sdk.veui.ui.sticker

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenriro.sdk.core.ui.widget.EditorSearchView
import com.fenriro.sdk.veui.data.StickerLoadingException
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.ui.ext.nonNull
import app.ui.anim.accelerateInterpolator
import app.ui.anim.showSnackbarRes
import app.media.effects.ImageLoader
import app.jallalio.animation.ViewMarginAnimatorListener
import app.editor.model.EditorConfig
import app.effects.ui.EffectPickListener
import app.editor.stickers.StickerDialogShowListener
import app.editor.stickers.StickerLayoutListener

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditorStickersDialog : BottomSheetDialogFragment() {

    companion object {

        const val ZERO = 0

    }

    /**
     * Resolved on first use, which is when the adapter is built, so requireActivity is called then
     * and throws if the fragment is no longer attached.
     */
    private val imageLoaderLazy: Lazy<ImageLoader> = inject {
        parametersOf(
            requireActivity().baseContext
        )
    }

    private val giphyConfigLazy: Lazy<EditorConfig> = inject()

    private val viewModelLazy: Lazy<EditorStickersViewModel> = viewModel<EditorStickersViewModel>()

    /**
     * Registered on the root view's tree observer in onViewCreated and removed in onDestroyView.
     */
    private val globalLayoutListener = StickerLayoutListener(this)

    /**
     * Follows the part of the bottom inset that is not stable. For example, a system bottom inset
     * of 900 with a stable inset of 120 moves the content margin to 780, and 120 with 120 moves it
     * back to 0.
     */
    private val windowInsetsListener = object : View.OnApplyWindowInsetsListener {

        // Starts at 0, so a first callback with no extra inset changes nothing.
        private var lastBottomInset = ZERO

        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            val actualBottomInset = insets.systemWindowInsetBottom - insets.stableInsetBottom

            // Repeated dispatches with an unchanged value return early instead of restarting the
            // animation.
            if (actualBottomInset == lastBottomInset) {
                return insets
            }

            lastBottomInset = actualBottomInset

            (findCachedView(R.id.editorStickersContentParentView) as FrameLayout).let { contentParent ->
                (contentParent.getTag(R.id.tag_current_animator) as? Animator)?.cancel()
                // Any running animator kept in the view tag has just been cancelled, so the new
                // one starts from the current margin instead of jumping; it uses 0 when the params
                // carry no margins.
                val from = (contentParent.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                ObjectAnimator.ofInt(from, actualBottomInset)
                    .also { animator ->
                        contentParent.setTag(R.id.tag_current_animator, animator)
                        // Each animated value goes to ViewMarginAnimatorListener together with the
                        // content parent.
                        animator.addUpdateListener(
                            ViewMarginAnimatorListener(
                                contentParent
                            )
                        )
                        animator.duration = 250L
                        animator.interpolator = accelerateInterpolator
                        animator.start()
                    }
            }
            return insets
        }
    }

    /**
     * The click callback passes a non-null sticker to the listener found in onAttach, which may be
     * null so that nothing is reported, and dismisses the dialog in every case, including a null
     * sticker.
     */
    private val stickersAdapterLazy: Lazy<EditorStickersAdapter> = lazy(LazyThreadSafetyMode.NONE) {
        EditorStickersAdapter(
            imageLoader = imageLoaderLazy.value,
            onStickerClickCallback = { stickerData ->
                if (stickerData != null) {
                    this@EditorStickersDialog.stickerEffectChangeHandler?.onItemSelected(stickerData)
                }
                dismiss()
            }
        )
    }

    val stickersAdapter: EditorStickersAdapter by stickersAdapterLazy

    /**
     * Paging example: offset 25 and count 25 give an end index of 50, with a total of 120. When
     * the last visible item is 41, 41 + 10 = 51 > 50, so loading starts at 50 with the current
     * search text. At item 39 it does not. Without pagination both values are 0 and nothing loads.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            when (val layoutManager = view.layoutManager) {
                null -> {
                    // There is no layout manager to do anything, so exit
                    return
                }

                is GridLayoutManager -> {
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                    val searchView = findCachedView(R.id.editorStickersSearch) as EditorSearchView
                    val query = searchView.text

                    val viewModel = viewModel

                    val pagination = viewModel.pagination
                    val currentEndIndex =
                        (pagination?.let { it.offset + it.count } ?: 0)
                    val totalStickers = pagination?.totalCount ?: 0

                    // Load the next page when fewer than this many items remain below the last visible one
                    val unseenStickersCount = 10

                    if (lastVisibleItem + unseenStickersCount > currentEndIndex && currentEndIndex < totalStickers) {
                        viewModel.loadStickers(query, currentEndIndex)
                    }
                }

                else -> {
                    // Only a GridLayoutManager is handled, and any other manager throws on the
                    // first scroll.
                    throw UnsupportedOperationException()
                }
            }
        }
    }

    val viewModel: EditorStickersViewModel by viewModelLazy

    /**
     * Once set, later errors are ignored until hideStatusViews resets it.
     */
    private var errorShown = false

    /**
     * Lookups keyed by view id; cleared when the view is destroyed so a recreated layout never
     * gets old views.
     */
    private var viewCache = mutableMapOf<Int, View>()

    private var stickerEffectChangeHandler: EffectPickListener? = null

    /**
     * Undoes both registrations made in onViewCreated; the decor view's insets listener is set
     * back to null.
     */
    override fun onDestroyView() {
        view?.let {
            it.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        }

        activity?.window?.decorView?.setOnApplyWindowInsetsListener(null)

        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)

        activity?.window?.decorView?.setOnApplyWindowInsetsListener(windowInsetsListener)

        with(viewModel) {
            // Each non-null list replaces the adapter contents and hides the status views, which
            // also allows the next error to be shown.
            stickers.nonNull().observeWith(viewLifecycleOwner) { data ->
                stickersAdapter.submitList(data)
                hideStatusViews()
            }

            // Only the first error after a reset is shown. A lost connection or an unavailable
            // source shows the no-connection view, LoadMore keeps the list and shows a snackbar,
            // and NotFound shows the no-stickers view. Any other type shows nothing but still sets
            // the flag.
            errorState.nonNull().observeWith(viewLifecycleOwner) { error ->
                if (!errorShown) {
                    errorShown = true

                    when (error) {
                        is StickerLoadingException.NoDataSourceConnection -> {
                            findCachedView(R.id.editorStickersNoConnection)?.visibility = View.VISIBLE
                        }

                        is StickerLoadingException.DataSourceUnavailable -> {
                            findCachedView(R.id.editorStickersNoConnection)?.visibility = View.VISIBLE
                        }

                        is StickerLoadingException.LoadMore -> {
                            (findCachedView(R.id.stickersParentView) as LinearLayout)
                                .let { rootView ->
                                    showSnackbarRes(
                                        rootView,
                                        R.string.err_editor_network_connection_failure,
                                        0
                                    )
                                }
                        }

                        is StickerLoadingException.NotFound -> {
                            findCachedView(R.id.editorStickersNoStickers)?.let { view ->
                                view.visibility = View.VISIBLE

                                // When the configured stickers key equals this exact literal, the
                                // no-stickers text is replaced by the no-key message.
                                if (giphyConfigLazy.value.stickersApiKey == "<-- Paste Giphy key here to load gif images -->") {
                                    (findCachedView(R.id.editorStickersNoStickers) as TextView).text = getString(R.string.stickers_no_key)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The show listener is given both the dialog and this fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        // Wait for the dialog show event
        dialog.setOnShowListener(StickerDialogShowListener(dialog, this))

        return dialog
    }

    /**
     * Returns the cached view or looks it up in the current view and caches it. It returns null
     * before the view exists or when the id is absent, and null results are not cached, so the
     * lookup is tried again next time.
     */
    fun findCachedView(@IdRes viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View?>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    /**
     * Called on every new list and every new query, so stale status views disappear before fresh
     * results arrive.
     */
    fun hideStatusViews() {
        listOf(
            findCachedView(R.id.editorStickersNoConnection),
            findCachedView(R.id.editorStickersNoStickers),
        )
            .forEach { view -> view?.visibility = View.GONE }
        errorShown = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried before the context, which is the host activity. If neither
        // implements the listener, it is logged and left null, so a tap only closes the dialog.
        stickerEffectChangeHandler = when {
            parentFragment is EffectPickListener -> parentFragment as EffectPickListener
            getContext() is EffectPickListener -> getContext() as EffectPickListener
            else -> {
                if (getContext() == null) {
                    Log.wtf(javaClass.simpleName, "Fragment not attached to host")
                } else {
                    Log.wtf(
                        javaClass.simpleName,
                        "Can not get ${EffectPickListener::class.java.simpleName} callback"
                    )
                }
                null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_editor_stickers, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached dialog keeps no reference to its host.
        stickerEffectChangeHandler = null
    }
}
