/*
 * Gives typed access to the views of the fragment_misabex_audio_extractor layout and to one
 * AudioExtractorViewModel variable. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the concrete subclass; these methods then cast the result back to this
 * type. The subclass finds the views and passes them to this constructor, which stores each one
 * once, so the fields never change for the life of the binding. Subclasses decide what
 * setViewModel does, and getViewModel only returns the protected mViewModel that they assign.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.refactor.misabex.audioextractor.AudioExtractorViewModel;

public abstract class FragmentMisabexAudioExtractorBinding extends ViewDataBinding {

  @NonNull
  public final View constraintLayout2;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout soundclipProgress;

  @NonNull
  public final Spinner subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNext;

  /**
   * Written only by the subclass's setViewModel and returned by getViewModel; it is null until a
   * view model is set.
   */
  protected AudioExtractorViewModel mViewModel;

  /**
   * The subclass calls this after finding every view. The arguments come in field order and are
   * stored without checks, so passing them in the wrong order would put views in the wrong fields.
   */
  public FragmentMisabexAudioExtractorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View constraintLayout2, TextView description, RecyclerView gallery,
      Guideline guidelineEnd, Guideline guidelineStart, ProgressBar progress,
      ConstraintLayout soundclipProgress, Spinner subTitle, TextView title, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.description = description;
    this.gallery = gallery;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.progress = progress;
    this.soundclipProgress = soundclipProgress;
    this.subTitle = subTitle;
    this.title = title;
    this.tvNext = tvNext;
  }

  public abstract void setViewModel(@Nullable AudioExtractorViewModel viewModel);

  @Nullable
  public AudioExtractorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMisabexAudioExtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null backendImplBindings to the four-argument overload, which does the work.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMisabexAudioExtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object backendImplBindings) {
    // The cast relies on ViewDataBinding.inflateInternal building the binding class registered for
    // this layout id; any other result would throw a ClassCastException here.
    return (FragmentMisabexAudioExtractorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_misabex_audio_extractor, root, attachToRoot, backendImplBindings);
  }

  @NonNull
  public static FragmentMisabexAudioExtractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMisabexAudioExtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object backendImplBindings) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return (FragmentMisabexAudioExtractorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_misabex_audio_extractor, null, false, backendImplBindings);
  }

  @NonNull
  public static FragmentMisabexAudioExtractorBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMisabexAudioExtractorBinding bind(@NonNull View view,
      @Nullable Object backendImplBindings) {
    // Binds a view that is already inflated. The layout id tells ViewDataBinding which binding class
    // to build, and the cast relies on the view coming from this layout.
    return (FragmentMisabexAudioExtractorBinding) ViewDataBinding.bind(backendImplBindings, view, R.layout.fragment_misabex_audio_extractor);
  }
}
