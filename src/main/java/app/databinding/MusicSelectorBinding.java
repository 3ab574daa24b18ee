/*
 * Binds a bottom-sheet music selector. Its views are a banner pager with an indicator, a playlist
 * section, a search field with a clear icon, result and playlist lists, and empty, count and
 * footer text. The constructor renames almost every argument: exoplayerActionsLayout becomes
 * playlistList, rvFrom becomes rootLayout and tvNext becomes countText. Two public model fields
 * start null, and two abstract setters leave their binding to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.misabex.adapters.SoundclipActions;

import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.utils.customviews.CustomViewPlaylistHomeSectionVertical;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class MusicSelectorBinding extends ViewDataBinding {
    /**
     * Filled from bottom_sheet_header; the TextView named tvTitle is a separate argument with no
     * field.
     */
    @NonNull
    public final TextView titleText;
    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references
     * together.
     */
    @NonNull
    public final Group sectionGroup;
    @NonNull
    public final RecyclerView playlistList;
    @NonNull
    public final CustomViewPlaylistHomeSectionVertical playlistSection;
    @NonNull
    public final IndicatorView pageIndicator;
    @NonNull
    public final BannerViewPager bannerPager;
    /**
     * Comes from rvFrom, not from the outer bottom_sheet LinearLayoutCompat, which has no field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AutoCompleteTextView searchInput;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView footerText;

    public MusicSelectorViewModel musicSelectorViewModel;

    public SoundclipActions trackListModel;

    /**
     * The ProgressBar loadingIndicator, both Guidelines, bottom_sheet and tvTitle are accepted but
     * not exposed, so code that needs them finds them through the root view.
     */
    public MusicSelectorBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull LinearLayoutCompat bottom_sheet, @NonNull TextView bottom_sheet_header,
            @NonNull Group exoplayerGrp, @NonNull RecyclerView exoplayerActionsLayout,
            @NonNull CustomViewPlaylistHomeSectionVertical sectionCvPlaylist,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
            @NonNull IndicatorView indicatorView, @NonNull BannerViewPager bannerPreview,
            @NonNull ConstraintLayout rvFrom, @NonNull ProgressBar loadingIndicator,
            @NonNull AutoCompleteTextView rvSearch, @NonNull View dvSearch, @NonNull ImageView ivClear,
            @NonNull ConstraintLayout emptyLayout, @NonNull RecyclerView rvResults,
            @NonNull TextView tvTitle, @NonNull TextView tvEmpty, @NonNull TextView tvNext,
            @NonNull TextView tvFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = bottom_sheet_header;
        this.sectionGroup = exoplayerGrp;
        this.playlistList = exoplayerActionsLayout;
        this.playlistSection = sectionCvPlaylist;
        this.pageIndicator = indicatorView;
        this.bannerPager = bannerPreview;
        this.rootLayout = rvFrom;
        this.searchInput = rvSearch;
        this.dividerView = dvSearch;
        this.clearIcon = ivClear;
        this.emptyLayout = emptyLayout;
        this.resultList = rvResults;
        this.emptyText = tvEmpty;
        this.countText = tvNext;
        this.footerText = tvFooter;
    }

    /**
     * Both setters accept null; the matching public fields musicSelectorViewModel and
     * trackListModel are not written anywhere in this class.
     */
    public abstract void setMusicSelectorViewModel(@Nullable MusicSelectorViewModel viewModel);

    public abstract void setTrackListModel(@Nullable SoundclipActions model);

}
