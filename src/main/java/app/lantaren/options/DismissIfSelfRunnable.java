/*
 * Dismisses the user-profile options sheet when it runs if the clicked user in the sheet arguments
 * has the same id as the logged-in user stored in the application preferences. Otherwise it leaves
 * the sheet open.
 */
package app.lantaren.options;

import com.selrevel.refactor.ixnenor.userprofileroom.UserProfileRoomOptionsBottomSheet;
import com.selrevel.ui.base.ApplicationState;

import kotlin.jvm.internal.Intrinsics;

public final class DismissIfSelfRunnable implements Runnable {
    public final UserProfileRoomOptionsBottomSheet sheet;

    public DismissIfSelfRunnable(UserProfileRoomOptionsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        UserProfileRoomOptionsBottomSheet this$0 = this.sheet;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The sheet is not shown for the logged-in user's own profile
        if (this$0.getArgs().getClickedUser().getId() == ApplicationState.getInstance().getPreferences().getUser().getUserId()) {
            this$0.dismiss();
        }
    }
}
