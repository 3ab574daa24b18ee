package app.ixnenor.moderator;

import a0.q.t.a.s.n.d1.n;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.moderatoroptions.ModeratorOptionsBottomSheet;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel$forbidRaiseHands$1;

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
        // requireNonNull makes a missing view model fail with NullPointerException before any
        // request starts.
        LantaRenViewModel viewModel = sheet.getViewModel();
        String roomName = sheet.getNavArgs().roomName;
        Objects.requireNonNull(viewModel);
        // Starts the request in the view model's coroutine scope
        n.B0(r.r.a.j(viewModel), null, null, new LantaRenViewModel$forbidRaiseHands$1(viewModel, roomName, null), 3, null);
        // The forbid request is started with the roomName from the nav args before this controller
        // step runs.
        NavController controller = NavHostFragment.findNavController(sheet);
        controller.l();
    }
}
