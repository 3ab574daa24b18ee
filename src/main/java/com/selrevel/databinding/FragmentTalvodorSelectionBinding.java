/*
 * Declares the typed view handles and bound variables for the song-clip selection screen, plus the
 * static ways to obtain an instance. inflate builds R.layout.fragment_talvodor_selection through
 * ViewDataBinding.inflateInternal and bind wraps an existing view through ViewDataBinding.bind, each
 * result cast to this type; a concrete subclass fills the final fields by calling the constructor.
 * The two bound variables, a SongclipSelectionHandler and a MusicSelectorViewModel, sit in
 * protected fields that only the subclass's setters write, while the getters read them back.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.selrevel.R;
import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.utils.customviews.CustomViewPlaylistHomeSectionVertical;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import unnamed.SongclipSelectionHandler;

public abstract class FragmentTalvodorSelectionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat LinearLayoutPlaylistContentContainer;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final RecyclerView customViewPlayListHorizontalDynamicFragment;

    @NonNull
    public final CustomViewPlaylistHomeSectionVertical customViewPlaylistVertical;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final BannerViewPager playListBanner;

    @NonNull
    public final ConstraintLayout playListBannerContainer;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AutoCompleteTextView search;

    /**
     * Nullable unlike the other views: the subclass passes null when the skeleton slot is empty,
     * and otherwise a binding made by FragmentSonglicpSelectionContentShimmerBinding.bind on that
     * view.
     */
    @Nullable
    public final FragmentSonglicpSelectionContentShimmerBinding skeleton;

    @NonNull
    public final ImageView talvodorSearchClose;

    @NonNull
    public final ConstraintLayout soundclipProgress;

    @NonNull
    public final RecyclerView soundclipRecycler;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvImportAudio;

    @NonNull
    public final TextView tvImportAudioArrow;

    @NonNull
    public final TextView tvImportAudioTurOff;

    /**
     * Read by the subclass when a click arrives; while it is null, clicks do nothing.
     */
    protected SongclipSelectionHandler mHandler;

    /**
     * Source of the loading flag that the subclass observes to show or hide the progress
     * container.
     */
    protected MusicSelectorViewModel mViewModel;

    /**
     * _localFieldCount is how many observed fields the subclass tracks; the selection subclass
     * passes 1. Every view arrives already cast and is stored once as a final field.
     */
    public FragmentTalvodorSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat LinearLayoutPlaylistContentContainer
        , TextView cancel
        , Group contentGroup
        , RecyclerView customViewPlayListHorizontalDynamicFragment
        , CustomViewPlaylistHomeSectionVertical customViewPlaylistVertical
        , Guideline guidelineEnd
        , Guideline guidelineStart
        , IndicatorView indicatorView
        , BannerViewPager playListBanner
        , ConstraintLayout playListBannerContainer
        , ProgressBar progress
        , AutoCompleteTextView search
        , FragmentSonglicpSelectionContentShimmerBinding skeleton
        , ImageView talvodorSearchClose
        , ConstraintLayout soundclipProgress
        , RecyclerView soundclipRecycler
        , TextView title
        , TextView tvImportAudio
        , TextView tvImportAudioArrow
        , TextView tvImportAudioTurOff
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LinearLayoutPlaylistContentContainer = LinearLayoutPlaylistContentContainer;
        this.cancel = cancel;
        this.contentGroup = contentGroup;
        this.customViewPlayListHorizontalDynamicFragment = customViewPlayListHorizontalDynamicFragment;
        this.customViewPlaylistVertical = customViewPlaylistVertical;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.indicatorView = indicatorView;
        this.playListBanner = playListBanner;
        this.playListBannerContainer = playListBannerContainer;
        this.progress = progress;
        this.search = search;
        this.skeleton = skeleton;
        this.talvodorSearchClose = talvodorSearchClose;
        this.soundclipProgress = soundclipProgress;
        this.soundclipRecycler = soundclipRecycler;
        this.title = title;
        this.tvImportAudio = tvImportAudio;
        this.tvImportAudioArrow = tvImportAudioArrow;
        this.tvImportAudioTurOff = tvImportAudioTurOff;
    }

    @NonNull
    public static FragmentTalvodorSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component, so the deprecated four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentTalvodorSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here, always with R.layout.fragment_talvodor_selection as
        // the layout and the component passed through as given.
        return (FragmentTalvodorSelectionBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_talvodor_selection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTalvodorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Reads the mapper for the same reason as the three-argument overload, then inflates with
        // no parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentTalvodorSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A fixed null parent and false attach mean the returned root is not attached anywhere;
        // the caller adds it to a hierarchy.
        return (FragmentTalvodorSelectionBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_talvodor_selection, null, false, bindingComponent);
    }

    public static FragmentTalvodorSelectionBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentTalvodorSelectionBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an already inflated view against R.layout.fragment_talvodor_selection and casts
        // the result to this type.
        return (FragmentTalvodorSelectionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_talvodor_selection);
    }

    @Nullable
    public SongclipSelectionHandler getHandler() {
        // Null until setHandler has been called.
        return mHandler;
    }

    @Nullable
    public MusicSelectorViewModel getViewModel() {
        // Null until setViewModel has been called.
        return mViewModel;
    }

    /**
     * The selection subclass stores the handler, marks dirty bit 0x2, notifies property id 6 and
     * requests a rebind.
     */
    public abstract void setHandler(@Nullable SongclipSelectionHandler handler);

    /**
     * The selection subclass marks bit 0x4, notifies property id 17 and rebinds, which makes it
     * re-read the loading flag.
     */
    public abstract void setViewModel(@Nullable MusicSelectorViewModel viewModel);
}
