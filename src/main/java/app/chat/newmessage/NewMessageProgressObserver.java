/*
 * Shows or hides the new-message screen's progress bar as the view model's loading flag changes,
 * using the shared show and hide animations. Both paths read the fragment's binding and throw an
 * UninitializedPropertyAccessException when it has not been set. The observer therefore must only
 * receive values after the binding is assigned.
 */
package app.chat.newmessage;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import android.widget.ProgressBar;

import com.selrevel.chat.newmessage.NewMessageFragment;


import app.ui.binding2.ChatScreenBaseBinding;
import app.anim.ViewAnimations;

public final class NewMessageProgressObserver implements Observer<Boolean> {
    public final NewMessageFragment fragment;

    @Override
    public final void onChanged(Boolean isLoading) {
        NewMessageFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value fails this check before the unboxing in the if below.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        if (isLoading) {
            ChatScreenBaseBinding binding = fragment.binding;
            if (binding != null) {
                ProgressBar progressBar = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                ViewAnimations.show(progressBar);
                // The early return keeps the hide path below from running after a show.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ChatScreenBaseBinding binding2 = fragment.binding;
        if (binding2 != null) {
            ProgressBar progressBar2 = binding2.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressBar");
            ViewAnimations.hide(progressBar2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public NewMessageProgressObserver(NewMessageFragment newMessageFragment) {
        this.fragment = newMessageFragment;
    }
}
