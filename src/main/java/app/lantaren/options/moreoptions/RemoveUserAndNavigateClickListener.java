/*
 * Click listener on MoreOptionsBottomSheet that passes the id of the user in the navigation
 * arguments to reportUser on the LantaRen view model, which is obtained from the sheet's viewModel
 * delegate. It then calls l on the NavController that hosts the sheet.
 */
package app.lantaren.options.moreoptions;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.userprofileroom.moreoptions.MoreOptionsBottomSheet;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveUserAndNavigateClickListener implements View.OnClickListener {
    public final MoreOptionsBottomSheet sheet;

    public RemoveUserAndNavigateClickListener(MoreOptionsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        MoreOptionsBottomSheet this$0 = this.sheet;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((LantaRenViewModel) this$0.viewModel$delegate.getValue()).reportUser(this$0.getNavArgs().user.getId());
        // The controller is looked up after reportUser has been called, and the lookup throws
        // IllegalStateException if the sheet has no NavController.
        NavController findNavController = NavHostFragment.findNavController(this$0);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.l();
    }
}
