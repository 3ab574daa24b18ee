/*
 * Gives typed access to the views of the fragment_misabex_audio_extractor_trimmer layout and to two
 * layout variables, a TrimmerHandler and a TrimmerViewModel. The views include a PlayerView inside
 * a CardView, a CustomAudioTrimSeekBar, and the back and done controls. The static inflate and
 * bind methods let ViewDataBinding build the concrete subclass from the layout id. That subclass
 * passes the views it finds to this constructor and implements the two setters, which fill the
 * protected mHandler and mViewModel that the getters return. The views are fixed at construction,
 * while either variable may be replaced or set to null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomAudioTrimSeekBar;
import com.google.android.exoplayer2.ui.PlayerView;

import unnamed.TrimmerHandler;
import unnamed.TrimmerViewModel;

public abstract class FragmentMisabexAudioExtractorTrimmerBinding extends ViewDataBinding {

  @NonNull
  public final TextView duration;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEndHalve;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartHalf;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final CardView playerViewContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CustomAudioTrimSeekBar rangeSeekBar;

  @NonNull
  public final ImageView talvodorTrimmingBack;

  @NonNull
  public final TextView talvodorTrimmingDone;

  @NonNull
  public final ConstraintLayout soundclipProgress;

  @NonNull
  public final TextView tvLoadingMessage;

  /**
   * Set by the subclass's setHandler. The subclass reads it only when a click arrives, so while it
   * is null, clicks on back and done do nothing.
   */
  protected TrimmerHandler mHandler;

  /**
   * Set by setViewModel. Its isLoadingVisible and secondsToTrim LiveData drive the visibility of
   * most views and the duration text in the subclass's executeBindings.
   */
  protected TrimmerViewModel mViewModel;

  /**
   * The fifteen views arrive in field order and are stored without checks. _localFieldCount is the
   * number of observable slots the subclass uses: 2 in the subclass shown, one for each of its
   * LiveData values.
   */
  public FragmentMisabexAudioExtractorTrimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView duration, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineEndHalve, Guideline guidelineStart, Guideline guidelineStartHalf,
      Guideline guidelineTop, PlayerView playerView, CardView playerViewContainer,
      ProgressBar progress, CustomAudioTrimSeekBar rangeSeekBar, ImageView talvodorTrimmingBack,
      TextView talvodorTrimmingDone, ConstraintLayout soundclipProgress,
      TextView tvLoadingMessage) {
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

  /**
   * The subclass stores Handler in mHandler, sets a dirty bit and requests a rebind; getHandler
   * then returns the new value.
   */
  public abstract void setHandler(@Nullable TrimmerHandler Handler);

  @Nullable
  public TrimmerHandler getHandler() {
    return mHandler;
  }

  /**
   * The subclass stores the view model in mViewModel and marks it dirty, so the next
   * executeBindings rereads both LiveData values from it.
   */
  public abstract void setViewModel(@Nullable TrimmerViewModel viewModel);

  @Nullable
  public TrimmerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMisabexAudioExtractorTrimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null backendImplBindings to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMisabexAudioExtractorTrimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object backendImplBindings) {
    // The cast relies on ViewDataBinding.inflateInternal building the class registered for the trimmer
    // layout id.
    return (FragmentMisabexAudioExtractorTrimmerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_misabex_audio_extractor_trimmer, root, attachToRoot, backendImplBindings);
  }

  @NonNull
  public static FragmentMisabexAudioExtractorTrimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMisabexAudioExtractorTrimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object backendImplBindings) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return (FragmentMisabexAudioExtractorTrimmerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_misabex_audio_extractor_trimmer, null, false, backendImplBindings);
  }

  @NonNull
  public static FragmentMisabexAudioExtractorTrimmerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMisabexAudioExtractorTrimmerBinding bind(@NonNull View view,
      @Nullable Object backendImplBindings) {
    // Binds a view that is already inflated from the trimmer layout; the layout id selects which
    // binding class to build.
    return (FragmentMisabexAudioExtractorTrimmerBinding) ViewDataBinding.bind(backendImplBindings, view, R.layout.fragment_misabex_audio_extractor_trimmer);
  }
}
