/*
 * Exposes the eight views of dialog_subscribe_view: title, description, a LinearLayout subscribe
 * button, its separate image view, a subscribed label, a cancel text, a ConstraintLayout Group
 * named container and a ProgressBar. Instances come only from the static inflate and bind methods.
 * These route through the data binding library with this layout's resource id and return the
 * concrete subclass. Each field is assigned once in the constructor, so its reference stays the
 * same for the binding's lifetime.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class DialogSubscribeViewBinding extends ViewDataBinding {
  /**
   * A Group draws nothing itself; setting its visibility changes the views it references in the
   * layout.
   */
  @NonNull
  public final Group container;

  @NonNull
  public final LinearLayout dialogSubscribeButton;

  @NonNull
  public final ImageView dialogSubscribeButtonImage;

  @NonNull
  public final TextView dialogSubscribeCancel;

  @NonNull
  public final TextView dialogSubscribeDescription;

  @NonNull
  public final TextView dialogSubscribeTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvSubscribed;

  /**
   * The parameters are in alphabetical order by field name, not in the slot order the subclass
   * uses. The subclass must therefore cast each slot into the matching position.
   */
  public DialogSubscribeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group container, LinearLayout dialogSubscribeButton, ImageView dialogSubscribeButtonImage,
      TextView dialogSubscribeCancel, TextView dialogSubscribeDescription,
      TextView dialogSubscribeTitle, ProgressBar progress, TextView tvSubscribed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dialogSubscribeButton = dialogSubscribeButton;
    this.dialogSubscribeButtonImage = dialogSubscribeButtonImage;
    this.dialogSubscribeCancel = dialogSubscribeCancel;
    this.dialogSubscribeDescription = dialogSubscribeDescription;
    this.dialogSubscribeTitle = dialogSubscribeTitle;
    this.progress = progress;
    this.tvSubscribed = tvSubscribed;
  }

  /**
   * Applies root's layout params and adds the view to root only when attachToRoot is true.
   */
  @NonNull
  public static DialogSubscribeViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogSubscribeViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_subscribe_view, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, with a null component.
   */
  @NonNull
  public static DialogSubscribeViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogSubscribeViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_subscribe_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_subscribe_view and returns the binding the library
   * creates for that root.
   */
  public static DialogSubscribeViewBinding bind(@NonNull final View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogSubscribeViewBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (DialogSubscribeViewBinding)bind(component, view, R.layout.dialog_subscribe_view);
  }
}
