/*
 * An Observer<Boolean> that ignores every update, shared through the single INSTANCE created when
 * the class loads.
 */
package app.stream.listeners;

import androidx.lifecycle.Observer;

public final class NoOpObserver implements Observer<Boolean> {
    public static final NoOpObserver INSTANCE;

    @Override
    public final void onChanged(Boolean value) {
        // Updates are ignored
    }

    static {
        INSTANCE = new NoOpObserver();
    }

    public NoOpObserver() {
    }
}
