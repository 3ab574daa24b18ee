/*
 * Gives typed access to the hashtag_item layout through two public final fields, its
 * ConstraintLayout and its TextView, which the constructor sets once. The static factories build
 * or attach the layout through ViewDataBinding. Each public factory forwards to a deprecated overload
 * with a null component. That overload passes R.layout.hashtag_item, so ViewDataBinding can create the
 * matching binding, which is then cast back to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class HashtagItemBinding extends ViewDataBinding {
  public final ConstraintLayout hashtagRecommendation;

  public final TextView hashtagRecommendationTxt;

  /**
   * Subclasses hand over views already pulled out of the inflated layout. _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  public HashtagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout hashtagRecommendation, TextView hashtagRecommendationTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hashtagRecommendation = hashtagRecommendation;
    this.hashtagRecommendationTxt = hashtagRecommendationTxt;
  }

  /**
   * Forwards with a null component. root and attachToRoot reach inflateInternal unchanged, so true
   * adds the new view to root.
   */
  public static HashtagItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * With no parent, the inflated view is returned unattached, because the second overload fixes
   * root to null and attachToRoot to false.
   */
  public static HashtagItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, again with a null
   * component.
   */
  public static HashtagItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static HashtagItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast succeeds only if ViewDataBinding returns a HashtagItemBinding for
    // R.layout.hashtag_item; any other result throws ClassCastException here.
    return (HashtagItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hashtag_item, root, attachToRoot, component);
  }

  @Deprecated
  public static HashtagItemBinding inflate(LayoutInflater inflater, Object component) {
    return (HashtagItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hashtag_item, null, false, component);
  }

  @Deprecated
  public static HashtagItemBinding bind(View view, Object component) {
    // ViewDataBinding.bind takes the component first and the view second, the reverse of this method's
    // parameter order.
    return (HashtagItemBinding)ViewDataBinding.bind(component, view, R.layout.hashtag_item);
  }
}
