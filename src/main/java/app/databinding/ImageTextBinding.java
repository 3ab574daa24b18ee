/*
 * Abstract data-binding base keeping an icon plus a title and a detail text, taken from five view
 * arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

abstract public class ImageTextBinding extends ViewDataBinding {
    // views
    public final ImageView icon;
    public final TextView titleText;
    public final TextView detailText;

    /**
     * titleText is filled from smallLabel and detailText from date. calendar and header are passed
     * in but kept nowhere.
     */
    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, ImageView calendar, RelativeLayout header, TextView smallLabel, TextView date
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = smallLabel;
        this.detailText = date;
    }

}
