/*
 * Moderator action that asks the view model to forbid raised hands in the room named by the
 * sheet's navigation arguments, then navigates up, which closes the moderator options sheet.
 */
package app.ixnenor.moderator;


import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.moderatoroptions.ModeratorOptionsBottomSheet;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.ForbidRaiseHandsKt;

import java.util.Objects;

/*
 * Forbid raise hand for all participants.
 */
public final class ForbidRaiseHandsClickListener implements View.OnClickListener {

    public final ModeratorOptionsBottomSheet sheet;

    public ForbidRaiseHandsClickListener(ModeratorOptionsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        LantaRenViewModel viewModel = sheet.getViewModel();
        String roomName = sheet.getNavArgs().getRoomName();
        // Throws a NullPointerException when the sheet has no view model, before any request is
        // started or any navigation happens.
        Objects.requireNonNull(viewModel);
        // Starts the request in the view model's coroutine scope
        ForbidRaiseHandsKt.forbidRaiseHands(viewModel, roomName);
        // Navigation follows at once, without waiting for the request's result.
        NavController controller = NavHostFragment.findNavController(sheet);
        controller.navigateUp();
    }
}
