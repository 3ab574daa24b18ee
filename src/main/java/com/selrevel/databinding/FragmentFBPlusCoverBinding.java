/*
 * Base type for fragment_f_b_plus_cover, the video-cover picking screen. It holds the cover views
 * (preview, miniature strip, seek bar, labels, guideline) and two bindable variables, a cover view
 * model and a CoverHandler. Getters read the protected fields directly. Setters are abstract, so a
 * concrete subclass decides how assigning a variable marks bindings dirty. Static inflate and bind
 * overloads mirror the other bindings and always use this layout id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.videocover.FBPlusCoverViewModel;

import unnamed.CoverHandler;

public abstract class FragmentFBPlusCoverBinding extends ViewDataBinding {

    @NonNull
    public final TextView fbPlusCoverAddText;
    @NonNull
    public final TextView fbPlusCoverMesssage;
    @NonNull
    public final LinearLayout fbPlusCoverMiniaturePreview;
    @NonNull
    public final ImageView fbPlusCoverPlus;
    @NonNull
    public final ImageView fbPlusCoverPreview;
    @NonNull
    public final SeekBar fbPlusCoverMiniature;
    @NonNull
    public final Guideline guidelineTop;

    /**
     * Written only through the subclass's setCoverViewModel. It is null until one is set.
     */
    @Nullable
    protected com.selrevel.ui.fanbasepluscreation.videocover.FBPlusCoverViewModel mCoverViewModel;
    /**
     * Written only through setHandler. Null until assigned.
     */
    @Nullable
    protected CoverHandler mHandler;


    /**
     * Parameters are in a different order from the field declarations. The subclass must pass
     * views in this sequence, especially the TextViews and ImageViews, which share a type.
     */
    public FragmentFBPlusCoverBinding(@NonNull Object bindingComponent, @NonNull View root,
                                         int localFieldCount, @NonNull TextView fbPlusCoverAddText,
                                         @NonNull TextView fbPlusCoverMesssage, @NonNull SeekBar fbPlusCoverMiniature,
                                         @NonNull LinearLayout fbPlusCoverMiniaturePreview, @NonNull ImageView fbPlusCoverPlus,
                                         @NonNull ImageView fbPlusCoverPreview, @NonNull Guideline guidelineTop) {
        super(bindingComponent, root, localFieldCount);
        this.fbPlusCoverAddText = fbPlusCoverAddText;
        this.fbPlusCoverMesssage = fbPlusCoverMesssage;
        this.fbPlusCoverMiniature = fbPlusCoverMiniature;
        this.fbPlusCoverMiniaturePreview = fbPlusCoverMiniaturePreview;
        this.fbPlusCoverPlus = fbPlusCoverPlus;
        this.fbPlusCoverPreview = fbPlusCoverPreview;
        this.guidelineTop = guidelineTop;
    }

    @NonNull
    public static FragmentFBPlusCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentFBPlusCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentFBPlusCoverBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Nullable
    public FBPlusCoverViewModel getCoverViewModel() {
        // Returns the last stored value without a rebind, so it may hold a value whose views have
        // not been updated yet.
        return mCoverViewModel;
    }
    /**
     * The subclass stores the value in mCoverViewModel and is responsible for requesting a rebind.
     */
    public abstract void setCoverViewModel(@Nullable FBPlusCoverViewModel CoverViewModel);

    @Nullable
    public CoverHandler getHandler() {
        return mHandler;
    }

    /**
     * The subclass stores the value in mHandler. The getter returns whatever was last set, or
     * null.
     */
    public abstract void setHandler(@Nullable CoverHandler Handler);

    @Deprecated
    @NonNull
    public static FragmentFBPlusCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Always inflates fragment_f_b_plus_cover and passes the parent, attach flag and component
        // through unchanged.
        return ViewDataBinding.<FragmentFBPlusCoverBinding>inflateInternal(inflater, R.layout.fragment_f_b_plus_cover, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentFBPlusCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentFBPlusCoverBinding>inflateInternal(inflater, R.layout.fragment_f_b_plus_cover, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentFBPlusCoverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentFBPlusCoverBinding)bind(bindingComponent, view, R.layout.fragment_f_b_plus_cover);
    }
}
