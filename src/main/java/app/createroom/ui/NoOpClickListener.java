package app.createroom.ui;

import android.view.View;

/**
 * A simple Click Listener without any action.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every view.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
