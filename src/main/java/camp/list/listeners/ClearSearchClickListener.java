package camp.list.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel;

import app.databinding.CampsListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final CampsFragment fragment;
    public final CampsListBinding binding;

    public ClearSearchClickListener(CampsFragment campsFragment, CampsListBinding campsListBinding) {
        this.fragment = campsFragment;
        this.binding = campsListBinding;
    }

    @Override
    public final void onClick(View view) {
        CampsFragment campsFragment = this.fragment;
        CampsListBinding campsListBinding = this.binding;
        int i = CampsFragment.INITIAL_VALUE;
        Intrinsics.i(campsFragment, "this$0");
        Intrinsics.i(campsListBinding, "$this_with");
        // The search field is read through the fragment's current binding. If that binding is
        // null, this path throws instead of returning.
        CampsListBinding fragmentBinding = campsFragment.binding;
        if (fragmentBinding != null) {
            fragmentBinding.searchInput.setText("");
            // The view model comes from the captured binding, not the fragment, and must not be
            // null here. Reloads with the same arguments as the other search-reset paths, so keep
            // them in step.
            CampsViewModel campsViewModel = campsListBinding.campsViewModel;
            Intrinsics.f(campsViewModel);
            CampsViewModel.getCamps$default(campsViewModel, false, true, true, 1);
            return;
        }
        Intrinsics.p("binding");
        throw null;
    }
}
