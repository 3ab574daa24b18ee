/*
 * Exposes a pager screen's views as public final fields, among them the ViewPager, two buttons, a
 * title, an icon and two layouts. The constructor forwards the first three arguments to
 * ViewDataBinding and assigns each field from its same-named parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding2 extends ViewDataBinding {

    public static final int NONE = 0;

    public final TextView titleText;
    public final Button leftButton;
    public final Button rightButton;
    public final ImageView iconImage;
    public final LinearLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ViewPager viewPager;

    /**
     * The four Guideline parameters, and the two Buttons with leftButton before rightButton, are
     * told apart only by position, so a caller must keep this order or fields point at the wrong
     * views.
     */
    public PagerBinding2(Object bindingComponent, View root, int localFieldCount,
                            LinearLayout rootLayout, ConstraintLayout contentLayout, Button leftButton, Guideline iconTop,
                            Guideline iconBottom, Guideline iconStart, Guideline iconEnd, TextView titleText,
                            Button rightButton, ImageView iconImage, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.leftButton = leftButton;
        this.titleText = titleText;
        this.rightButton = rightButton;
        this.iconImage = iconImage;
        this.viewPager = viewPager;
    }

}
