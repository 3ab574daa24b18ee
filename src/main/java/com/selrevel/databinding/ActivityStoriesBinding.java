/*
 * Provides the static bind and inflate entry points for the activity_stories layout. The binding
 * exposes no view fields, so the constructor only passes its arguments to ViewDataBinding. The
 * non-deprecated overloads touch DataBindingUtil's mapper and forward with a null component to
 * deprecated ones. Those call the base class's bind or inflateInternal with
 * R.layout.activity_stories and cast the result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivityStoriesBinding extends ViewDataBinding {

  public ActivityStoriesBinding(Object bindingComponent, View root, int localFieldCount
    ) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ActivityStoriesBinding bind(View view) {
  return bind(view, null);
  }

  /**
   * Passes parent and attachToParent through unchanged and fixes only the component to null.
   */
  public static ActivityStoriesBinding inflate(LayoutInflater inflater
      , ViewGroup parent, boolean attachToParent) {
  return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * The cast assumes the result was built for activity_stories.
   */
  @Deprecated
  public static ActivityStoriesBinding bind(View view, Object component) {
    return (ActivityStoriesBinding)bind(component, view, R.layout.activity_stories);
  }

  @Deprecated
  public static ActivityStoriesBinding inflate(LayoutInflater inflater
      , ViewGroup parent, boolean attachToParent, Object component) {
    return (ActivityStoriesBinding)inflateInternal(inflater, R.layout.activity_stories, parent
      , attachToParent, component);
  }

  /**
   * With no parent, the chain reaches inflateInternal with parent null and attachToParent false.
   */
  public static ActivityStoriesBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityStoriesBinding inflate(LayoutInflater inflater
      , Object component) {
    return (ActivityStoriesBinding)inflateInternal(inflater, R.layout.activity_stories, null
      , false, component);
  }
}
