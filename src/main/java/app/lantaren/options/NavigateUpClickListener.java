/*
 * Click listener that closes the user-profile options sheet by navigating up one destination on
 * the NavController that hosts the sheet.
 */
package app.lantaren.options;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.userprofileroom.UserProfileRoomOptionsBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final UserProfileRoomOptionsBottomSheet sheet;

    public NavigateUpClickListener(UserProfileRoomOptionsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        UserProfileRoomOptionsBottomSheet this$0 = this.sheet;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The controller is resolved from the sheet's own fragment hierarchy, and the lookup
        // throws IllegalStateException if no NavController is found.
        NavController findNavController = NavHostFragment.findNavController(this$0);
        Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
        // The boolean returned by navigateUp is ignored.
        findNavController.navigateUp();
    }
}
