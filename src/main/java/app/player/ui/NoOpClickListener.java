package app.player.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every view that uses it.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Consumes the click without doing anything.
    }
}
