/*
 * Abstract base for the filtered-videos screen binding: it holds the message text, the gallery
 * list and the empty-state group views, plus the view model slot that the generated subclass fills
 * and watches. The static inflate and bind methods all end in ViewDataBinding with the
 * fragment_f_b_plus_filter layout, so callers get a subclass instance typed as this class.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import unnamed.AiFilteredVideosViewModel;

public abstract class FragmentFBPlusFilterBinding extends ViewDataBinding {
  public final TextView fbPlusVideoMessage;
  public final RecyclerView gallery;
  public final ImageView ivVideoEmptyStateImage;
  public final TextView tvVideoEmptyStateMessage;
  public final TextView tvVideoEmptyStateTitle;
  public final ConstraintLayout videoEmptyState;

  /**
   * Set by the subclass's setViewModel; getViewModel returns whatever was last assigned there, or
   * null before that.
   */
  protected AiFilteredVideosViewModel mViewModel;

  /**
   * Stores the view references the subclass hands over after casting them out of the bindings
   * array; _localFieldCount goes straight to ViewDataBinding.
   */
  public FragmentFBPlusFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fbPlusVideoMessage, RecyclerView gallery, ImageView ivVideoEmptyStateImage,
      TextView tvVideoEmptyStateMessage, TextView tvVideoEmptyStateTitle,
      ConstraintLayout videoEmptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbPlusVideoMessage = fbPlusVideoMessage;
    this.gallery = gallery;
    this.ivVideoEmptyStateImage = ivVideoEmptyStateImage;
    this.tvVideoEmptyStateMessage = tvVideoEmptyStateMessage;
    this.tvVideoEmptyStateTitle = tvVideoEmptyStateTitle;
    this.videoEmptyState = videoEmptyState;
  }

  public abstract void setViewModel(AiFilteredVideosViewModel ViewModel);

  public AiFilteredVideosViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes a null component to the four-argument overload, so inflation and attachment follow root
   * and attachToRoot.
   */
  public static FragmentFBPlusFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and no attaching, through the two-argument overload.
   */
  public static FragmentFBPlusFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentFBPlusFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Casts the ViewDataBinding result to this type, keeping the typed fields and setViewModel
    // available to the caller.
    return (FragmentFBPlusFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_f_b_plus_filter, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentFBPlusFilterBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentFBPlusFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_f_b_plus_filter, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using a null component.
   */
  public static FragmentFBPlusFilterBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFBPlusFilterBinding bind(View view, Object component) {
    return (FragmentFBPlusFilterBinding)bind(component, view, R.layout.fragment_f_b_plus_filter);
  }
}
