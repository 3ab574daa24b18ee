/*
 * Reloads the camp list after a swipe-to-refresh gesture on the fragment's refreshList layout by
 * asking the view model held by the binding to fetch camps again.
 */
package camp.list.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel;

import com.selrevel.databinding.FragmentCampsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CampsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FragmentCampsBinding binding;

    public CampsRefreshListener(FragmentCampsBinding campsListBinding) {
        this.binding = campsListBinding;
    }

    @Override
    public final void onRefresh() {
        FragmentCampsBinding campsListBinding = this.binding;
        Intrinsics.checkNotNullParameter(campsListBinding, "$this_with");
        SwipeRefreshLayout swipeRefreshLayout = campsListBinding.refreshList;
        // The reload runs only while the layout reports that it is refreshing. If no view model is
        // bound to the layout, nothing is requested and no error is raised.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            CampsViewModel campsViewModel = campsListBinding.getViewModel();
            if (campsViewModel != null) {
                campsViewModel.getCamps(true, false, true);
            }
        }
    }
}
