/*
 * Holds typed handles for the hashtags_toolbar layout: the Toolbar container and its title
 * TextView. The static factories inflate the layout or bind an existing view. The plain overloads
 * supply a null component and reach the deprecated ones, which pass R.layout.hashtags_toolbar to
 * ViewDataBinding and cast the result to this class.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class HashtagsToolbarBinding extends ViewDataBinding {
  public final Toolbar hashtagToolbarCont;

  public final TextView tagTitle;

  /**
   * Receives the toolbar and its title after the subclass has located them. The local field count
   * is forwarded to ViewDataBinding as is.
   */
  public HashtagsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar hashtagToolbarCont, TextView tagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hashtagToolbarCont = hashtagToolbarCont;
    this.tagTitle = tagTitle;
  }

  /**
   * The null component is the only difference from the four-argument overload; the parent and the
   * attach choice pass straight through.
   */
  public static HashtagsToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * No parent is given, so the layout is inflated detached, with null root and false attach fixed
   * in the next overload.
   */
  public static HashtagsToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Binds a view that already exists, using a null component.
   */
  public static HashtagsToolbarBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static HashtagsToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if ViewDataBinding returns a binding of another type for this layout
    // id.
    return (HashtagsToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hashtags_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  public static HashtagsToolbarBinding inflate(LayoutInflater inflater,
      Object component) {
    return (HashtagsToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hashtags_toolbar, null, false, component);
  }

  @Deprecated
  public static HashtagsToolbarBinding bind(View view, Object component) {
    // The layout id lets ViewDataBinding pick the binding type; the cast then narrows the result.
    return (HashtagsToolbarBinding)ViewDataBinding.bind(component, view, R.layout.hashtags_toolbar);
  }
}
