/*
 * Click listener on MoreOptionsBottomSheet that sends a block request for the user in the
 * navigation arguments through the sheet's event bus mediator. It then calls l on the
 * NavController that hosts the sheet.
 */
package app.lantaren.options.moreoptions;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.userprofileroom.moreoptions.MoreOptionsBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class BlockUserClickListener implements View.OnClickListener {
    public final MoreOptionsBottomSheet sheet;

    public BlockUserClickListener(MoreOptionsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        MoreOptionsBottomSheet this$0 = this.sheet;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The id is sent in its decimal string form, so an id of 42 is sent as "42".
        this$0.eventBusMediator.blockUser(String.valueOf(this$0.getNavArgs().user.getId()));
        // The lookup throws IllegalStateException if the sheet has no NavController, and by then
        // the block request has already been sent.
        NavController findNavController = NavHostFragment.findNavController(this$0);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.l();
    }
}
