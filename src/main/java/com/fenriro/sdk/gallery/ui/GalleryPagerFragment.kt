/*
 * Runs a tabbed media picker: a ViewPager2 of gallery pages, one per supported media type, with a
 * drop-down album list and a bottom bar that shows the current selection. onCreate copies the
 * parcelled arguments into GalleryViewModel2, onViewCreated builds the views and observes the view
 * model's LiveData, and each page registers itself through setCallbacks to receive preview, height
 * and selection updates. The chosen URIs, or an empty list on back, go to a GalleryLauncher found
 * in onAttach from the parent fragment or the host context. Selection is saved on pause and
 * restored on resume.
 */
package com.fenriro.sdk.gallery.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.fenriro.sdk.core.domain.OpenGalleryMode
import com.fenriro.sdk.core.media.MediaType
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.selrevel.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import app.media.util.DurationFormatter
import app.media.util.GalleryLauncher
import app.media.effects.ImageLoader
import app.ui.ext.setOneFirePerIntervalClickListener
import app.ui.anim.animate
import app.ui.anim.hasAllPermissions
import app.ui.anim.mediaPermissions
import app.ui.anim.resolveAttrResourceId
import app.ui.anim.showSnackbar
import app.ui.anim.slideDown
import app.ui.anim.slideUp
import app.gallery.model.ImageGalleryResource
import app.gallery.model.MediaResource
import app.gallery.model.VideoGalleryResource
import app.gallery.ui.AlbumsLayoutListener
import app.gallery.ui.AutoCutClickListener
import app.gallery.ui.GalleryLimitObserver
import app.gallery.ui.GalleryPagerAdapter
import app.gallery.ui.GalleryViewModel2
import app.gallery.ui.GallerySelectionListener
import app.gallery.ui.GalleryViewCallbacks
import app.gallery.ui.LayoutChangeListener
import app.gallery.ui.ScrollSelectedRunnable
import app.gallery.ui.TabTitleConfigurator
import app.gallery.ui.TextCenteringListener
import app.album.listeners.AlbumsAdapter

import java.lang.ref.WeakReference

import kotlin.LazyThreadSafetyMode

