/*
 * Abstract data-binding base for an item that shows an icon beside title, subtitle and value
 * texts; it keeps five of the eight views that a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding4 extends ViewDataBinding {

    public final ImageView iconImage;
    public final ConstraintLayout containerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    /**
     * layoutGuideline, valueIcon and footerText are taken but not stored. With four TextView
     * parameters in the list, argument position alone decides which view lands in which field.
     */
    public ImageTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView iconImage,
                                ConstraintLayout containerLayout,
                                Guideline layoutGuideline,
                                ImageView valueIcon,
                                TextView titleText,
                                TextView subtitleText,
                                TextView valueText,
                                TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
