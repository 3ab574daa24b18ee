/*
 * Writes each observed like count into binding.iInformation.value as text produced by
 * NumericConversionUtils.formatCompactCount.
 */
package app.stream.listeners2;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.ui.utils.NumericConversionUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the observed count in the information section with compact formatting.
 */
public final class ViewPagerLikeCountObserver implements Observer<Integer> {

    public final ViewPagerStreamViewItemFragment fragment;

    public ViewPagerLikeCountObserver(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer likeCount) {
        // A null count throws here, so it never reaches formatCompactCount.
        Intrinsics.checkNotNullExpressionValue(likeCount, "it");
        fragment.binding.iInformation.value.setText(
            NumericConversionUtils.formatCompactCount(likeCount)
        );
    }
}
