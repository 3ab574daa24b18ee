/*
 * Observer that reads an incoming Integer as a position and compares it with two fields of a
 * TimelineBaseViewModel. Depending on the result, it may pass one of those fields to a call on
 * that model.
 */
package app.editor.timeline;

import com.fenriro.android.sdk.ve.timeline.TimelineBaseViewModel;

import r.u.Observer;

public final class TimelineDurationObserver implements Observer {
    public final TimelineBaseViewModel viewModel;

    @Override
    public final void onChanged(Object object) {
        TimelineBaseViewModel viewModel = this.viewModel;
        Integer value = (Integer) object;
        long position;
        // A null value is treated as position 0.
        if (value != null) {
            position = value.intValue();
        } else {
            position = 0L;
        }
        // Acts only when the position is at least u and differs from t_3. The value handed to m is
        // t_3 narrowed to int, not the observed position.
        if (position >= viewModel.u) {
            long stored = viewModel.t_3;
            if (position != stored) {
                viewModel.m_2.m((int) stored);
            }
        }
        new com.selrevel.R();
    }

    public TimelineDurationObserver(TimelineBaseViewModel timelineBaseViewModel) {
        this.viewModel = timelineBaseViewModel;
    }
}
