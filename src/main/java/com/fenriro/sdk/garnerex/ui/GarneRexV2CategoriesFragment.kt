/*
 * Shows a two-column grid in one of two modes chosen by the fragment arguments. Without a category
 * it lists all artists or playlists for the given type, and a click calls openCategory. With a
 * category it loads that category's tags, and a click posts OpenTracksByCategory. Both modes start
 * a coroutine in the view model's scope, store it in loadJob, and render the view model's
 * secondaryItems.
 */
package com.fenriro.sdk.garnerex.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.garnerex.databinding.FragmentGarneRexV2CategoriesBinding
import com.fenriro.sdk.garnerex.domain.AudioContentCategory
import com.fenriro.sdk.garnerex.domain.Type
import com.fenriro.sdk.core.domain.ImageLoader
import com.selrevel.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import unnamed.AppLogHolder
import unnamed.CategoryMarginDecoration
import unnamed.SideMarginDecoration

internal class GarneRexV2CategoriesFragment : Fragment(R.layout.fragment_audio_browser_v2_categories) {

    private val binding by viewBinding(FragmentGarneRexV2CategoriesBinding::bind)

    /**
     * Activity-scoped through sharedViewModel, so loadJob and secondaryItems outlive this fragment
     * and are shared with sibling fragments.
     */
    private val viewModel: GarneRexV2ViewModel by sharedViewModel()

    private val coreDomain: ImageLoader by inject {
        parametersOf(requireActivity().baseContext)
    }

    /**
     * Null arguments or a missing key give null, which selects the type-driven mode.
     */
    private val category: AudioContentCategory? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable(AUDIO_CONTENT_CATEGORY)
    }

    /**
     * requireNotNull throws when the arguments lack a Type. It is read only in the no-category
     * branch, so category mode never needs it.
     */
    private val type: Type by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.getSerializable(AUDIO_CONTENT_TYPE) as? Type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val msg = "Categories: onViewCreated"
        Log.d(LOG_TAG, msg)
        AppLogHolder.logger?.log(LOG_TAG, msg)

        // The category argument alone picks the mode; type is never consulted when a category is
        // present.
        if (category == null) {
            val msgType = "Categories: init with type = $type"
            Log.d(LOG_TAG, msgType)
            AppLogHolder.logger?.log(LOG_TAG, msgType)

            val categoryGridAdapter = CategoryGridAdapter(
                onClick = {
                    viewModel.openCategory(it)
                },
                coreDomain
            )

            binding.categoriesRecycler.apply {
                adapter = categoryGridAdapter
                layoutManager = GridLayoutManager(requireContext(), COLUMN_COUNT)
                addItemDecoration(
                    SideMarginDecoration(
                        resources.getDimensionPixelSize(
                            R.dimen.soundstripe_playlist_side_margin
                        )
                    )
                )
            }

            // Each launch overwrites viewModel.loadJob. Types other than ARTIST and PLAYLIST start
            // no load, so secondaryItems keeps whatever the shared view model already holds.
            viewModel.apply {
                when (type) {
                    Type.ARTIST -> {
                        loadJob = viewModel.viewModelScope.launch { loadAllArtists() }
                    }
                    Type.PLAYLIST -> {
                        loadJob = viewModel.viewModelScope.launch { loadAllPlaylists() }
                    }
                    else -> {}
                }
            }

            // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
            // Because the view model is shared, the latest value, possibly from an earlier load,
            // is delivered at once.
            viewModel.secondaryItems.observe(viewLifecycleOwner) { categories ->
                categoryGridAdapter.submitList(categories)
                binding.progress.isVisible = !categories.isNullOrEmpty().not()
            }
        } else {
            val msgCategory = "Categories: init with category = $category"
            Log.d(LOG_TAG, msgCategory)
            AppLogHolder.logger?.log(LOG_TAG, msgCategory)

            // also gives a stable non-null reference to the lazily read category. The click lambda
            // captures it, so every posted action carries this category.
            category?.also {
                val categoryAdapter = CategoryAdapter(
                    onClick = { tag ->
                        viewModel.postAction(AudioContentAction.OpenTracksByCategory(tag, it))
                    }
                )

                binding.categoriesRecycler.apply {
                    adapter = categoryAdapter
                    layoutManager = GridLayoutManager(requireContext(), COLUMN_COUNT)
                    val sideMargin = resources.getDimensionPixelSize(R.dimen.soundstripe_category_outer_margin)
                    val centerMargin = resources.getDimensionPixelSize(R.dimen.soundstripe_category_inner_margin)
                    addItemDecoration(CategoryMarginDecoration(sideMargin, centerMargin))
                }

                // Tags are requested by the category's title, not by the category object.
                viewModel.loadJob = viewModel.viewModelScope.launch { viewModel.loadTags(it.title) }

                viewModel.secondaryItems.observe(viewLifecycleOwner) { tags ->
                    categoryAdapter.submitList(tags)
                    binding.progress.isVisible = !tags.isNullOrEmpty().not()
                }
            }
        }
    }

    companion object {
        private const val LOG_TAG = "ABV2"
        private const val COLUMN_COUNT = 2
        /**
         * Bundle keys read by the category and type delegates above.
         */
        private const val AUDIO_CONTENT_CATEGORY = "category"
        private const val AUDIO_CONTENT_TYPE = "type"
    }
}
