/*
 * Shows each observed viewer count as plain decimal text in binding.sectionSeven.value.
 */
package app.stream.listeners2;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

/**
 * Shows the observed count via binding.sectionSeven.value.
 */
public final class ViewPagerViewerCountObserver implements Observer<Integer> {

    public final ViewPagerStreamViewItemFragment fragment;

    public ViewPagerViewerCountObserver(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer viewersCount) {
        // There is no null check here. String.valueOf(Object) turns null into the text null, and
        // 1234 shows as 1234 with no compact formatting.
        fragment.binding.sectionSeven.value.setText(String.valueOf(viewersCount));
    }
}
