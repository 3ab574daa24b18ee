/*
 * Click handler for a collection row that ignores the clicked view and passes the category's
 * trackCategory to the observer's onCategoryClick callback.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.view.View
import garnerex.musiclibrary.model.MusicLibraryItem
import app.media.sdk.audio.state.library.MusicLibraryObserver

internal class CollectionClickAction(
    private val observer: MusicLibraryObserver,
    private val category: MusicLibraryItem.Category2
) : (View) -> Unit {

    override fun invoke(v: View) {
        observer.callbacks.onCategoryClick(category.trackCategory)
    }
}
