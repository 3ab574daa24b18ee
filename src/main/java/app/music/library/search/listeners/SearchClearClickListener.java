/*
 * Clears the search view on click by setting its text to an empty string. The clicked view is
 * ignored, so the listener can be attached to any clear button.
 */
package app.music.library.search.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.fenriro.sdk.garnerex.ui.musiclibrary.widget.MusicLibrarySearchView;

public final class SearchClearClickListener implements View.OnClickListener {
    public final MusicLibrarySearchView searchView;

    public SearchClearClickListener(MusicLibrarySearchView musicLibrarySearchView) {
        this.searchView = musicLibrarySearchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MusicLibrarySearchView musicLibrarySearchView = this.searchView;
        // Fails if the search view given at construction was null.
        Intrinsics.checkNotNullParameter(musicLibrarySearchView, "this$0");
        musicLibrarySearchView.setText("");
    }
}
