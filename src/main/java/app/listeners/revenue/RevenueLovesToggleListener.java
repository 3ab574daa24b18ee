/*
 * Flips a revenue/loves switch component between two displays on each click. The component's
 * showingLoves flag records the current display and is inverted first. The heart icon and value
 * text are then replaced to match, using the price and count fixed at construction.
 */
package app.listeners.revenue;

import android.view.View;
import android.widget.TextView;

import com.selrevel.R;
import com.selrevel.ui.utils.NumericConversionUtils;
import com.selrevel.utils.component.SwitchRevenueLovesComponent;

import java.util.Arrays;

public final class RevenueLovesToggleListener implements View.OnClickListener {
    public final SwitchRevenueLovesComponent component;
    public final double price;
    public final int count;

    public RevenueLovesToggleListener(SwitchRevenueLovesComponent component, double price, int count) {
        this.component = component;
        this.price = price;
        this.count = count;
    }

    @Override
    public final void onClick(View view) {
        SwitchRevenueLovesComponent component = this.component;
        double price = this.price;
        int count = this.count;
        TextView textView;
        String text;
        // Switches between the revenue amount (green heart) and the loves count (red heart)
        if (component.showingLoves) {
            // The flag is written before the views change, so it always names the display being
            // switched to.
            component.showingLoves = false;
            component.heartIcon.setImageDrawable(component.getContext().getResources().getDrawable(R.drawable.ic_heart_green));
            textView = component.valueText;
            // Prices below one cent show as "$0" with no decimals, so a price of 0.004 displays
            // "$0" rather than "$0.00".
            if (price < 0.01) {
                text = "$0";
            } else {
                StringBuilder builder = new StringBuilder().append('$');
                // The price is narrowed to float and formatted to two decimals in the default
                // locale, so 3.456 becomes "$3.46". copyOf only wraps the single argument as the
                // varargs array.
                String formatted = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf((float) price)}, 1));
                text = builder.append(formatted).toString();
            }
        } else {
            component.showingLoves = true;
            component.heartIcon.setImageDrawable(component.getContext().getResources().getDrawable(R.drawable.ic_heart_red));
            textView = component.valueText;
            // The count is formatted by formatCount, unlike the revenue branch, which builds its
            // own dollar string.
            text = NumericConversionUtils.INSTANCE.formatCount(count, NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES);
        }
        textView.setText(text);
    }
}
