package camp.list.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel$getUserPermissions$1;

import app.databinding.CampsListBinding;

import a0.q.t.a.s.n.d1.n;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the user-permission request for the camp-creation button. The click returns without
 * waiting, and the outcome arrives later as a separate state.
 */
public final class PermissionsClickListener implements View.OnClickListener {
    public final CampsListBinding binding;

    public PermissionsClickListener(CampsListBinding campsListBinding) {
        this.binding = campsListBinding;
    }

    @Override
    public final void onClick(View view) {
        CampsListBinding campsListBinding = this.binding;
        int i = CampsFragment.INITIAL_VALUE;
        Intrinsics.i(campsListBinding, "$this_with");
        CampsViewModel campsViewModel = campsListBinding.campsViewModel;
        // With no view model bound yet, the click does nothing.
        if (campsViewModel != null) {
            n.B0(r.r.a.j(campsViewModel), null, null, new CampsViewModel$getUserPermissions$1(campsViewModel, null), 3, null);
        }
    }
}
