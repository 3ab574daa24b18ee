/*
 * Abstract data binding base that stores one ConstraintLayout and seven TextViews passed in by a
 * subclass, with no logic beyond the ViewDataBinding constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ConstraintLayout infoContainer;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView actionText;
    public final TextView footerText;
    public final TextView noteText;
    public final TextView hintText;

    public InfoPanelBinding(Object bindingComponent, View root, int localFieldCount,
            TextView list_error_text, ConstraintLayout empty_view_container,
            TextView list_empty_title_text, TextView list_empty_sub_text, TextView viewAll,
            TextView list_empty_image, TextView headline, TextView image) {
        super(bindingComponent, root, localFieldCount);

        // Fields are filled in argument order under new names: titleText from list_error_text,
        // infoContainer from empty_view_container, and so on through hintText from image, which is
        // typed as a TextView.
        this.titleText = list_error_text;
        this.infoContainer = empty_view_container;
        this.subtitleText = list_empty_title_text;
        this.descriptionText = list_empty_sub_text;
        this.actionText = viewAll;
        this.footerText = list_empty_image;
        this.noteText = headline;
        this.hintText = image;
    }
}
