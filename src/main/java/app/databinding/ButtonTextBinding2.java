/*
 * Holds the button, title text and root ConstraintLayout of a layout, plus a class-wide constant.
 * The constructor passes the binding component, root view and observed-field count to
 * ViewDataBinding and keeps three of its thirteen view arguments; the subtitle, seven guidelines,
 * icon and footer are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding2 extends ViewDataBinding {

    public static final int viewModelId;
    public final Button actionButton;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;

    public ButtonTextBinding2(final Object _bindingComponent, final View _root, final int _localFieldCount, final Button actionButton, final TextView titleText, final ConstraintLayout rootLayout, final TextView subtitleText, final Guideline topGuideline, final Guideline bottomGuideline, final Guideline startGuideline, final Guideline endGuideline, final Guideline centerGuideline, final Guideline centerHorizontalGuideline, final Guideline centerVerticalGuideline, final ImageView iconImage, final TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    static {
        // Because this is assigned in the static block and not at the declaration, 0 is not a
        // compile-time constant, so callers read it at run time instead of inlining it.
        viewModelId = 0;
    }
}
