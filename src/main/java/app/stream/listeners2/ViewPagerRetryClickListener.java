package app.stream.listeners2;

import android.view.View;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

/**
 * Refreshes the stream on click if the ViewModel indicates it should refresh.
 */
public final class ViewPagerRetryClickListener implements View.OnClickListener {

    public final ViewPagerStreamViewItemFragment fragment;

    public ViewPagerRetryClickListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // When shouldRefresh() is false, the click does nothing.
        if (fragment.getViewModel().shouldRefresh()) {
            fragment.refreshStream();
        }
    }
}
