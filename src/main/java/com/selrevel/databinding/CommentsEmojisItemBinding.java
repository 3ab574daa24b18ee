/*
 * Declares the typed handle for the comments_emojis_item layout, exposing its container
 * ConstraintLayout and emoji TextView as final fields. Every public entry point ends in
 * ViewDataBinding. The non-deprecated inflate and bind overloads first read DataBindingUtil's mapper.
 * They then call a deprecated overload with a null component. That overload passes
 * R.layout.comments_emojis_item to ViewDataBinding.inflateInternal or to the inherited three-argument
 * bind, and casts the result back to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class CommentsEmojisItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView tvEmoji;

  public CommentsEmojisItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView tvEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvEmoji = tvEmoji;
  }

  /**
   * Resolves to the two-argument Object overload, so the view is inflated with no parent, is not
   * attached, and gets a null component.
   */
  public static CommentsEmojisItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static CommentsEmojisItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static CommentsEmojisItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // The cast requires the object returned for this layout id to be a CommentsEmojisItemBinding;
    // any other type fails here with ClassCastException.
    return (CommentsEmojisItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comments_emojis_item, parent, attachToParent, component);
  }

  @Deprecated
  public static CommentsEmojisItemBinding inflate(LayoutInflater inflater, Object component) {
    return (CommentsEmojisItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comments_emojis_item, null, false, component);
  }

  public static CommentsEmojisItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static CommentsEmojisItemBinding bind(View view, Object component) {
    return (CommentsEmojisItemBinding)bind(component, view, R.layout.comments_emojis_item);
  }
}
