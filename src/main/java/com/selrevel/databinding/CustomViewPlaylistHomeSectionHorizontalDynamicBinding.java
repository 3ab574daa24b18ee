/*
 * Wraps a layout whose only bound view is a CustomViewPlaylistHomeSection, exposed as one public
 * final field. The static helpers pass custom_view_playlist_home_section_horizontal_dynamic to
 * ViewDataBinding.bind or inflateInternal and cast the result to this type. The shorter forms fill in
 * a null binding component, and inflate(inflater) also uses a null parent with no attaching.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomViewPlaylistHomeSection;

public abstract class CustomViewPlaylistHomeSectionHorizontalDynamicBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPlaylistHomeSection customViewPlaylistHorizontalDynamic;

  /**
   * Takes exactly one view, which the subclass supplies from slot 0 of its view array.
   */
  public CustomViewPlaylistHomeSectionHorizontalDynamicBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CustomViewPlaylistHomeSection customViewPlaylistHorizontalDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customViewPlaylistHorizontalDynamic = customViewPlaylistHorizontalDynamic;
  }

  /**
   * Binds an existing view with no binding component, through the two-argument form.
   */
  @NonNull
  public static CustomViewPlaylistHomeSectionHorizontalDynamicBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static CustomViewPlaylistHomeSectionHorizontalDynamicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CustomViewPlaylistHomeSectionHorizontalDynamicBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when binding this layout id gives back an instance of this class;
    // otherwise it throws ClassCastException.
    return (CustomViewPlaylistHomeSectionHorizontalDynamicBinding) bind(bindingComponent, view, R.layout.custom_view_playlist_home_section_horizontal_dynamic);
  }

  @Deprecated
  public static CustomViewPlaylistHomeSectionHorizontalDynamicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (CustomViewPlaylistHomeSectionHorizontalDynamicBinding) inflateInternal(inflater, R.layout.custom_view_playlist_home_section_horizontal_dynamic, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent and attachToRoot false, so the caller adds the returned root to a view tree.
   */
  @NonNull
  public static CustomViewPlaylistHomeSectionHorizontalDynamicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static CustomViewPlaylistHomeSectionHorizontalDynamicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates the same layout detached from any parent while accepting a caller-supplied binding
    // component.
    return (CustomViewPlaylistHomeSectionHorizontalDynamicBinding) inflateInternal(inflater, R.layout.custom_view_playlist_home_section_horizontal_dynamic, null, false, bindingComponent);
  }
}
