/*
 * Adapts an optional Kotlin no-argument function to a view click listener; with a null action,
 * clicks do nothing.
 */
package app.landing.navigation;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0<?> action;

    @Override
    public final void onClick(View view) {
        if (action != null) {
            action.invoke();
        }
    }

    public ActionClickListener(Function0<?> action) {
        this.action = action;
    }
}
