/*
 * Stateless click listener singleton whose onClick has no effect, for places that need a listener
 * where a tap should do nothing.
 */
package app.ixnenor.profile;

import android.view.View;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(final View view) {
        final int NO_ARG = DvProfileFragment.NO_ARG;
    }
}
