/*
 * Shows or hides the profile toolbar container through ViewAnimations, depending on the flag fixed
 * at construction; as a Runnable it acts whenever it is posted or called.
 */
package app.profile;

import android.view.View;

import com.selrevel.refactor.profile.ProfileFragment;

import app.anim.ViewAnimations;
import app.databinding.ProfileBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ViewVisibilityRunnable implements Runnable {
    public final ProfileFragment fragment;
    public final boolean visible;

    public ViewVisibilityRunnable(ProfileFragment profileFragment, boolean visible) {
        this.fragment = profileFragment;
        this.visible = visible;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProfileFragment this$0 = this.fragment;
        boolean visible = this.visible;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ProfileBinding profileBinding = this$0.binding;
        // The binding is read when the runnable runs, not when it is constructed, so it must be
        // set by then.
        if (profileBinding != null) {
            View root = profileBinding.profileToolbar.container;
            if (visible) {
                ViewAnimations.show(root);
            } else {
                ViewAnimations.hide(root);
            }
        } else {
            // If the binding is unset when this runs, UninitializedPropertyAccessException is
            // thrown and the toolbar is not touched.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
