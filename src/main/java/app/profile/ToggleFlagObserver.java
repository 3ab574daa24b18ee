/*
 * Forwards each Boolean it observes to the fragment's toggleIndicator.
 */
package app.profile;

import com.selrevel.refactor.profile.ProfileFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleFlagObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public ToggleFlagObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ProfileFragment this$0 = this.fragment;
        Boolean it = (Boolean) t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null emission is rejected here with an exception, so toggleIndicator only ever
        // receives true or false.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this$0.toggleIndicator(it);
    }
}
