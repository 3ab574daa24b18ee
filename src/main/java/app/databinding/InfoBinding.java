/*
 * Exposes an info layout's root ConstraintLayout, three text views, an icon and a footer text as
 * final fields. The constructor passes the binding component, root view and observed-field count
 * to ViewDataBinding, then stores each view argument under a longer field name; for example, title
 * becomes titleText and icon becomes iconImage.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final ImageView iconImage;
    public final TextView footerText;

    public InfoBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ConstraintLayout root, final TextView title, final TextView subtitle, final TextView value, final ImageView icon, final TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.valueText = value;
        this.iconImage = icon;
        this.footerText = footer;
    }
}
