/*
 * A shared click listener whose onClick does nothing, for views that need a listener but should
 * take no action.
 */
package app.camp.detail.tabs.users;

import android.view.View;

public final class NoOpViewClickListener implements View.OnClickListener {
    public static final NoOpViewClickListener INSTANCE = new NoOpViewClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
