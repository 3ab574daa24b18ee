/*
 * Provides typed access to the image_filter_view_item layout: a ConstraintLayout container, a
 * PhotoEditorView that shows the filtered image, and a TextView for the filter name. The
 * constructor fixes all three once. Static factories inflate or bind the layout: the simple
 * overloads pass a null component to the deprecated ones, which hand
 * R.layout.image_filter_view_item to ViewDataBinding and cast what comes back to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class ImageFilterViewItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final PhotoEditorView filterImage;

  public final TextView filterName;

  /**
   * The order of the view parameters is container, filterImage, filterName; subclasses must keep
   * that order when they read views from other positions.
   */
  public ImageFilterViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, PhotoEditorView filterImage, TextView filterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.filterImage = filterImage;
    this.filterName = filterName;
  }

  /**
   * The component is fixed to null; the parent and the attach flag go through unchanged, so true
   * adds the row to root.
   */
  public static ImageFilterViewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Produces a detached view, because the next overload forces a null parent and no attach.
   */
  public static ImageFilterViewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one.
   */
  public static ImageFilterViewItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ImageFilterViewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast fails with ClassCastException if ViewDataBinding maps this layout id to a different
    // binding class.
    return (ImageFilterViewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_filter_view_item, root, attachToRoot, component);
  }

  @Deprecated
  public static ImageFilterViewItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ImageFilterViewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_filter_view_item, null, false, component);
  }

  @Deprecated
  public static ImageFilterViewItemBinding bind(View view, Object component) {
    // The argument order flips here: component first, view second, then the layout id.
    return (ImageFilterViewItemBinding)ViewDataBinding.bind(component, view, R.layout.image_filter_view_item);
  }
}
