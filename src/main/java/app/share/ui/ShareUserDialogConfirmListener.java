/*
 * Runs when the user confirms the share dialog. When the fragment was opened from an activity,
 * that activity finishes with RESULT_OK and a ShowDialog extra. Otherwise the fragment's selected
 * conversations are stored in the view model and the fragment pops itself off the navigation back
 * stack.
 */
package app.share.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.model.ItemConversation;
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel;
import com.selrevel.refactor.selrevel.share.ShareContentUserFragment;

import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ShareUserDialogConfirmListener implements DialogInterface.OnClickListener {
    public final ShareContentUserFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ShareContentUserFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.isFromActivity()) {
            Activity activity = fragment.getActivity();
            // With no attached activity the confirm does nothing, and the selection is not stored
            // either.
            if (activity != null) {
                // The ShowDialog extra is set to true in the result.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("ShowDialog", true));
                activity.finish();
                return;
            }
            return;
        }
        ShareContentViewModel viewModel = fragment.getViewModel();
        Set<ItemConversation> set = fragment.getSelectedConversations();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        // The selection is stored before popBackStack, so it is already set when the previous
        // destination shows.
        viewModel.setSelectedConversations(set);
        Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
        // findNavController throws IllegalStateException if the fragment is not hosted in a
        // NavHostFragment.
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
        controller.popBackStack();
    }

    public ShareUserDialogConfirmListener(ShareContentUserFragment shareContentUserFragment) {
        this.fragment = shareContentUserFragment;
    }
}
