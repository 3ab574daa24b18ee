/*
 * Holds the root ConstraintLayout, four TextViews and one ImageView of an information row so
 * callers can set them directly; the constructor forwards its first three arguments to
 * ViewDataBinding and stores the rest in the same-named final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding2 extends ViewDataBinding {

    public static final int NONE = 0;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView timeText;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;

    /**
     * titleText, subtitleText, countText and timeText share a type, so only their position in this
     * list tells them apart.
     */
    public InfoBinding2(Object bindingComponent, View root, int localFieldCount,
                           ConstraintLayout rootLayout, TextView titleText, ImageView iconImage,
                           TextView subtitleText, TextView countText, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.timeText = timeText;
    }

}
