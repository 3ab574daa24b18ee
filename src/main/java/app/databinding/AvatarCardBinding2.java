/*
 * Abstract data binding for a layout with a ConstraintLayout, a notification icon, a circular
 * profile image, a verified-or-investor badge, and bio and name labels. The constructor stores
 * each view under its own parameter name, and the class declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.instabug.library.ui.custom.CircularImageView;

public abstract class AvatarCardBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imageNotification;

  @NonNull
  public final CircularImageView imageProfile;

  @NonNull
  public final ImageView imageVerifiedOrInvestor;

  @NonNull
  public final TextView textBio;

  @NonNull
  public final TextView textName;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  public AvatarCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, ImageView imageNotification, CircularImageView imageProfile,
      ImageView imageVerifiedOrInvestor, TextView textBio, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.imageNotification = imageNotification;
    this.imageProfile = imageProfile;
    this.imageVerifiedOrInvestor = imageVerifiedOrInvestor;
    this.textBio = textBio;
    this.textName = textName;
  }

}
