/*
 * Holds the views of a horizontal playlist item, a shaped image and two text labels, as public
 * final fields. Static bind and inflate helpers work on
 * custom_view_playlist_home_section_item_horizontal. The short forms pass a null binding
 * component, and the shortest inflate also passes no parent. Every path casts the shared
 * ViewDataBinding result to this abstract type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CustomViewPlaylistHomeSectionItemHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView textViewArtistNamePlaylist;

  @NonNull
  public final TextView textViewSongNamePlaylist;

  /**
   * The artist label comes before the song label. Both are TextView, so the compiler cannot catch
   * a subclass that passes them in the wrong order; only the subclass's slot indices keep them
   * right.
   */
  public CustomViewPlaylistHomeSectionItemHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView shapeableImageView,
      TextView textViewArtistNamePlaylist, TextView textViewSongNamePlaylist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeableImageView = shapeableImageView;
    this.textViewArtistNamePlaylist = textViewArtistNamePlaylist;
    this.textViewSongNamePlaylist = textViewSongNamePlaylist;
  }

  /**
   * Binds an existing view with no binding component, through the two-argument form.
   */
  @NonNull
  public static CustomViewPlaylistHomeSectionItemHorizontalBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static CustomViewPlaylistHomeSectionItemHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CustomViewPlaylistHomeSectionItemHorizontalBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when binding this layout id gives back an instance of this class;
    // otherwise it throws ClassCastException.
    return (CustomViewPlaylistHomeSectionItemHorizontalBinding) bind(bindingComponent, view, R.layout.custom_view_playlist_home_section_item_horizontal);
  }

  @Deprecated
  public static CustomViewPlaylistHomeSectionItemHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (CustomViewPlaylistHomeSectionItemHorizontalBinding) inflateInternal(inflater, R.layout.custom_view_playlist_home_section_item_horizontal, root, attachToRoot, bindingComponent);
  }

  /**
   * Uses no parent and no attaching, so the caller must add the returned root itself.
   */
  @NonNull
  public static CustomViewPlaylistHomeSectionItemHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static CustomViewPlaylistHomeSectionItemHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same layout as the four-argument inflate, with the parent fixed to null and attachToRoot to
    // false.
    return (CustomViewPlaylistHomeSectionItemHorizontalBinding) inflateInternal(inflater, R.layout.custom_view_playlist_home_section_item_horizontal, null, false, bindingComponent);
  }
}
