/*
 * Handles the feed's reload button. It rebuilds the feed through the fragment's initAdapter and
 * then hides the loadMoreButton with ViewAnimations.
 */
package app.stream.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment;

import app.databinding.ShimmerListBinding;
import app.anim.ViewAnimations;

public final class ReloadClickListener implements View.OnClickListener {
    public final StreamsFeedFragment fragment;

    public ReloadClickListener(StreamsFeedFragment streamsFeedFragment) {
        this.fragment = streamsFeedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StreamsFeedFragment streamsFeedFragment = this.fragment;
        Intrinsics.checkNotNullParameter(streamsFeedFragment, "this$0");
        // initAdapter runs before the binding check, so it still runs when binding is null, just
        // before the exception below.
        streamsFeedFragment.initAdapter();
        ShimmerListBinding shimmerListBinding = streamsFeedFragment.binding;
        if (shimmerListBinding != null) {
            AppCompatButton appCompatButton = shimmerListBinding.loadMoreButton;
            Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.btReload");
            ViewAnimations.hide(appCompatButton);
            return;
        }
        // Reached only when onClick runs before the fragment's binding is assigned. The call
        // throws Kotlin's UninitializedPropertyAccessException, so the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
