/*
 * Runs the stored Kotlin callback on a click only when the enabled flag given at construction is
 * true. When the flag is false, the click does nothing.
 */
package app.anim;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConditionalClickListener implements View.OnClickListener {
    public final Function0 behaviour;
    public final boolean enabled;

    public ConditionalClickListener(boolean enabled, Function0 behaviour) {
        this.enabled = enabled;
        this.behaviour = behaviour;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean enabled = this.enabled;
        Function0 behaviour = this.behaviour;
        // The null check runs before the flag test. A null callback therefore throws
        // NullPointerException on every click, even when the listener is disabled.
        Intrinsics.checkNotNullParameter(behaviour, "$behaviour");
        if (enabled) {
            behaviour.invoke();
        }
    }
}
