/*
 * Observes the feed-loading flag and toggles the fragment's body container: visible while the flag
 * is true, gone while it is false.
 */
package app.mainfeed.ui;

import android.view.View;
import com.selrevel.refactor.mainfeed.MainFeedFragment;

import app.databinding.MisabexPublishBinding2;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class MainFeedProgressObserver implements Observer<Boolean> {
    public final /* synthetic */ MainFeedFragment fragment;

    public MainFeedProgressObserver(MainFeedFragment mainFeedFragment) {
        this.fragment = mainFeedFragment;

    }

    @Override
    public final void onChanged(Boolean isFeedLoading) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // A null flag throws here, before the binding is even read.
        Intrinsics.checkNotNullExpressionValue(isFeedLoading, "it");
        // The binding is read from the fragment on each change, so a binding the fragment has
        // replaced is picked up by the next update.
        MisabexPublishBinding2 binding = this.fragment.binding;
        // Example: true makes the body container VISIBLE, false makes it GONE, and repeating a
        // value simply sets the same visibility again.
        if (isFeedLoading.booleanValue()) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The binding must be set in either branch.
            binding.bodyContainer.setVisibility(View.VISIBLE);
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Unlike INVISIBLE, GONE leaves the hidden body no layout space.
            binding.bodyContainer.setVisibility(View.GONE);
        }
    }
}
