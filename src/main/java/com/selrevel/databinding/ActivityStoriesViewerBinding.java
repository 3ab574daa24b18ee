/*
 * Declares the view holder for the activity_stories_viewer layout, which keeps its ViewPager2 in a
 * final field. Static factories build the holder from an existing view or by inflating the layout.
 * The short overloads fill in a null component and hand off to the long ones, which call ViewDataBinding's
 * bind or inflateInternal with the layout id and cast the result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;

public abstract class ActivityStoriesViewerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 storiesViewPager;

  /**
   * The local field count goes straight to ViewDataBinding; the view pager is stored once and never replaced.
   */
  public ActivityStoriesViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 storiesViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storiesViewPager = storiesViewPager;
  }

  @NonNull
  public static ActivityStoriesViewerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static ActivityStoriesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityStoriesViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if ViewDataBinding's bind returns a binding of another type.
    return (ActivityStoriesViewerBinding)bind(component, view, R.layout.activity_stories_viewer);
  }

  @Deprecated
  @NonNull
  public static ActivityStoriesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStoriesViewerBinding)inflateInternal(inflater, R.layout.activity_stories_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoriesViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityStoriesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityStoriesViewerBinding)inflateInternal(inflater, R.layout.activity_stories_viewer, null, false, component);
  }
}
