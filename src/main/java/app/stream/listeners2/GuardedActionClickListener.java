/*
 * Click listener that runs the fragment's handleGuardedAction only when the view model's
 * canPerformAction returns true; otherwise the click is ignored. The clicked view is never read,
 * so one instance can serve any button.
 */
package app.stream.listeners2;

import android.view.View;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class GuardedActionClickListener implements View.OnClickListener {
    public final ViewPagerStreamViewItemFragment fragment;

    @Override
    public final void onClick(View view) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        int i = ViewPagerStreamViewItemFragment.$r8$clinit;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        // The check runs on every click, so a change in the view model takes effect at the next
        // click.
        if (viewPagerStreamViewItemFragment.getViewModel().canPerformAction()) {
            viewPagerStreamViewItemFragment.handleGuardedAction();
        }
    }

    public GuardedActionClickListener(ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment) {
        this.fragment = viewPagerStreamViewItemFragment;
    }
}
