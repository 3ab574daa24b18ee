package app.lantaren.listeners;

import android.view.View;

/**
 * Shared stateless click listener whose onClick does nothing, so clicks on its view have no
 * effect.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    public EmptyClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
