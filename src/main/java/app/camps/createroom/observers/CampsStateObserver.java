/*
 * Reacts to camp list UI states on the create-room camps screen. On a Success state it takes the
 * camp list from the state, hides the skeleton in the fragment's toolbar list binding and attaches
 * a CampAdapter built from that list and the fragment. Error and any other state leave every view
 * unchanged.
 */
package app.camps.createroom.observers;

import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;
import app.databinding.ToolbarListBinding;
import app.camps.adapter.CampAdapter;

import com.selrevel.refactor.ixnenor.campsfromcreateroom.CampsFromCreateRoomViewModel;
import com.selrevel.refactor.ixnenor.campsfromcreateroom.fragment.CampsFromCreateRoomFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp;

import java.util.ArrayList;

/**
 * Observer for the Success and Error states of the camps.
 */
public final class CampsStateObserver implements Observer<CampsFromCreateRoomViewModel.CampsUiState> {
    public final CampsFromCreateRoomFragment fragment;

    @Override
    public final void onChanged(CampsFromCreateRoomViewModel.CampsUiState state) {
        if (state instanceof CampsFromCreateRoomViewModel.CampsUiState.Success) {
            ArrayList<Camp> camps = ((CampsFromCreateRoomViewModel.CampsUiState.Success) state).getResponse();
            ToolbarListBinding binding = fragment.binding;
            ViewAnimations.hide(binding.skeleton);
            // A new adapter is built for each Success, so each emission replaces the whole list
            // instead of updating the previous adapter.
            binding.camps.setAdapter(new CampAdapter(camps, fragment));
        } else if (state instanceof CampsFromCreateRoomViewModel.CampsUiState.Error) {
            // Nothing is shown for this state.
        }
    }

    public CampsStateObserver(CampsFromCreateRoomFragment fragment) {
        this.fragment = fragment;
    }
}
