/*
 * Gives typed access to the three views of the custom_view_playlist_home_section_vertical layout:
 * a RecyclerView, a title TextView and a view-all TextView. Every static inflate and bind entry
 * point ends in the data binding library's inflateInternal or bind, called with this layout's
 * resource id, and the library returns the concrete subclass. The overloads without a component
 * argument forward a null component to their deprecated counterparts. The view fields are set once
 * in the constructor and never change.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class CustomViewPlaylistHomeSectionVerticalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView playlistRecyclerVertical;

  @NonNull
  public final TextView titleVertical;

  @NonNull
  public final TextView viewAll;

  /**
   * Called by the concrete subclass with views it has already located in the inflated tree;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  public CustomViewPlaylistHomeSectionVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView playlistRecyclerVertical, TextView titleVertical,
      TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlistRecyclerVertical = playlistRecyclerVertical;
    this.titleVertical = titleVertical;
    this.viewAll = viewAll;
  }

  /**
   * When root is given, its layout params are applied to the inflated root, and the view is added
   * to root only if attachToRoot is true.
   */
  @NonNull
  public static CustomViewPlaylistHomeSectionVerticalBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static CustomViewPlaylistHomeSectionVerticalBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_playlist_home_section_vertical, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached and gets no layout params until a
   * caller adds it to a container.
   */
  @NonNull
  public static CustomViewPlaylistHomeSectionVerticalBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static CustomViewPlaylistHomeSectionVerticalBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_playlist_home_section_vertical, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static CustomViewPlaylistHomeSectionVerticalBinding bind(@NonNull final View view) {
    return bind(view, null);
  }

  @Deprecated
  public static CustomViewPlaylistHomeSectionVerticalBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (CustomViewPlaylistHomeSectionVerticalBinding)bind(component, view, R.layout.custom_view_playlist_home_section_vertical);
  }
}
