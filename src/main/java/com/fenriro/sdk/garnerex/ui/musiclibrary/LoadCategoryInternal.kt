/*
 * Maps a section type to its repository category request and wraps each returned category as a
 * CategoryItem.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.ContentItem.CategoryItem
import com.fenriro.sdk.garnerex.domain.LoadResult
import com.fenriro.sdk.garnerex.domain.Type
import unnamed.DataResult

internal suspend fun MusicLibraryViewModel.loadCategoryInternal(category: Type): LoadResult {
    // The when is exhaustive over Type, so adding a type requires a new branch here.
    val allTracksResult = when (category) {
        Type.FEATURED -> audioPlayer.repository.getFeaturedCategories()
        Type.POPULAR -> audioPlayer.repository.getPopularCategories()
        Type.TRENDING -> audioPlayer.repository.getTrendingCategories()
        // These types have no categories to request
        Type.GENRES -> DataResult.Success(emptyList())
        Type.LATEST -> DataResult.Success(emptyList())
    }

    return when (allTracksResult) {
        is DataResult.Success -> {
            val categories = allTracksResult.value.map { CategoryItem(it) }
            // An empty list is returned as a CategoriesNotFound failure. GENRES and LATEST always
            // yield an empty list, so those two types never succeed here.
            if (categories.isNotEmpty()) {
                LoadResult.Success(categories)
            } else {
                LoadResult.Failure(TrackLoadingException.CategoriesNotFound())
            }
        }

        is DataResult.Failure -> {
            LoadResult.Failure(allTracksResult.error)
        }
    }
}
