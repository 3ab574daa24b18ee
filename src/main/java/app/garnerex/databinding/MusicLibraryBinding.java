/*
 * Holds the view references a music-library screen works with: the root, a ViewPager2, two
 * ConstraintLayout Groups, an overlay View, a track RecyclerView and a MusicLibrarySearchView.
 * Constructor arguments map to these fields by role, with viewPager2 stored as viewPager and
 * searchBar as searchView.
 */
package app.garnerex.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenriro.sdk.garnerex.ui.musiclibrary.widget.MusicLibrarySearchView;
import com.google.android.material.tabs.TabLayout;

public final class MusicLibraryBinding {
    public final ConstraintLayout rootView;

    public final ViewPager2 viewPager;

    /**
     * emptyGroup and listGroup are Groups, so setting the visibility of one shows or hides all of
     * its referenced views together.
     */
    public final Group emptyGroup;

    public final View overlayView;

    public final Group listGroup;

    public final RecyclerView trackList;

    public final MusicLibrarySearchView searchView;

    public MusicLibraryBinding(ConstraintLayout rootView, ProgressBar progressBar, TabLayout tabLayout, ViewPager2 viewPager2, Group emptyGroup, AppCompatTextView textView, View overlayView, Group listGroup, AppCompatImageView searchIconView, RecyclerView trackList, MusicLibrarySearchView searchBar) {
        this.rootView = rootView;
        this.viewPager = viewPager2;
        this.emptyGroup = emptyGroup;
        this.overlayView = overlayView;
        this.listGroup = listGroup;
        this.trackList = trackList;
        this.searchView = searchBar;
    }
}
