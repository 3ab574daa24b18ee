/*
 * Declares the typed views and bound variables for the song-clip trimming screen, with static
 * inflate and bind entry points laid out like those of the selection screen. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_talvodor_trimming and each bind in
 * ViewDataBinding.bind with that layout, the result cast to this type. A SongclipTrimmingHandler and a
 * MusicSelectorViewModel, the same view model type the selection screen binds, are kept in
 * protected fields that only subclass setters write.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.utils.customviews.CustomAudioTrimSeekBar;
import com.google.android.exoplayer2.ui.PlayerControlView;

import unnamed.SongclipTrimmingHandler;

public abstract class FragmentTalvodorTrimmingBinding extends ViewDataBinding {

    @NonNull
    public final TextView duration;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final PlayerControlView playerControlView;

    @NonNull
    public final CustomAudioTrimSeekBar rangeSeekBar;

    @NonNull
    public final TextView talvodorTrimmSubtitle;

    @NonNull
    public final TextView talvodorTrimmTitle;

    @NonNull
    public final ImageView talvodorTrimmingBack;

    @NonNull
    public final ImageView talvodorTrimmingCover;

    @NonNull
    public final TextView talvodorTrimmingDone;

    @NonNull
    public final ProgressBar soundclipProgress;

    /**
     * Null until a subclass's setHandler runs; getHandler returns it unchanged.
     */
    protected SongclipTrimmingHandler mHandler;

    protected MusicSelectorViewModel mViewModel;

    /**
     * Takes all eleven views already cast and keeps them final, so they cannot be swapped after
     * construction; _localFieldCount goes straight to ViewDataBinding.
     */
    public FragmentTalvodorTrimmingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView duration, Guideline guidelineEnd, Guideline guidelineStart,
        PlayerControlView playerControlView, CustomAudioTrimSeekBar rangeSeekBar,
        TextView talvodorTrimmSubtitle, TextView talvodorTrimmTitle, ImageView talvodorTrimmingBack,
        ImageView talvodorTrimmingCover, TextView talvodorTrimmingDone,
        ProgressBar soundclipProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.duration = duration;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.playerControlView = playerControlView;
        this.rangeSeekBar = rangeSeekBar;
        this.talvodorTrimmSubtitle = talvodorTrimmSubtitle;
        this.talvodorTrimmTitle = talvodorTrimmTitle;
        this.talvodorTrimmingBack = talvodorTrimmingBack;
        this.talvodorTrimmingCover = talvodorTrimmingCover;
        this.talvodorTrimmingDone = talvodorTrimmingDone;
        this.soundclipProgress = soundclipProgress;
    }

    @NonNull
    public static FragmentTalvodorTrimmingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentTalvodorTrimmingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTalvodorTrimmingBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_talvodor_trimming, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTalvodorTrimmingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the two-argument overload inflates with a null root and false
        // attach.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentTalvodorTrimmingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // The returned root is not attached to any parent; the caller adds it.
        return (FragmentTalvodorTrimmingBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_talvodor_trimming, null, false, bindingComponent);
    }

    public static FragmentTalvodorTrimmingBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentTalvodorTrimmingBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentTalvodorTrimmingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_talvodor_trimming);
    }

    @Nullable
    public SongclipTrimmingHandler getHandler() {
        return mHandler;
    }

    @Nullable
    public MusicSelectorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract: the subclass decides which dirty bit and property id a new handler uses.
     */
    public abstract void setHandler(@Nullable SongclipTrimmingHandler handler);

    /**
     * Abstract: the subclass decides how a new view model marks the binding dirty.
     */
    public abstract void setViewModel(@Nullable MusicSelectorViewModel viewModel);
}
