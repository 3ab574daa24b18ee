/*
 * Asks the bound view model for the current user's permissions when the view is tapped. Nothing is
 * returned here, so any outcome must reach the screen through the view model's state.
 */
package camp.list.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel;

import com.selrevel.databinding.FragmentCampsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsClickListener implements View.OnClickListener {
    public final FragmentCampsBinding binding;

    public PermissionsClickListener(FragmentCampsBinding campsListBinding) {
        this.binding = campsListBinding;
    }

    @Override
    public final void onClick(View view) {
        FragmentCampsBinding campsListBinding = this.binding;
        Intrinsics.checkNotNullParameter(campsListBinding, "$this_with");
        CampsViewModel campsViewModel = campsListBinding.getViewModel();
        // With no view model bound to the layout, the tap is ignored.
        if (campsViewModel != null) {
            campsViewModel.getUserPermissions();
        }
    }
}
