/*
 * Sets the bottom padding of the fragment's root view whenever window insets are applied, lifting
 * content by the gap between imeBottom and navigationBarBottom. The same insets object is
 * returned, so it is passed on rather than consumed.
 */
package app.music.library.observers;

import android.view.View;

import app.garnerex.databinding.MusicLibraryBinding;

import com.fenriro.sdk.garnerex.ui.musiclibrary.MusicLibraryMainFragment;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class MainWindowInsetsListener implements OnApplyWindowInsetsListener {
    public final MusicLibraryMainFragment fragment;

    public MainWindowInsetsListener(MusicLibraryMainFragment musicLibraryMainFragment) {
        this.fragment = musicLibraryMainFragment;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        MusicLibraryMainFragment musicLibraryMainFragment = this.fragment;
        Intrinsics.checkNotNullParameter(musicLibraryMainFragment, "this$0");
        boolean o = insets.a_4.o(8);
        int imeBottom = insets.c(8).d_3;
        int navigationBarBottom = insets.c(2).d_3;
        // When o is true the padding is imeBottom minus navigationBarBottom, e.g. 900 - 120 = 780
        // px; when it is false the padding goes back to zero.
        if (o) {
            MusicLibraryBinding musicLibraryBinding = musicLibraryMainFragment.binding;
            // Fails if the fragment's binding is null, so the listener relies on the binding being
            // set whenever insets arrive.
            Intrinsics.checkNotNull(musicLibraryBinding);
            musicLibraryBinding.root.setPadding(0, 0, 0, imeBottom - navigationBarBottom);
        } else {
            MusicLibraryBinding musicLibraryBinding = musicLibraryMainFragment.binding;
            Intrinsics.checkNotNull(musicLibraryBinding);
            musicLibraryBinding.root.setPadding(0, 0, 0, 0);
        }
        return insets;
    }
}
