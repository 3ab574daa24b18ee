/*
 * Exposes the two views of the playlist home section layout, a horizontal recycler and its title,
 * as public final fields. Static bind and inflate helpers work on
 * custom_view_playlist_home_section. Every helper ends in ViewDataBinding.bind or inflateInternal with
 * that layout id, and the result is cast to this abstract type. The short forms fill in a null
 * binding component.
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

public abstract class CustomViewPlaylistHomeSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView playlistRecyclerHorizontal;

  @NonNull
  public final TextView titleHorizontal;

  /**
   * The recycler comes before the title. The two have different types, so a subclass that passes
   * them in the wrong order fails to compile rather than failing at runtime.
   */
  public CustomViewPlaylistHomeSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView playlistRecyclerHorizontal, TextView titleHorizontal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlistRecyclerHorizontal = playlistRecyclerHorizontal;
    this.titleHorizontal = titleHorizontal;
  }

  /**
   * Uses no binding component; the same as calling the deprecated two-argument bind with null.
   */
  @NonNull
  public static CustomViewPlaylistHomeSectionBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * Passes the parent and the attach choice straight through, with a null binding component.
   */
  @NonNull
  public static CustomViewPlaylistHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CustomViewPlaylistHomeSectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when binding this layout id gives back an instance of this class.
    return (CustomViewPlaylistHomeSectionBinding) bind(bindingComponent, view, R.layout.custom_view_playlist_home_section);
  }

  @Deprecated
  public static CustomViewPlaylistHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CustomViewPlaylistHomeSectionBinding) inflateInternal(inflater, R.layout.custom_view_playlist_home_section, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static CustomViewPlaylistHomeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Same layout and cast as the four-argument inflate, with the parent fixed to null and
   * attachToRoot to false.
   */
  @Deprecated
  public static CustomViewPlaylistHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (CustomViewPlaylistHomeSectionBinding) inflateInternal(inflater, R.layout.custom_view_playlist_home_section, null, false, bindingComponent);
  }
}
