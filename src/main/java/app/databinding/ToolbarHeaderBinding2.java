package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract header binding: toolbar, back and action icons, text lines, layouts and a divider.
 */
public abstract class ToolbarHeaderBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final View dividerView;

  /**
   * Arguments are positional. The three ConstraintLayout, four ImageView and three TextView
   * parameters can be swapped without a compile error.
   */
  public ToolbarHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ConstraintLayout headerLayout, Toolbar toolbar,
      ConstraintLayout bodyLayout, TextView titleText, TextView subtitleText, TextView footerText,
      ImageView closeIcon, ConstraintLayout topLayout, ImageView infoIcon, ImageView actionIcon,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    // The actionLayout field receives the argument named topLayout; keep this pairing when
    // reordering.
    this.actionLayout = topLayout;
    this.actionIcon = actionIcon;
    this.dividerView = dividerView;
  }
}
