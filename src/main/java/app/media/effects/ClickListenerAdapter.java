/*
 * Forwards each click to the ThrottledClickGate's handleClick together with the stored callback,
 * so the gate decides whether the callback runs. When the gate is null the click is dropped; a
 * null callback makes the Kotlin null check throw before anything else happens.
 */
package app.media.effects;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final ThrottledClickGate $this_gatedOnClick;
    public final Function1 onClick;

    public ClickListenerAdapter(ThrottledClickGate throttledClickGate, Function1 function1) {
        this.$this_gatedOnClick = throttledClickGate;
        this.onClick = function1;
    }

    @Override
    public final void onClick(View view) {
        ThrottledClickGate throttledClickGate = this.$this_gatedOnClick;
        Function1 function1 = this.onClick;
        Intrinsics.checkNotNullParameter(function1, "$onClick");
        if (throttledClickGate != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            throttledClickGate.handleClick(view, function1);
        }
    }
}
