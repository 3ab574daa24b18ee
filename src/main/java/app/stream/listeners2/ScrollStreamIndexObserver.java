/*
 * Copies each observed index into ScrollStreamFragment.setCurrentPosition.
 */
package app.stream.listeners2;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.fragments.ScrollStreamFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the observed stream index as the fragment's current position.
 */
public final class ScrollStreamIndexObserver implements Observer<Integer> {

    public final ScrollStreamFragment fragment;

    public ScrollStreamIndexObserver(ScrollStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer index) {
        // A null index throws here, so the unboxing for setCurrentPosition never sees null.
        Intrinsics.checkNotNullExpressionValue(index, "it");
        fragment.setCurrentPosition(index);
    }
}
