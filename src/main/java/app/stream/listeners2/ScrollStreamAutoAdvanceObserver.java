/*
 * Advances ScrollStreamFragment's pager by one page with smooth scrolling when the observed flag
 * is true and a following page exists.
 */
package app.stream.listeners2;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.fragments.ScrollStreamFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moves the pager to the next stream when asked to, if there is a next stream.
 */
public final class ScrollStreamAutoAdvanceObserver implements Observer<Boolean> {

    public final ScrollStreamFragment fragment;

    public ScrollStreamAutoAdvanceObserver(ScrollStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean shouldUpdate) {
        int nextItemIndex = fragment.getBinding().pager.getCurrentItem() + 1;
        // A null flag throws here, before the unboxing in the condition below.
        Intrinsics.checkNotNullExpressionValue(shouldUpdate, "it");
        // Example: current item 2 with 4 items gives 3 < 4, so the pager moves to item 3. On item
        // 3, index 4 is out of range and nothing happens.
        if (shouldUpdate && nextItemIndex < fragment.adapter.getItemCount()) {
            fragment.getBinding().pager.setCurrentItem(
                fragment.getBinding().pager.getCurrentItem() + 1,
                true
            );
        }
    }
}
