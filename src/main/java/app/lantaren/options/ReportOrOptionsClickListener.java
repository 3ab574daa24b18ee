/*
 * Click handler on the user-profile options sheet that branches on whether the sheet was opened
 * from a chatroom. From a chatroom, it stores the clicked user and the session user on the
 * LantaRen view model and navigates back with "open_options". Otherwise, it builds a list of
 * action items and shows them in a new ModalBottomSheet, whose selections go to an
 * OnCreateViewOptionSelected bound to this sheet. The options sheet is dismissed afterwards in
 * both branches.
 */
package app.lantaren.options;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.common.actionsheet.ActionSheetItem;
import app.common.extensions.AgoraUserExtensionsKt;

import com.selrevel.R;
import com.selrevel.refactor.common.actionsheet.ModalBottomSheet;
import com.selrevel.refactor.ixnenor.userprofileroom.UserProfileRoomOptionsBottomSheet;
import com.selrevel.refactor.ixnenor.userprofileroom.OnCreateViewOptionSelected;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReportOrOptionsClickListener implements View.OnClickListener {
    public final UserProfileRoomOptionsBottomSheet sheet;

    public ReportOrOptionsClickListener(UserProfileRoomOptionsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        UserProfileRoomOptionsBottomSheet userProfileRoomOptionsSheet = this.sheet;
        Intrinsics.checkNotNullParameter(userProfileRoomOptionsSheet, "this$0");
        if (userProfileRoomOptionsSheet.getArgs().getFromChatroom()) {
            // The clicked user becomes the view model's local user and the session user becomes
            // its speaker user, both before navigating back, so they are already set when the
            // "open_options" result is delivered.
            userProfileRoomOptionsSheet.getLantaRenViewModel().setLocalUser(userProfileRoomOptionsSheet.getArgs().getClickedUser());
            userProfileRoomOptionsSheet.getLantaRenViewModel().setSpeakerUser(userProfileRoomOptionsSheet.getArgs().getSessionUser());
            userProfileRoomOptionsSheet.navigateBackWithResult("open_options");
        } else {
            ArrayList actions = new ArrayList();
            // Report is always the first item, so the modal shows either one item or two.
            actions.add(new ActionSheetItem(R.string.report_user, R.drawable.ic_action_report, Integer.valueOf(R.color.color_alert_red)));
            // Removal is offered only to members allowed to kick, for non-moderators other than themselves
            if (userProfileRoomOptionsSheet.getArgs().getRoom().getPermissions().getKickUsers() && !AgoraUserExtensionsKt.isModerator(userProfileRoomOptionsSheet.getArgs().getClickedUser()) && userProfileRoomOptionsSheet.getArgs().getSessionUser().getId() != userProfileRoomOptionsSheet.getArgs().getClickedUser().getId()) {
                // Example: a session user with id 7 who is allowed to kick and views a
                // non-moderator with id 9 gets two items. Viewing themselves (id 7) or a moderator
                // gives only the report item.
                actions.add(new ActionSheetItem(R.string.remove_from_room, R.drawable.ic_action_delete, Integer.valueOf(R.color.color_alert_red)));
            }
            FragmentManager supportFragmentManager = userProfileRoomOptionsSheet.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
            // The option listener keeps a reference to this sheet, which is dismissed right after
            // the modal is shown.
            OnCreateViewOptionSelected clickListener = new OnCreateViewOptionSelected(userProfileRoomOptionsSheet);
            Intrinsics.checkNotNullParameter(supportFragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(actions, "items");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            ModalBottomSheet modalBottomSheet = new ModalBottomSheet();
            Intrinsics.checkNotNullParameter(actions, "items");
            modalBottomSheet.setItemList(actions);
            Intrinsics.checkNotNullParameter(clickListener, "listener");
            modalBottomSheet.setClickListener(clickListener);
            // The modal is shown on the activity's fragment manager rather than the sheet's child
            // manager, so it is not tied to the sheet being dismissed next.
            modalBottomSheet.show(supportFragmentManager, "ModalBottomSheet");
        }
        // Dismiss runs on both branches, after the navigate-back or after the modal is shown.
        userProfileRoomOptionsSheet.dismiss();
    }
}
