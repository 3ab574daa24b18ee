/*
 * Stateless view click handler reused through one static instance, so any number of views can
 * share it without each allocating a listener.
 */
package app.profile;

import android.view.View;

import com.selrevel.refactor.profile.ProfileFragment;

public final class EmptyViewClickListener implements View.OnClickListener {
    public static final EmptyViewClickListener instance = new EmptyViewClickListener();

    @Override
    public final void onClick(View view) {
        // Click is intentionally ignored
        String str = ProfileFragment.TAG;
    }
}
