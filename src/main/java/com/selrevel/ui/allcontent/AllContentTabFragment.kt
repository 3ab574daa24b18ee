/*
 * Shows a user's content as a three-column grid inside a profile tab. onViewCreated wires
 * everything in one pass: lazy loader, empty-state views, adapter and scroll listener, shimmer
 * controller, then the observer on the view model's contentItemsLive. The count in tabsUiModel
 * decides whether content is fetched or the empty state is shown at once. Tapping an item
 * navigates with ContentNavDirections built from that item and the tab's exclusive flag.
 */
package com.selrevel.ui.allcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import app.music.library.observers.GridSpacingDecoration
import com.bumptech.glide.Glide
import com.selrevel.databinding.FragmentUserAllContentBinding
import com.selrevel.refactor.profile.models.TabsUiModel
import com.selrevel.refactor.selrevel.profile.shimmer.ShimmerHandlerImp

import dagger.hilt.android.AndroidEntryPoint

import unnamed.ContentAdapter
import unnamed.ContentClickCallback
import unnamed.ContentContextProvider
import unnamed.ContentItem
import unnamed.ContentNavDirections
import unnamed.EmptyStateCallbacksImpl
import unnamed.EmptyStatesDelegate
import unnamed.EmptyStatesHandler
import unnamed.LazyLoader
import unnamed.LoadingObserver
import unnamed.ShimmerLoader
import unnamed.navigateTo

@AndroidEntryPoint
class AllContentTabFragment : Hilt_AllContentTabFragment(), EmptyStatesHandler by EmptyStatesDelegate(null) {

    /**
     * Set in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: FragmentUserAllContentBinding
    lateinit var adapter: ContentAdapter

    /**
     * Runs only on a click, after setup, so reading tabsUiModel here is fine even though it is
     * declared below.
     */
    private val contentClickListener = object : ContentClickCallback {
        override fun onContentClicked(item: ContentItem) {
            navigateTo(
                findNavController(this@AllContentTabFragment),
                ContentNavDirections(
                    item.isFromFeed,
                    item.isImage,
                    item.isRevealShow,
                    item.postId,
                    item.location,
                    tabsUiModel.isExclusive()
                )
            )
        }
    }

    /**
     * Created on first access from the arguments ProfileAdapter sets; with none, the defaults.
     */
    val tabsUiModel by lazy { arguments?.getSerializable(EXTRA_TABS_UI_MODEL) as? TabsUiModel ?: TabsUiModel() }
    val allContentViewModel: AllContentTabViewModel by viewModels()
    private val stateHolder by lazy { AllContentPagesData() }
    private val lazyLoader = LazyLoader()
    private val tabsController = ShimmerHandlerImp("TABS_ALL_CONTENT")
    private val loadingObserver = LoadingObserver(this)

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentUserAllContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The context provider is set before attach.
        lazyLoader.contextWrapper = ContentContextProvider(this)
        lazyLoader.attach(this)

        // Hands the delegate every empty-state view, with null for one slot, plus the grid and the
        // username, so it can switch between them.
        setupEmptyState(
            this,
            EmptyStateCallbacksImpl(this),
            "All Content",
            binding.clEmptiesStates.clEmptyState1,
            binding.clEmptiesStates.tvTitleEmptyState1,
            binding.clEmptiesStates.tvDescriptionEmptyState1,
            binding.clEmptiesStates.clEmptyState2,
            binding.clEmptiesStates.tvTitleEmptyState2,
            binding.clEmptiesStates.tvDescriptionEmptyState2,
            binding.clEmptiesStates.tvButtonEmptyState2,
            null,
            binding.clEmptiesStates.clEmptyState5,
            binding.clEmptiesStates.clEmptyState4,
            binding.rvCamps,
            tabsUiModel.username
        )

        // The adapter starts with an empty list that later loads fill in.
        val dataList = mutableListOf<Any>()
        // context is normally set by this point; requireContext throws if it is not.
        val ctx = context ?: requireContext()
        val glideRequestManager = Glide.with(ctx)
        adapter = ContentAdapter(dataList, glideRequestManager, contentClickListener)
        binding.rvCamps.adapter = adapter
        binding.rvCamps.layoutManager = GridLayoutManager(context, 3)
        binding.rvCamps.addItemDecoration(GridSpacingDecoration(GRID_SPACING, 3))
        binding.rvCamps.setHasFixedSize(true)
        binding.rvCamps.addOnScrollListener(ContentScrollListener(this))

        val shimmerLayout = binding.clShimmerProfilePost.root
        val shimmerLoader = ShimmerLoader(this)
        // The shimmer controller is started before the view model is told to show the shimmer.
        tabsController.attach(this, shimmerLayout, shimmerLoader)

        allContentViewModel.setShimmerVisibility(true)

        // Observation is tied to the view lifecycle and registered before any fetch starts.
        allContentViewModel.contentItemsLive.observe(viewLifecycleOwner, loadingObserver)

        // Example: with a quantity of 0, no request is made, the shimmer is hidden and the view
        // model picks the empty state or the list.
        if (tabsUiModel.quantity > 0) {
            tabsController.showShimmer(tabsUiModel.quantity)
            allContentViewModel.getAllContent(
                tabsUiModel.userId,
                isFan = tabsUiModel.isExclusive()
            )
        } else {
            allContentViewModel.setShimmerVisibility(false)
            allContentViewModel.setEmptyStateOrList()
        }
    }

    companion object {
        /** The argument ProfileAdapter hands the tab's TabsUiModel in. */
        const val EXTRA_TABS_UI_MODEL = "EXTRA_TABS_UI_MODEL"
        /** Items asked for a page: seven rows of the three-column grid. */
        const val PAGE_SIZE = 21
        private const val GRID_SPACING = 2
    }
}
