/*
 * Callbacks for a tapped or played music library category; both adapters call onCategoryClick.
 */
package app.music.library.observers

import com.fenriro.sdk.garnerex.domain.MusicLibraryCategory

interface TrackSelectionListener {
    fun onCategoryClick(category: MusicLibraryCategory)

    fun onCategoryPlay(category: MusicLibraryCategory)
}
