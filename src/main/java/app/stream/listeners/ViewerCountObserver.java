package app.stream.listeners;

import android.widget.TextView;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.ui.utils.NumericConversionUtils;

/**
 * Updates the header viewer count from each new value, shown through formatCompactCount instead of
 * the raw number.
 */
public final class ViewerCountObserver implements r.u.g0 {
    public final StreamingActivity activity;

    public ViewerCountObserver(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void onChanged(Object o) {
        StreamingActivity activity = this.activity;
        Integer count = (Integer) o;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        a0.l.b.f.i(activity, "this$0");
        TextView textView = activity.getBinding().iHeader.tvViewersQty;
        a0.l.b.f.h(count, "it");
        textView.setText(NumericConversionUtils.formatCompactCount(count.intValue()));
    }
}
