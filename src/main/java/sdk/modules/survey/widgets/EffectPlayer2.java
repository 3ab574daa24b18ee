package sdk.modules.survey.widgets;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Runs once a short title is laid out: a title that fits on two lines keeps the large size, a
 * longer one is set a step smaller and limited to four lines.
 */
public class EffectPlayer2 implements Runnable {
    public final TextView titleView;

    public EffectPlayer2(TextView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void run() {
        if (titleView.getLineCount() > 2) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleView.setMaxLines(4);
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }
}
