/*
 * Reacts to focus changes on the search field by revealing the library's search area and, on focus
 * gain, notifying the fragment's view model. It acts on exactly the binding and fragment it was
 * built with, so both must still be current whenever focus changes.
 */
package app.music.library.observers;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.garnerex.databinding.MusicLibraryBinding;

import com.fenriro.sdk.garnerex.ui.musiclibrary.MusicLibraryMainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainSearchFocusListener implements View.OnFocusChangeListener {
    public final MusicLibraryBinding binding;
    public final MusicLibraryMainFragment fragment;

    public MainSearchFocusListener(MusicLibraryBinding musicLibraryBinding, MusicLibraryMainFragment musicLibraryMainFragment) {
        this.binding = musicLibraryBinding;
        this.fragment = musicLibraryMainFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        MusicLibraryBinding musicLibraryBinding = this.binding;
        MusicLibraryMainFragment musicLibraryMainFragment = this.fragment;
        Intrinsics.checkNotNullParameter(musicLibraryBinding, "$this_with");
        Intrinsics.checkNotNullParameter(musicLibraryMainFragment, "this$0");
        Group group = musicLibraryBinding.searchLayout;
        Intrinsics.checkNotNullExpressionValue(group, "searchLayout");
        // The layout and cancel button are shown on both focus gain and focus loss, so losing
        // focus never hides them here.
        group.setVisibility(0);
        musicLibraryBinding.searchView.setCancelButtonVisibility(true);
        // Only a gain reaches the view model, and it hears onSearchOpened before onSearchFocused.
        if (hasFocus) {
            musicLibraryMainFragment.getViewModel().onSearchOpened();
            musicLibraryMainFragment.getViewModel().onSearchFocused();
        }
    }
}
