/*
 * Click listener whose handler has no effect; the single shared INSTANCE can be set on any view
 * that needs one.
 */
package app.profile;

import android.view.View;

import com.selrevel.refactor.profile.ProfileFragment;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String unused = ProfileFragment.TAG;
    }
}
