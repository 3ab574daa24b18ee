/*
 * When run, shows the component's stored loves count plus a fixed offset in its value text,
 * formatted with the POST_VIDEOS_LIKES_LOVES style.
 */
package app.listeners.revenue;

import android.widget.TextView;

import com.selrevel.ui.utils.NumericConversionUtils;
import com.selrevel.utils.component.SwitchRevenueLovesComponent;

public final class LovesCountUpdater implements Runnable {
    public final SwitchRevenueLovesComponent component;
    public final int offset;

    public LovesCountUpdater(SwitchRevenueLovesComponent component, int offset) {
        this.component = component;
        this.offset = offset;
    }

    @Override
    public final void run() {
        SwitchRevenueLovesComponent component = this.component;
        int offset = this.offset;
        TextView textView = component.valueText;
        Integer lovesCount = component.lovesCount;
        // lovesCount is an Integer read at run time and unboxed here, so a null count throws. For
        // example, a count of 120 with offset 1 is formatted from 121.
        textView.setText(NumericConversionUtils.formatNumber(lovesCount.intValue() + offset,
                NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES));
    }
}
