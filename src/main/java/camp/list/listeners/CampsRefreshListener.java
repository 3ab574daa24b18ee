package camp.list.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel;

import app.databinding.CampsListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CampsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CampsListBinding binding;

    public CampsRefreshListener(CampsListBinding campsListBinding) {
        this.binding = campsListBinding;
    }

    @Override
    public final void onRefresh() {
        CampsListBinding campsListBinding = this.binding;
        int i = CampsFragment.INITIAL_VALUE;
        Intrinsics.i(campsListBinding, "$this_with");
        SwipeRefreshLayout swipeRefreshLayout = campsListBinding.refreshLayout;
        // Only when this flag on the layout is set does a swipe mark the layout refreshing and
        // reload. Otherwise the swipe does nothing here.
        if (swipeRefreshLayout.c) {
            swipeRefreshLayout.setRefreshing(true);
            CampsViewModel campsViewModel = campsListBinding.campsViewModel;
            // With no view model bound yet, the spinner is still set but no reload starts.
            if (campsViewModel != null) {
                CampsViewModel.getCamps$default(campsViewModel, false, false, true, 1);
            }
        }
    }
}
