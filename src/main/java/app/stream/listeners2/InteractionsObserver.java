/*
 * When the incoming Boolean passes AppHelpers.requireBoolean, the fragment clears its current
 * interactions. A ViewPagerStreamViewItemViewModel$getInteractions$1 job over the view model is
 * then passed to B0 with r.r.a.j of the view model. A false value does nothing.
 */
package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel$getInteractions$1;

import java.util.Objects;

import app.helpers.common.AppHelpers;

public final class InteractionsObserver implements r.u.g0 {
    public final ViewPagerStreamViewItemFragment fragment;

    @Override
    public final void onChanged(Object t) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        Boolean enabled = (Boolean) t;
        int i = ViewPagerStreamViewItemFragment.$r8$clinit;
        if (AppHelpers.requireBoolean(viewPagerStreamViewItemFragment, "this$0", enabled, "it")) {
            // Clearing comes first, so the fragment's interactions are emptied before the new
            // request is built.
            viewPagerStreamViewItemFragment.clearInteractions();
            ViewPagerStreamViewItemViewModel viewModel = viewPagerStreamViewItemFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            // Unlike the other B0 calls on this page, this one passes null as the second argument
            // and 3 as the last.
            a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new ViewPagerStreamViewItemViewModel$getInteractions$1(viewModel, null), 3, null);
        }
    }

    public InteractionsObserver(ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment) {
        this.fragment = viewPagerStreamViewItemFragment;
    }
}
