/*
 * Click handler on the reactions sheet that opens the avatar screen through the sheet's result
 * launcher. It passes "avatar" and the name of the room from the sheet's navigation arguments.
 */
package app.ixnenor.reactions.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.ixnenor.reactions.ReactionsBottomSheet;
import com.selrevel.ui.aldatro.AldaTroActivity;

public final class AvatarClickListener implements View.OnClickListener {
    public final ReactionsBottomSheet sheet;

    public AvatarClickListener(ReactionsBottomSheet reactionsBottomSheet) {
        this.sheet = reactionsBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        ReactionsBottomSheet reactionsBottomSheet = this.sheet;
        int i = ReactionsBottomSheet.initialFlag;
        Intrinsics.checkNotNullParameter(reactionsBottomSheet, "this$0");
        // The navigation arguments are resolved at click time, and requireContext throws if the
        // sheet is no longer attached to a context.
        reactionsBottomSheet.activityResultLauncher.launch(AldaTroActivity.createIxneNorIntent(reactionsBottomSheet.requireContext(), "avatar", ((ReactionsBottomSheetArgs) reactionsBottomSheet.navArgs.getValue()).room.getName()), null);
    }
}
