/*
 * Writes text into a search view when a menu item is clicked. The text and the view are fixed at
 * construction, so which item was clicked never changes what is written.
 */
package app.music.library.search.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import com.fenriro.sdk.garnerex.ui.musiclibrary.widget.MusicLibrarySearchView;

public final class SearchMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final CharSequence text;
    public final MusicLibrarySearchView searchView;

    public SearchMenuItemClickListener(CharSequence charSequence, MusicLibrarySearchView musicLibrarySearchView) {
        this.text = charSequence;
        this.searchView = musicLibrarySearchView;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CharSequence charSequence = this.text;
        MusicLibrarySearchView musicLibrarySearchView = this.searchView;
        Intrinsics.checkNotNullParameter(musicLibrarySearchView, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        musicLibrarySearchView.setText(charSequence.toString());
        // Returning true marks the click as handled, so the menu does not process it further.
        return true;
    }
}
