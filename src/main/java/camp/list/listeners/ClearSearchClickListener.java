/*
 * Empties the search field when tapped and then reloads camps through the view model held by the
 * binding passed in.
 */
package camp.list.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel;

import com.selrevel.databinding.FragmentCampsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final CampsFragment fragment;
    public final FragmentCampsBinding binding;

    public ClearSearchClickListener(CampsFragment campsFragment, FragmentCampsBinding campsListBinding) {
        this.fragment = campsFragment;
        this.binding = campsListBinding;
    }

    @Override
    public final void onClick(View view) {
        CampsFragment campsFragment = this.fragment;
        FragmentCampsBinding campsListBinding = this.binding;
        Intrinsics.checkNotNullParameter(campsFragment, "this$0");
        Intrinsics.checkNotNullParameter(campsListBinding, "$this_with");
        // The text is cleared through the fragment's own binding field, while the view model comes
        // from the binding given to the constructor. If the field is null,
        // UninitializedPropertyAccessException is thrown before any reload.
        FragmentCampsBinding fragmentBinding = campsFragment.binding;
        if (fragmentBinding != null) {
            fragmentBinding.search.setText("");
            CampsViewModel campsViewModel = campsListBinding.getViewModel();
            // Unlike the refresh listener, a missing view model here throws instead of silently
            // skipping the reload.
            Intrinsics.checkNotNull(campsViewModel);
            campsViewModel.getCamps(true, true, true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
