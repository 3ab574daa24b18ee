/*
 * Exposes the two ImageViews of the image_report_item layout, delete and image, set once by the
 * constructor. The root container has no public field. Static factories forward with a null
 * component to the deprecated overloads, which give R.layout.image_report_item to ViewDataBinding and
 * cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ImageReportItemBinding extends ViewDataBinding {
  public final ImageView delete;

  public final ImageView image;

  /**
   * Only the two image views are taken here; any root view stays with the subclass.
   */
  public ImageReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.image = image;
  }

  /**
   * The three-argument form passes root and attachToRoot straight on and adds only the null
   * component.
   */
  public static ImageReportItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The inflated row is not attached to any parent, because the next overload fixes null and
   * false.
   */
  public static ImageReportItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Attaches this binding to an already inflated view, with a null component.
   */
  public static ImageReportItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ImageReportItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // ViewDataBinding picks the binding from the layout id; the cast throws ClassCastException if that
    // binding is not an ImageReportItemBinding.
    return (ImageReportItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_report_item, root, attachToRoot, component);
  }

  @Deprecated
  public static ImageReportItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ImageReportItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_report_item, null, false, component);
  }

  @Deprecated
  public static ImageReportItemBinding bind(View view, Object component) {
    // The component comes before the view in this call.
    return (ImageReportItemBinding)ViewDataBinding.bind(component, view, R.layout.image_report_item);
  }
}
