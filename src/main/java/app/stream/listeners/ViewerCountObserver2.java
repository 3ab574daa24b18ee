/*
 * Shows each viewer count it observes in the stream header's viewersCount text view, formatted by
 * NumericConversionUtils.formatCount.
 */
package app.stream.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.ui.utils.NumericConversionUtils;

public final class ViewerCountObserver2 implements Observer<Integer> {
    public final StreamingActivity activity;

    @Override
    public final void onChanged(Integer count) {
        StreamingActivity activity = this.activity;
        TextView view = activity.getBinding().streamHeader.viewersCount;
        // The text is replaced on every change, so the view shows only the latest count.
        view.setText(NumericConversionUtils.formatCount(count.intValue()));
    }

    public ViewerCountObserver2(StreamingActivity activity) {
        this.activity = activity;
    }
}
