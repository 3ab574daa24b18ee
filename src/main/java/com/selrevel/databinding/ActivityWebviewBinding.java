/*
 * Abstract view holder for the activity_webview layout, exposing its ConstraintLayout container
 * and its WebView as public final fields. The static factories inflate or bind
 * R.layout.activity_webview via ViewDataBinding and cast the result. The non-deprecated overloads read
 * DataBindingUtil's mapper and then delegate with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  /**
   * Comes from slot 0 of the bindings array, the slot with no id entry in
   * ActivityWebviewBindingImpl.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Comes from slot 1, keyed by the webview id.
   */
  @NonNull
  public final WebView webview;

  /**
   * The subclass passes 0 for _localFieldCount and the views in slot order 0 then 1.
   */
  public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.webview = webview;
  }

  /**
   * Only the component is fixed to null here.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ClassCastException if the binding returned for this layout id is another type.
    return (ActivityWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  /**
   * Always detached: the chain ends with root null and attachToRoot false.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, no attach.
    return (ActivityWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  /**
   * Binds an already inflated view with a null component.
   */
  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // component comes first, before the view and the layout id.
    return (ActivityWebviewBinding)ViewDataBinding.bind(component, view, R.layout.activity_webview);
  }
}
