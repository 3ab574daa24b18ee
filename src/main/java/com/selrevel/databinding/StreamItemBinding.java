/*
 * Gives typed access to the stream_item layout, which exposes a single AppCompatTextView field,
 * tvStreamPlaybackUrl. Instances come from the static inflate and bind methods. The short
 * overloads read BinderMapperHolder.binderMapper, then forward with a null component to the
 * deprecated overloads. Those pass the stream_item layout id to BindingBase and cast the result to
 * this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;

import com.selrevel.R;

import unnamed.BindingBase;
import unnamed.BinderMapperHolder;

public abstract class StreamItemBinding extends BindingBase {
  public final AppCompatTextView tvStreamPlaybackUrl;

  /**
   * Only the text view is stored here; the root view reaches BindingBase as _root and has no
   * public field.
   */
  public StreamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvStreamPlaybackUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStreamPlaybackUrl = tvStreamPlaybackUrl;
  }

  public static StreamItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
      boolean attachToRoot) {
    // reading the mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = BinderMapperHolder.binderMapper;
    return inflate(inflater, viewGroup, attachToRoot, null);
  }

  @Deprecated
  public static StreamItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
      boolean attachToRoot, Object component) {
    return (StreamItemBinding)BindingBase.inflateInternal(inflater, R.layout.stream_item, viewGroup, attachToRoot, component);
  }

  public static StreamItemBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = BinderMapperHolder.binderMapper;
    return inflate(inflater, null);
  }

  /**
   * Same as the four-argument overload called with a null parent and attachToRoot false.
   */
  @Deprecated
  public static StreamItemBinding inflate(LayoutInflater inflater, Object component) {
    return (StreamItemBinding)BindingBase.inflateInternal(inflater, R.layout.stream_item, null, false, component);
  }

  public static StreamItemBinding bind(View view) {
    // reading the mapper makes sure its holder is initialized
    DataBinderMapperImpl mapper = BinderMapperHolder.binderMapper;
    return bind(view, null);
  }

  @Deprecated
  public static StreamItemBinding bind(View view, Object component) {
    return (StreamItemBinding)BindingBase.bind(component, view, R.layout.stream_item);
  }
}
