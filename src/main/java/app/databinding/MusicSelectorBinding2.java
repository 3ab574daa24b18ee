/*
 * Abstract data binding base for a selector layout built around a
 * CustomViewPlaylistHomeSectionVertical, a Group, a divider View, a ConstraintLayout and a
 * TextView. The constructor stores five views in public final fields, and a MusicSelectorViewModel
 * is bound by the subclass through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.utils.customviews.CustomViewPlaylistHomeSectionVertical;

public abstract class MusicSelectorBinding2 extends ViewDataBinding {
    public final Group selectorGroup;
    public final CustomViewPlaylistHomeSectionVertical playlistSection;
    public final View dividerView;
    public final ConstraintLayout listContainer;
    public final TextView emptyText;
    // variables
    public MusicSelectorViewModel viewModel;

    public MusicSelectorBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Group musicUIGroupLayout
        , CustomViewPlaylistHomeSectionVertical vpPlaylistSectionSoundBites
        , ProgressBar pbDiscoverHome
        , View viewMusicSelectorSectionDivider
        , ConstraintLayout cvSearchSoundBiteInput
        , TextView discoverExploreTextTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from the views passed in: selectorGroup takes musicUIGroupLayout,
        // playlistSection takes vpPlaylistSectionSoundBites, dividerView takes
        // viewMusicSelectorSectionDivider, listContainer takes cvSearchSoundBiteInput and
        // emptyText takes discoverExploreTextTitle.
        this.selectorGroup = (Group) musicUIGroupLayout;
        this.playlistSection = (CustomViewPlaylistHomeSectionVertical) vpPlaylistSectionSoundBites;
        this.dividerView = (View) viewMusicSelectorSectionDivider;
        this.listContainer = (ConstraintLayout) cvSearchSoundBiteInput;
        this.emptyText = (TextView) discoverExploreTextTitle;
    }
    public abstract void setViewModel(MusicSelectorViewModel viewModel);
}
