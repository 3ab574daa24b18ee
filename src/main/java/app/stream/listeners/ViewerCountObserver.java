/*
 * Shows each observed viewer count in the header's priceThree text, formatted by
 * NumericConversionUtils.formatCompactCount. A null count fails the not-null check before it is
 * unboxed, so it throws instead of showing anything.
 */
package app.stream.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.ui.utils.NumericConversionUtils;

public final class ViewerCountObserver implements Observer {
    public final StreamingActivity activity;

    public ViewerCountObserver(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void onChanged(Object o) {
        StreamingActivity activity = this.activity;
        Integer count = (Integer) o;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextView textView = activity.getBinding().thirdItem.priceThree;
        Intrinsics.checkNotNullExpressionValue(count, "it");
        textView.setText(NumericConversionUtils.INSTANCE.formatCompactCount(count.intValue()));
    }
}
