/*
 * Abstract data binding for a row with two icons, a title label and a value label inside a
 * ConstraintLayout. It declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView valueText;

  /**
   * Renames views as it stores them: constraintLayout2 becomes rootLayout, productPrice becomes
   * titleText, toolbarShare becomes leftIcon, shareEnd becomes rightIcon and the argument named
   * title becomes valueText, not titleText. shareStart is not stored.
   */
  public TitleIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, TextView productPrice, ImageView toolbarShare,
      ImageView shareEnd, TextView title,
      ImageView shareStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = constraintLayout2;
    this.titleText = productPrice;
    this.leftIcon = toolbarShare;
    this.rightIcon = shareEnd;
    this.valueText = title;
  }

}
