/*
 * Exposes the unlock dialog's views as public final fields: title, description, image, cancel and
 * unlock views, plus the root container. It also offers static ways to create a binding. The
 * inflate overloads fill in a null parent, false for attaching and a null component, then pass the
 * dialog_unlock_view layout id to ViewDataBinding.inflateInternal. The bind overloads pass an existing
 * view and the same id to the inherited bind. Each result is cast to this type, so an object of
 * another type fails with ClassCastException.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class DialogUnlockViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView unlock;

  @NonNull
  public final TextView unlockCancel;

  @NonNull
  public final TextView unlockDescription;

  @NonNull
  public final ImageView unlockImage;

  @NonNull
  public final TextView unlockTitle;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The subclass supplies each view already cast, in this parameter order, which differs from the
   * slot order of its views array.
   */
  public DialogUnlockViewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout container, @NonNull TextView unlock,
      @NonNull TextView unlockCancel, @NonNull TextView unlockDescription,
      @NonNull ImageView unlockImage, @NonNull TextView unlockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
    this.unlock = unlock;
    this.unlockCancel = unlockCancel;
    this.unlockDescription = unlockDescription;
    this.unlockImage = unlockImage;
    this.unlockTitle = unlockTitle;
  }

  @NonNull
  public static DialogUnlockViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogUnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Nullable
  public static DialogUnlockViewBinding bind(@NonNull View root) {
    return bind(root, null);
  }

  @Deprecated
  @NonNull
  public static DialogUnlockViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogUnlockViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_unlock_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUnlockViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogUnlockViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_unlock_view, null, false, component);
  }

  @Deprecated
  @Nullable
  public static DialogUnlockViewBinding bind(@NonNull View root, @Nullable Object component) {
    // Called from a static method, this resolves to the inherited static bind, taking component,
    // view and layout id in that order.
    return (DialogUnlockViewBinding)bind(component, root, R.layout.dialog_unlock_view);
  }
}
