/*
 * On ordinal 0 it turns the block option on and then navigates with navigateToSingleTop; on
 * ordinal 1 it shows the error string as a message; other ordinals do nothing.
 */
package app.profile;

import android.content.Context;

import com.selrevel.R;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.profile.ProfileFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public RefreshObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ProfileFragment this$0 = this.fragment;
        ApiResource resource = (ApiResource) t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            // The block option is set before navigating, so its state is already updated when the
            // navigation call runs.
            this$0.toggleBlockOption(true);
            this$0.navigateToSingleTop();
        } else if (ordinal == 1) {
            ProfileFragment profileFragment = this$0;
            Context context = profileFragment.getContext();
            // A detached fragment has no context, and the message then becomes an empty string.
            String string = context != null ? context.getString(R.string.error) : null;
            if (string == null) {
                string = "";
            }
            profileFragment.showMessage(string);
        }
    }
}
