/*
 * Mirrors the refreshing flag onto the fragment's SwipeRefreshLayout, so its refresh indicator
 * shows while the flag is true and hides when it is false.
 */
package app.mainfeed.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.mainfeed.MainFeedFragment;

import app.databinding.MisabexPublishBinding2;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class MainFeedRefreshingObserver implements Observer<Boolean> {
    public final /* synthetic */ MainFeedFragment fragment;

    public MainFeedRefreshingObserver(MainFeedFragment mainFeedFragment) {
        this.fragment = mainFeedFragment;

    }

    @Override
    public final void onChanged(Boolean isRefreshing) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        MisabexPublishBinding2 binding = this.fragment.binding;
        // The binding is checked before the flag, so a missing binding throws an
        // uninitialized-property error even when the flag itself is null.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SwipeRefreshLayout swipeRefreshLayout = binding.refreshLayout;
        Intrinsics.checkNotNullExpressionValue(isRefreshing, "it");
        swipeRefreshLayout.setRefreshing(isRefreshing.booleanValue());
    }
}
