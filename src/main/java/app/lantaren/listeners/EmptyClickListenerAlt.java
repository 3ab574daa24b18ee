package app.lantaren.listeners;

import android.view.View;

/**
 * Stateless shared click listener with an empty onClick, so any click on the view it is set on is
 * absorbed without effect.
 */
public final class EmptyClickListenerAlt implements View.OnClickListener {
    public static final EmptyClickListenerAlt INSTANCE = new EmptyClickListenerAlt();

    public EmptyClickListenerAlt() {
    }

    @Override
    public final void onClick(View view) {
    }
}
