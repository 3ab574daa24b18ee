/*
 * Observer that shows a Float amount in the header's first price view as a dollar figure with two
 * decimals.
 */
package app.stream.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DonationAmountObserver implements Observer {
    public final StreamingActivity activity;

    @Override
    public final void onChanged(Object value) {
        StreamingActivity streamingActivity = this.activity;
        // Values must arrive as Float; any other type fails this cast.
        Float amount = (Float) value;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        TextView textView = streamingActivity.getBinding().thirdItem.priceOne;
                Object[] args = {amount};
        // Rounds to two places with the default locale, so 3.5 shows as "$3.50", and the decimal
        // separator follows the device locale.
        String format = String.format("%.2f", Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText("$" + format);
    }

    public DonationAmountObserver(StreamingActivity streamingActivity) {
        this.activity = streamingActivity;
    }
}