internal class GalleryPagerFragment : SdkBaseFragment(),
    GallerySelectionListener {

    /**
     * Set in onAttach and cleared in onDetach; stays null when neither the parent fragment nor the
     * context is a GalleryLauncher, and then the next button and back press deliver nothing.
     */
    var resultHandler: GalleryLauncher? = null

    val viewModel: GalleryViewModel2 by viewModel()

    /**
     * Koin resolves this loader with the fragment as its parameter; the albums list uses it, while
     * the selected-items strip injects its own in onViewCreated.
     */
    private val imageLoader: ImageLoader by inject {
        parametersOf(this)
    }
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must be read from a single thread;
     * it throws when the bundle lacks the entry that newInstance stores under EXTRA_ARGUMENTS.
     */
    val args: GalleryPagerArgs by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<GalleryPagerArgs>(EXTRA_ARGUMENTS)
            ?: throw IllegalArgumentException("'parcelable' data must be set!")
    }

    override val layoutResId: Int
        get() = R.layout.fragment_gallery_pager

    /**
     * Strong references to every page that has registered; all of them get preview updates, and
     * the set is emptied only in onDetach.
     */
    private val attachedPages = mutableSetOf<GalleryViewCallbacks>()
    /**
     * Only the most recently registered page, held weakly, so currentPage turns null once that
     * page is collected and selection updates then reach no page.
     */
    private var currentPageRef: WeakReference<GalleryViewCallbacks>? = null

    val currentPage: GalleryViewCallbacks?
        get() = currentPageRef?.let { it.get() }

    /**
     * Registers the page, makes it current and immediately pushes the state it would otherwise
     * miss: the selected album, the height of the next-button area and the current selection. The
     * height is sent at once when the view is laid out with no pending layout; otherwise it waits
     * for the next layout pass. requireView throws if a page registers before this fragment's view
     * exists.
     */
    override fun setCallbacks(page: GalleryViewCallbacks) {
        attachedPages += page
        currentPageRef = WeakReference(page)

        val selectedItem = viewModel.selectedItem.value
        if (selectedItem != null) {
            currentPage?.setPreviewItem(selectedItem)
        }

        val nextButtonReference: View = requireView().findViewById(R.id.galleryNextParentView)
        if (nextButtonReference.isLaidOut && !nextButtonReference.isLayoutRequested) {
            currentPage?.setSelectedCount(nextButtonReference.height)
        } else {
            nextButtonReference.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first so later layout passes do not send the
                    // height again.
                    view.removeOnLayoutChangeListener(this)
                    currentPage?.setSelectedCount(view.height)
                }
            })
        }

        viewModel.resourcesState.value?.let { selectedItems ->
            currentPage?.updateSelection(selectedItems)
        }
    }

    /**
     * Membership is checked against the view model's pending resources, the same collection the
     * next button delivers.
     */
    override fun isSelected(item: MediaResource): Boolean {
        return viewModel.pendingResources.contains(item)
    }

    /**
     * The plural form is chosen by minItems and the same number is then substituted by format, so
     * for minItems 2 both the plural choice and the inserted value are 2; the snackbar is anchored
     * to the albums list container.
     */
    fun showChooseAtLeastMessage() {
        val messageFormat = requireContext().resources
            .getQuantityText(R.plurals.gallery_choose_at_least, args.minItems).toString()
        val message = messageFormat.format(args.minItems)
        showSnackbar(requireView().findViewById<ViewGroup>(R.id.galleryAlbumsListContainer), message)
    }

    /**
     * mode is assigned before the auto-cut check reads it; selectionDirty is true only when the
     * license supports auto cut, the mode is NORMAL and the view model allows multiple items.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.let {
            it.mode = args.mode
            it.maxCount = args.maxItems
            it.selectionDirty = FenriroLicenseManager.getLicense().supportsAutoCut &&
                it.mode == OpenGalleryMode.NORMAL &&
                it.allowMultiple
        }
    }

    /**
     * Clears the adapters of the pager and both lists while the view is still available, so they
     * drop their references when the view goes away.
     */
    override fun onDestroyView() {
        requireView().findViewById<ViewPager2>(R.id.galleryViewPager).adapter = null
        requireView().findViewById<RecyclerView>(R.id.albumsRecyclerView).adapter = null
        requireView().findViewById<RecyclerView>(R.id.selectedItemsRecyclerView).adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Saved before pausing and restored in onResume after media data is prepared again.
        viewModel.saveSelected()
        super.onPause()
    }

    /**
     * Permissions are checked on every resume; if any media permission is missing the back stack
     * is popped, yet restoreSelected still runs in both branches.
     */
    override fun onResume() {
        super.onResume()
        val context = requireActivity()
        if (context.hasAllPermissions(mediaPermissions)) {
            viewModel.prepareMediaData(resources.getString(R.string.gallery_album_all_media))
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
        viewModel.restoreSelected()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // selectionDirty picks one of two bottom layouts: the auto-cut group with a horizontal
        // strip of selected items, or the common bottom buttons.
        if (viewModel.selectionDirty) {
            requireView().findViewById<Group>(R.id.autocutGroup).isVisible = true
            // Local lazy injections shadow the imageLoader field and are resolved through .value
            // when the adapter is built.
            val imageLoader = inject<ImageLoader> { parametersOf(this) }
            val formatter = inject<DurationFormatter>(named("galleryDurationFormatter"))
            requireView().findViewById<RecyclerView>(R.id.selectedItemsRecyclerView).apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // Tapping an item in the strip goes through toggleSelection, so it is deselected
                // the same way as a tap in a page.
                adapter = GallerySelectedItemsAdapter(
                    imageLoader = imageLoader.value,
                    durationFormatter = formatter.value,
                    clickCallback = this@GalleryPagerFragment::toggleSelection
                )
            }
            requireView().findViewById<View>(R.id.galleryNextParentView)
                .addOnLayoutChangeListener(LayoutChangeListener(this@GalleryPagerFragment))
        } else {
            requireView().findViewById<Group>(R.id.commonBottomButtonsGroup).isVisible = true
        }


        // Video is added before Image, and this order is the order handed to the pager adapter;
        // with neither flag set the list is empty.
        val types = mutableListOf<MediaType>()
        if (args.supportsVideo) {
            types += MediaType.Video
        }
        if (args.supportsImage) {
            types += MediaType.Image
        }

        requireView().findViewById<ViewPager2>(R.id.galleryViewPager).adapter =
            GalleryPagerAdapter(
                args.mode,
                childFragmentManager, viewLifecycleOwner.lifecycle,
                types.toList()
            )

        // The tab colors come from a theme attribute; if no color state list resolves, the
        // TabLayout keeps its own colors.
        ContextCompat.getColorStateList(
            requireContext(),
            requireContext().resolveAttrResourceId(R.attr.galleryTabTextColors)
        )?.let {
            requireView().findViewById<TabLayout>(R.id.galleryTabs).setTabTextColors(it)
        }

        TabLayoutMediator(
            requireView().findViewById(R.id.galleryTabs),
            requireView().findViewById(R.id.galleryViewPager),
            TabTitleConfigurator(this)
        ).attach()
        // The tab strip is shown only when both video and image are supported, since a single type
        // gives a single page.
        requireView().findViewById<TabLayout>(R.id.galleryTabs).isVisible =
            args.supportsVideo && args.supportsImage


        // Routing the arrow through the dispatcher makes it behave exactly like a system back
        // press handled by backPressCallback.
        requireView().findViewById<AppCompatImageView>(R.id.galleryBackView).setOneFirePerIntervalClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Whichever button is picked, its clicks are throttled and end in onNextClick.
        val button: TextView = if (viewModel.selectionDirty) {
            val title: TextView = requireView().findViewById(R.id.autocutButtonView)
            // Centers the title text by padding it evenly on both sides
            if (title.isLaidOut && !title.isLayoutRequested) {
                // The text width is estimated as textSize times the character count; for example a
                // 300 px view with 20 px text and 5 characters gives 100 px width and 100 px
                // padding on each side.
                val textWidth = title.textSize * title.text.length
                val padding = ((title.width - textWidth) / 2).toInt()
                title.setPadding(padding, 0, padding, 0)
            } else {
                title.addOnLayoutChangeListener(TextCenteringListener())
            }

            requireView().findViewById<TextView>(R.id.autocutButtonView).setOnClickListener(
                AutoCutClickListener(this@GalleryPagerFragment)
            )
            requireView().findViewById(R.id.autocutNextButtonView)
        } else {
            requireView().findViewById(R.id.galleryNextButtonView)
        }
        button.setOneFirePerIntervalClickListener { onNextClick(it) }

        requireView().findViewById<LinearLayout>(R.id.galleryTitleViewContainer).setOneFirePerIntervalClickListener {
            toggleAlbums(this)
        }

        // The album list layout is inflated straight into its container (attachToRoot true), so
        // albumsParentView can be looked up from the fragment view afterwards.
        layoutInflater.inflate(
            R.layout.view_albums_list, requireView().findViewById<ViewGroup>(
                R.id.galleryAlbumsListContainer
            ), true
        )

        // Keeps the albums list hidden above its container until it is shown
        requireView().findViewById<FrameLayout>(R.id.albumsParentView).let { parent ->
            if (parent.isLaidOut && !parent.isLayoutRequested) {
                // A measured height of 400 gives translationY -400, placing the list fully above
                // its own top edge; the listener branch applies this once layout happens.
                parent.translationY = parent.measuredHeight.toFloat() * -1f
            } else {
                parent.addOnLayoutChangeListener(AlbumsLayoutListener())
            }
        }

        val albumsRecyclerView =
            requireView().findViewById<RecyclerView>(R.id.albumsRecyclerView)
        with(albumsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Clicking an album selects it in the view model and closes the list, because the list
            // is visible at that moment.
            adapter = AlbumsAdapter(
                imageLoader = imageLoader,
                onAlbumClickedCallback = { album ->
                    viewModel.selectedItemState.value = album
                    toggleAlbums(this@GalleryPagerFragment)
                }
            )
        }

        // The view is looked up with safe calls and the adapter type is checked, so a missing view
        // or another adapter just skips the update.
        viewModel.mediaItems.observe(
            viewLifecycleOwner,
            Observer { items ->
                this@GalleryPagerFragment.view?.findViewById<RecyclerView>(R.id.albumsRecyclerView)?.adapter?.let { recyclerAdapter ->
                    if (recyclerAdapter is AlbumsAdapter) {
                        recyclerAdapter.submitList(items)
                    }
                }
            }
        )
        // A new album updates the title and the preview of every registered page, not only the
        // current one.
        viewModel.selectedItem.observe(viewLifecycleOwner, Observer { mediaItem ->
            requireView().findViewById<TextView>(R.id.galleryTitleView).text =
                mediaItem.title

            attachedPages.forEach { it.setPreviewItem(mediaItem) }
        })

        // Only updateSelection receives the emitted items; counts, button states and the strip are
        // all computed from pendingResources.
        viewModel.resourcesState.observe(
            viewLifecycleOwner,
            Observer { items ->
                currentPage?.updateSelection(items)

                val selected = viewModel.pendingResources
                val selectedCount = selected.size

                // An empty selection is both all-video and all-image, so the when below picks
                // VIDEO; one image gives IMAGE, and a video plus an image gives MIX.
                val allVideo =
                    selected.isEmpty() || selected.all { mediaItem -> mediaItem is VideoGalleryResource }
                val allImages =
                    selected.isEmpty() || selected.all { mediaItem -> mediaItem is ImageGalleryResource }

                val selectionType = when {
                    allVideo -> GalleryMediaType.VIDEO
                    allImages -> GalleryMediaType.IMAGE
                    else -> GalleryMediaType.MIX
                }

                // With minItems 0 the buttons are always activated; with minItems 2 a single
                // selected item leaves them inactive.
                val enabled = selectedCount >= args.minItems

                if (viewModel.selectionDirty) {
                    if (selectedCount == 0) {
                        requireView().findViewById<TextView>(R.id.autocutNextButtonView)
                            .setText(R.string.gallery_next)
                    } else {
                        requireView().findViewById<TextView>(R.id.autocutNextButtonView)
                            .text = getString(R.string.gallery_next_amount, selectedCount)
                    }
                } else {
                    // Zero items show the default text, a type without a plural resource shows an
                    // empty string, and otherwise the plural is chosen and formatted by the count.
                    val translation = if (selectedCount == 0) {
                        getString(R.string.gallery_selection_count_default)
                    } else if (selectionType.selectionPluralRes == 0) {
                        ""
                    } else {
                        requireContext().resources
                            .getQuantityText(selectionType.selectionPluralRes, selectedCount)
                            .toString()
                            .format(selectedCount)
                    }
                    requireView().findViewById<TextView>(
                        R.id.gallerySelectionDescription
                    ).text = translation
                }

                // Activation here only changes appearance; onNextClick checks minItems again
                // itself.
                if (viewModel.selectionDirty) {
                    requireView().findViewById<TextView>(R.id.autocutNextButtonView).isActivated =
                        enabled
                    requireView().findViewById<TextView>(R.id.autocutButtonView).isActivated =
                        enabled
                } else {
                    requireView().findViewById<TextView>(R.id.galleryNextButtonView)?.isActivated =
                        enabled
                }

                requireView().findViewById<AppCompatImageView>(R.id.galleryBackView)?.isActivated =
                    enabled

                if (viewModel.selectionDirty) {
                    val newList = selected.toList()
                    val recyclerView =
                        requireView().findViewById<RecyclerView>(R.id.selectedItemsRecyclerView)
                    val adapter = (recyclerView.adapter as? GallerySelectedItemsAdapter)
                    // The runnable receives whether the list grew, for example 3 items to 4 gives
                    // true, plus its own copy of the new list.
                    adapter?.submitList(newList, ScrollSelectedRunnable(newList.size > (adapter.currentList?.size ?: 0), this, ArrayList(newList)))
                }
            }
        )

        viewModel.limitState.observe(
            viewLifecycleOwner,
            GalleryLimitObserver(this)
        )

        // The title's right margin is set from a dimension resource after all other setup.
        requireView().findViewById<TextView>(R.id.galleryTitleView).layoutParams =
            (requireView().findViewById<TextView>(R.id.galleryTitleView).layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.rightMargin = resources.getDimensionPixelSize(R.dimen.album_arrow_margin)
            }
    }

    override fun toggleSelection(item: MediaResource) {
        // Selection changes go to the view model, whose resourcesState emission then refreshes
        // this fragment and the current page.
        viewModel.toggleSelectionByTap(item)
    }

    override fun submitList(items: List<MediaResource>?) {
        viewModel.submitSelectionModification(items)
    }

    override fun clearViews() {
    }

    /**
     * Nothing happens while a preview is open; below minItems the reminder snackbar appears,
     * otherwise the source URIs are delivered in pendingResources order.
     */
    private val onNextClick: (View) -> Unit = { _ ->
        val selected = viewModel.pendingResources

        if (!viewModel.previewHandler.isPreviewOpen) {
        when {
            selected.size < args.minItems -> showChooseAtLeastMessage()
            else -> {
                val result = ArrayList<Uri>(selected.map { resource: MediaResource ->
                    resource.sourceUri
                })

                resultHandler?.openGallery(
                    args.mode,
                    result
                )
            }
        }
            }
    }

    /**
     * Only the title container is reported for window inset handling.
     */
    override val insetViews: Sequence<View>
        get() = sequenceOf(requireView().findViewById<LinearLayout>(R.id.galleryTitleViewContainer))

    /**
     * The title container stops taking clicks while the list slides up, and the list becomes GONE
     * when the animation ends; the end callback uses view? because the view may be gone by then.
     */
    private fun hideAlbums() {
        requireView().findViewById<ImageView>(R.id.galleryTitleArrowView)
            .setImageResource(R.drawable.ic_arrow_down_with_top_space)
        animate(
            requireView().findViewById<View>(R.id.albumsParentView).slideUp(),
            onStartActionCallback = {
                requireView().findViewById<LinearLayout>(R.id.galleryTitleViewContainer)
                    .apply { isClickable = false }
            },
            onEndActionCallback = {
                view?.findViewById<LinearLayout>(R.id.galleryTitleViewContainer)
                    ?.apply { isClickable = true }
                view?.findViewById<ViewGroup>(R.id.albumsParentView)
                    ?.apply { visibility = View.GONE }
            }
        )
    }

    /**
     * The launcher is looked up first on the parent fragment, then on the context; if neither
     * matches, Log.wtf records why and resultHandler stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        resultHandler = if (parentFragment is GalleryLauncher) {
            parentFragment as GalleryLauncher
        } else if (this.context is GalleryLauncher) {
            this.context as GalleryLauncher
        } else {
            val tag = javaClass.simpleName
            val message = when {
                this.context == null -> "Fragment not attached to host"
                else -> "Can not get ${GalleryLauncher::class.java.simpleName} callback"
            }
            Log.wtf(tag, message)
            null
        }

        // Registering with this fragment as lifecycle owner makes the callback active only while
        // the fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    /**
     * Handles back in two ways. If the albums list is open, it closes it. Otherwise, when the
     * current page reports it cannot select more, it disables itself and delivers an empty
     * selection. With no page tracked, back passes on to the next handler; a page that can still
     * select more consumes it. resetSelectedByMode runs in every case.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val parent = requireView().findViewById<ViewGroup>(R.id.albumsParentView)
            when {
                parent.isVisible -> {
                    hideAlbums()
                }

                else -> {
                    if (currentPage?.canSelectMore() == false) {
                        // The callback stays disabled after delivering the empty result, so later
                        // back presses go to other handlers.
                        isEnabled = false

                        resultHandler?.openGallery(
                            args.mode,
                            emptyList()
                        )
                    } else if (currentPage == null) {
                        // Disabling before re-dispatching lets the press reach the next handler
                        // instead of coming back here; it is enabled again right after.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
            viewModel.resetSelectedByMode()
        }
    }

    override fun onDetach() {
        super.onDetach()
        resultHandler = null
        attachedPages.clear()
    }

    companion object {
        private const val EXTRA_ARGUMENTS = "EXTRA_ARGUMENTS"

        /**
         * Stores the arguments under the same key that the args property reads.
         */
        fun newInstance(
            args: GalleryPagerArgs
        ) = GalleryPagerFragment().apply {
            arguments = bundleOf(EXTRA_ARGUMENTS to args)
        }
        /**
         * Shows the list when hidden, hides it when visible; on showing it asks the view model for
         * albums, flips the arrow, makes the list visible at animation start and keeps the title
         * unclickable until the slide ends.
         */
        fun toggleAlbums(fragment: GalleryPagerFragment) {
            when {
                fragment.requireView().findViewById<ViewGroup>(R.id.albumsParentView)
                    .isVisible -> fragment.hideAlbums()
                else -> {
                    fragment.viewModel.prepareAlbums()
                    fragment.requireView().findViewById<ImageView>(R.id.galleryTitleArrowView)
                        .setImageResource(R.drawable.ic_arrow_up_with_top_space)
                    animate(
                        fragment.requireView().findViewById<View>(R.id.albumsParentView).slideDown(),
                        onStartActionCallback = {
                            fragment.requireView().findViewById<ViewGroup>(R.id.albumsParentView)
                                ?.apply { visibility = View.VISIBLE }
                            fragment.requireView()
                                .findViewById<LinearLayout>(R.id.galleryTitleViewContainer)
                                ?.apply { isClickable = false }
                        },
                        onEndActionCallback = {
                            fragment.view
                                ?.findViewById<LinearLayout>(R.id.galleryTitleViewContainer)
                                ?.apply { isClickable = true }
                        }
                    )
                }
            }
        }
    }
}
