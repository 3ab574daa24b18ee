/*
 * Moderator action that asks the view model to open hand raising for the room named in the sheet's
 * navigation arguments, then navigates up, which closes the moderator options sheet.
 */
package app.ixnenor.moderator;


import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.moderatoroptions.ModeratorOptionsBottomSheet;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModelOpenRaiseHandsKt;

import java.util.Objects;

/*
 * Opens a raise hands for all participants
 */
public final class RaiseHandsClickListener implements View.OnClickListener {

    public final ModeratorOptionsBottomSheet sheet;

    public RaiseHandsClickListener(ModeratorOptionsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        LantaRenViewModel viewModel = sheet.getViewModel();
        String roomName = sheet.getNavArgs().getRoomName();
        // Throws a NullPointerException when the view model is missing, so neither the request nor
        // the navigation happens.
        Objects.requireNonNull(viewModel);
        // Starts the request in the view model's coroutine scope
        LantaRenViewModelOpenRaiseHandsKt.openRaiseHands(viewModel, roomName);
        // Navigation follows immediately, and the request's result is not awaited.
        NavController controller = NavHostFragment.findNavController(sheet);
        controller.navigateUp();
    }
}
