/*
 * View click listener that does nothing, exposed as one shared INSTANCE because it holds no state.
 */
package app.profile;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View v) {
        // Intentionally does nothing.
    }
}
