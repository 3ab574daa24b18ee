/*
 * Turns a genre item into a view click handler that, for any clicked view, reports a tap on the
 * genre's track category to the genres adapter's listener.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.view.View
import garnerex.musiclibrary.model.MusicLibraryItem
import app.media.sdk.garnerex.ui.library.GenresAdapter

internal class GenreClickListener(
    private val genresAdapter: GenresAdapter,
    private val genre: MusicLibraryItem.Category
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        genresAdapter.categoryListener.onCategoryTap(genre.trackCategory)
    }
}
