package app.player.ui;

import android.view.View;

public final class DefaultClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every view that uses it.
     */
    public static final DefaultClickListener INSTANCE = new DefaultClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Consumes the click without doing anything.
    }
}
