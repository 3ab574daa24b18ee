/*
 * Declares the typed view fields and the two variables of the video trimmer layout, and leaves the
 * setters to a concrete subclass. The static inflate and bind methods all funnel into
 * inflateInternal or the inherited bind with the fragment_stories_video_trimmer layout id, then
 * cast the result to this type. The overloads without a binding component pass null along. The
 * view fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomAudioTrimSeekBar;
import com.google.android.exoplayer2.ui.PlayerView;

import unnamed.StoriesVideoTrimmerHandler;
import unnamed.StoriesVideoTrimmerViewModel;

public abstract class FragmentStoriesVideoTrimmerBinding extends ViewDataBinding {
    public final TextView duration;
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineEndHalve;
    public final Guideline guidelineStart;
    public final Guideline guidelineStartHalf;
    public final Guideline guidelineTop;
    /**
     * PlayerView is the ExoPlayer UI view, and the seek bar below is the app's own
     * CustomAudioTrimSeekBar type rather than a platform widget.
     */
    public final PlayerView playerView;
    public final CardView playerViewContainer;
    public final ProgressBar progress;
    public final CustomAudioTrimSeekBar rangeSeekBar;
    public final ImageView talvodorTrimmingBack;
    public final TextView talvodorTrimmingDone;
    public final ConstraintLayout soundclipProgress;
    public final TextView tvLoadingMessage;
    /**
     * Null until setHandler runs. The subclass reads it afresh on every click, not during a
     * rebind.
     */
    protected StoriesVideoTrimmerHandler mHandler;
    /**
     * Null until setViewModel runs. During executeBindings the subclass pulls the loading flag and
     * the trim text from it.
     */
    protected StoriesVideoTrimmerViewModel mViewModel;

    public FragmentStoriesVideoTrimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView duration, Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineEndHalve,
        Guideline guidelineStart, Guideline guidelineStartHalf, Guideline guidelineTop, PlayerView playerView,
        CardView playerViewContainer, ProgressBar progress, CustomAudioTrimSeekBar rangeSeekBar,
        ImageView talvodorTrimmingBack, TextView talvodorTrimmingDone, ConstraintLayout soundclipProgress,
        TextView tvLoadingMessage) {
        // _localFieldCount is the number of observable slots the subclass may register, and the
        // trimmer subclass passes 2. Each view argument is then stored unchanged in its final
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.duration = duration;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineEndHalve = guidelineEndHalve;
        this.guidelineStart = guidelineStart;
        this.guidelineStartHalf = guidelineStartHalf;
        this.guidelineTop = guidelineTop;
        this.playerView = playerView;
        this.playerViewContainer = playerViewContainer;
        this.progress = progress;
        this.rangeSeekBar = rangeSeekBar;
        this.talvodorTrimmingBack = talvodorTrimmingBack;
        this.talvodorTrimmingDone = talvodorTrimmingDone;
        this.soundclipProgress = soundclipProgress;
        this.tvLoadingMessage = tvLoadingMessage;
    }

    public static FragmentStoriesVideoTrimmerBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Behaves like the four-argument form with a null binding component. The root and the
        // attachToRoot flag are forwarded unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentStoriesVideoTrimmerBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return ((FragmentStoriesVideoTrimmerBinding)inflateInternal(inflater, R.layout.fragment_stories_video_trimmer, root, attachToRoot, bindingComponent));
    }

    public static FragmentStoriesVideoTrimmerBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, which the two-argument form turns into attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentStoriesVideoTrimmerBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // No parent is given and attachToRoot is false, so the returned binding's root is not
        // attached anywhere. A result of another binding type fails at the cast with
        // ClassCastException.
        return ((FragmentStoriesVideoTrimmerBinding)inflateInternal(inflater, R.layout.fragment_stories_video_trimmer, null, false, bindingComponent));
    }

    public static FragmentStoriesVideoTrimmerBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentStoriesVideoTrimmerBinding bind(View view, Object bindingComponent) {
        // Casts whatever the inherited bind returns, so view is expected to be the root of an
        // inflated trimmer layout.
        return ((FragmentStoriesVideoTrimmerBinding)bind(bindingComponent, view, R.layout.fragment_stories_video_trimmer));
    }

    public StoriesVideoTrimmerHandler getHandler() {
        return mHandler;
    }

    public StoriesVideoTrimmerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The concrete binding stores the handler, sets dirty bit 0x4 and requests a rebind.
     */
    public abstract void setHandler(StoriesVideoTrimmerHandler handler);

    /**
     * The concrete binding stores the model, sets dirty bit 0x8 and requests a rebind, which then
     * reloads both observed values.
     */
    public abstract void setViewModel(StoriesVideoTrimmerViewModel viewModel);
}
