/*
 * Declares the view references of suggestion_layout: a results RecyclerView, a progress bar with a
 * loading text and the Group around them, recommended and following texts, and the hashtagResults
 * root. Construction is left to subclasses; the static factories pass R.layout.suggestion_layout
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. The overloads without a
 * component read DataBindingUtil's mapper and forward a null component to the deprecated
 * overloads.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class SuggestionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView following;

  @NonNull
  public final ConstraintLayout hashtagResults;

  @NonNull
  public final TextView loading;

  /**
   * A ConstraintLayout Group, which applies visibility changes to all the views it references at
   * once.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView recommended;

  @NonNull
  public final RecyclerView resultsRv;

  /**
   * Each field is stored exactly as passed; the subclass gives slot 0, the root, as
   * hashtagResults.
   */
  public SuggestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView following, ConstraintLayout hashtagResults, TextView loading, Group loadingGroup,
      ProgressBar progress, TextView recommended, RecyclerView resultsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.following = following;
    this.hashtagResults = hashtagResults;
    this.loading = loading;
    this.loadingGroup = loadingGroup;
    this.progress = progress;
    this.recommended = recommended;
    this.resultsRv = resultsRv;
  }

  @NonNull
  public static SuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static SuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever inflateInternal builds for this layout id, cast to this type; root and
    // attachToRoot are passed through.
    return (SuggestionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.suggestion_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static SuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated tree has no parent.
    return (SuggestionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.suggestion_layout, null, false, component);
  }

  public static SuggestionLayoutBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SuggestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // component may be null, which is what the one-argument bind passes; the view goes to
    // ViewDataBinding.bind with this layout id.
    return (SuggestionLayoutBinding)bind(component, view, R.layout.suggestion_layout);
  }
}
