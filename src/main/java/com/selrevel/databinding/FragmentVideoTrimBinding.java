/*
 * Declares the typed view fields and the variable slots for the fragment_video_trim layout, and
 * offers static inflate and bind helpers that create the binding through ViewDataBinding. The
 * non-deprecated helpers pass null as the extra object and delegate to the deprecated overloads,
 * which name the layout resource. Subclasses implement the setters for the cover view model and
 * the handler.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.videocover.FBPlusCoverViewModel;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rizlee.rangeseekbar.RangeSeekBar;

import unnamed.VideoTrimHandler;

public abstract class FragmentVideoTrimBinding extends ViewDataBinding {

    /**
     * Each view reference is stored once by the constructor and never reassigned, so callers can
     * keep these references for the lifetime of the binding.
     */
    public final TextView buttonSave;
    public final Toolbar selrevelToolbar;
    public final Guideline guidelineTop;
    public final PlayerControlView playerControlView;
    public final TextView postCreationTitle;
    public final ProgressBar progressBar;
    public final RangeSeekBar rangeSeekBar;
    public final LinearLayout videoTrimMiniaturePreview;
    public final PlayerView videoTrimPreview;
    /**
     * Variables kept for the subclass setters. Both stay null until set, and the getters return
     * them exactly as stored.
     */
    protected FBPlusCoverViewModel mCoverViewModel;
    protected VideoTrimHandler mHandler;

    /**
     * localFieldCount is the number of observed slots the subclass needs, and it is passed
     * straight to ViewDataBinding.
     */
    public FragmentVideoTrimBinding(Object bindingComponent, View root, int localFieldCount, TextView buttonSave, Toolbar selrevelToolbar, Guideline guidelineTop, PlayerControlView playerControlView, TextView postCreationTitle, ProgressBar progressBar, RangeSeekBar rangeSeekBar, LinearLayout videoTrimMiniaturePreview, PlayerView videoTrimPreview) {
        super(bindingComponent, root, localFieldCount);
        this.buttonSave = buttonSave;
        this.selrevelToolbar = selrevelToolbar;
        this.guidelineTop = guidelineTop;
        this.playerControlView = playerControlView;
        this.postCreationTitle = postCreationTitle;
        this.progressBar = progressBar;
        this.rangeSeekBar = rangeSeekBar;
        this.videoTrimMiniaturePreview = videoTrimMiniaturePreview;
        this.videoTrimPreview = videoTrimPreview;
    }

    public static FragmentVideoTrimBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with a null extra object and passes the parent and the attach flag through
        // unchanged.
        return inflate(layoutInflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentVideoTrimBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object Handler) {
        // The cast assumes inflateInternal builds a binding for R.layout.fragment_video_trim. The
        // extra object is passed as the last argument.
        return ((FragmentVideoTrimBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_video_trim, root, attachToRoot, Handler));
    }

    public static FragmentVideoTrimBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentVideoTrimBinding inflate(LayoutInflater layoutInflater, Object Handler) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ((FragmentVideoTrimBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_video_trim, null, false, Handler));
    }

    public static FragmentVideoTrimBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentVideoTrimBinding bind(View view, Object Handler) {
        // Wraps a view that is already inflated. The extra object goes first, ahead of the view
        // and the layout id.
        return (FragmentVideoTrimBinding) ViewDataBinding.bind(Handler, view, R.layout.fragment_video_trim);
    }

    /**
     * Each implementation decides whether setting these variables schedules a rebind.
     */
    public abstract void setCoverViewModel(FBPlusCoverViewModel CoverViewModel);

    public abstract void setHandler(VideoTrimHandler Handler);

    public FBPlusCoverViewModel getCoverViewModel() {
        return this.mCoverViewModel;
    }

    public VideoTrimHandler getHandler() {
        return this.mHandler;
    }
}
