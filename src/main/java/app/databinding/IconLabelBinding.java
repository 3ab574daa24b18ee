/*
 * Abstract data binding holding two ImageViews, a ConstraintLayout and a TextView label from one
 * layout. It declares no bindable variables, so it only gives typed access to those four views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView labelText;

  /**
   * Stores every view argument. Only contentLayout changes name, becoming rootLayout.
   */
  public IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ConstraintLayout contentLayout, ImageView rightIcon,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rootLayout = contentLayout;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
  }

}
