/*
 * Copies each emitted Boolean onto the timer view's enabled state, and does nothing while that
 * view is absent.
 */
package app.floatingbutton;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

public class EnabledStateConsumer implements Consumer {


    public final RecordingFabController controller;

    @Override
    public void accept(Object o) throws Exception {
        // The event must be a Boolean; a null value would fail when it is unboxed below.
        Boolean enabled = (Boolean) o;
        if (controller.timerView != null) {
            controller.timerView.setEnabled(enabled);
        }
    }


    public EnabledStateConsumer(@NonNull RecordingFabController controller) {
        this.controller = controller;
    }
}
