/*
 * Runs the callback for a click unless the click comes less than intervalMillis after the last
 * accepted click. The time of the last accepted click is kept in the static
 * ViewAnimations.defaultDuration, so every instance of this class shares one throttle window.
 */
package app.anim;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ThrottledClickListener implements View.OnClickListener {
    public final Function0 behaviour;
    public final int intervalMillis;

    public ThrottledClickListener(int intervalMillis, Function0 behaviour) {
        this.intervalMillis = intervalMillis;
        this.behaviour = behaviour;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int intervalMillis = this.intervalMillis;
        Function0 behaviour = this.behaviour;
        Intrinsics.checkNotNullParameter(behaviour, "$behaviour");
        // Ignore clicks that come sooner than the interval after the last accepted one
        if (SystemClock.elapsedRealtime() - ViewAnimations.defaultDuration >= intervalMillis) {
            // The time is stamped before the callback runs. Example with an interval of 500: after
            // a click is accepted at 10000, a click at 10300 gives a difference of 300, which is
            // under 500, so it is dropped; a click at 10600 gives 600 and is accepted.
            ViewAnimations.defaultDuration = SystemClock.elapsedRealtime();
            behaviour.invoke();
        }
    }
}
