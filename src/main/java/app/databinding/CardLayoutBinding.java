/*
 * Holds typed references to the views of a card layout: a root ConstraintLayout, a header
 * RelativeLayout, a CardView, two image views and two text views. The constructor first runs
 * ViewDataBinding's own setup, then assigns each final field once from its matching argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout rootLayout;

    public final RelativeLayout headerLayout;

    public final ImageView logoImage;

    public final TextView titleText;

    public final CardView cardView;

    public final ImageView iconImage;

    public final TextView subtitleText;

    static {
        // DEFAULT_VALUE is assigned in the static initializer rather than at its declaration, so
        // it is not a compile-time constant and other classes read zero at run time instead of
        // inlining it.
        DEFAULT_VALUE = 0;
    }

    public CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, RelativeLayout headerLayout, ImageView logoImage,
        TextView titleText, CardView cardView, ImageView iconImage, TextView subtitleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.headerLayout = headerLayout;
      this.logoImage = logoImage;
      this.titleText = titleText;
      this.cardView = cardView;
      this.iconImage = iconImage;
      this.subtitleText = subtitleText;
    }

}
