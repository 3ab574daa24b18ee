/*
 * Gives typed access to the stream_item layout, which exposes a single AppCompatTextView field,
 * tvStreamPlaybackUrl. Instances come from the static inflate and bind methods. The short
 * overloads read DataBindingUtil's mapper, then forward with a null component to the
 * deprecated overloads. Those pass the stream_item layout id to ViewDataBinding and cast the result to
 * this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class StreamItemBinding extends ViewDataBinding {
  public final AppCompatTextView tvStreamPlaybackUrl;

  /**
   * Only the text view is stored here; the root view reaches ViewDataBinding as _root and has no
   * public field.
   */
  public StreamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvStreamPlaybackUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStreamPlaybackUrl = tvStreamPlaybackUrl;
  }

  public static StreamItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
      boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, null);
  }

  @Deprecated
  public static StreamItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
      boolean attachToRoot, Object component) {
    return (StreamItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_item, viewGroup, attachToRoot, component);
  }

  public static StreamItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Same as the four-argument overload called with a null parent and attachToRoot false.
   */
  @Deprecated
  public static StreamItemBinding inflate(LayoutInflater inflater, Object component) {
    return (StreamItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stream_item, null, false, component);
  }

  public static StreamItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static StreamItemBinding bind(View view, Object component) {
    return (StreamItemBinding)ViewDataBinding.bind(component, view, R.layout.stream_item);
  }
}
