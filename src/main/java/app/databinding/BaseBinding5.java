/*
 * Abstract data binding base that keeps two text views of a layout, titleText from
 * menu_event_title and subtitleText from btn_web_format, after passing the standard arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding5 extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;

    public BaseBinding5(Object bindingComponent, View root, int localFieldCount,
            ImageView menu_event_logo, TextView menu_event_title, TextView btn_web_format) {
        super(bindingComponent, root, localFieldCount);

        this.titleText = menu_event_title;
        this.subtitleText = btn_web_format;
    }
}
