/*
 * On click, marks the view model as subscribed. It then either opens a SubscribeDialog for the
 * profile's user or, when that path is not taken, reports sheetMode to the callbacks and closes
 * the sheet.
 */
package stream.profile.dialog;


import android.view.View;

import com.selrevel.datasource.api.data.profile.ProfileResponse;
import com.selrevel.refactor.component.SubscribeDialog;
import com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet;
import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel;
import com.selrevel.ui.base.ApplicationState;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeClickListener implements View.OnClickListener {
    public final StreamUserProfileBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        StreamUserProfileBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        StreamUserProfileViewModel model = sheet.getViewModel();
        Objects.requireNonNull(model);
        // Runs before the branch, so the flag becomes true on both paths, whether or not a dialog
        // appears.
        model.setSubscribedToUser(true);
        int sheetMode = sheet.sheetMode;
        // The dialog needs both in-app purchases enabled in preferences and a loaded
        // profileResponse. If either is missing, the fallback below runs.
        if (ApplicationState.Companion.getInstance().getPreferences().isInAppPurchaseEnabled() && sheet.getViewModel().profileResponse != null) {
            ProfileResponse.Success profileResponse = sheet.getViewModel().profileResponse;
            Intrinsics.checkNotNull(profileResponse);
            // profileResponse is read three times. Each checkNotNull would throw if it became null
            // between the check above and these reads.
            int userId = profileResponse.getData().getUserId();
            ProfileResponse.Success profileResponse2 = sheet.getViewModel().profileResponse;
            Intrinsics.checkNotNull(profileResponse2);
            String userName = profileResponse2.getData().getAttributes().getUserName();
            ProfileResponse.Success profileResponse3 = sheet.getViewModel().profileResponse;
            Intrinsics.checkNotNull(profileResponse3);
            // Shown as a child of the sheet. The method returns without dismissing, so the sheet
            // stays open beneath the dialog.
            new SubscribeDialog(userId, userName, profileResponse3.getData().getAttributes().getAvatar(), null, null).show(sheet.getChildFragmentManager(), null);
            return;
        }

        // Fallback path: onRemoveItem receives sheetMode, and the sheet is dismissed afterwards.
        sheet.callbacks.onRemoveItem(sheetMode);
        sheet.dismiss();
    }

    public SubscribeClickListener(StreamUserProfileBottomSheet sheet) {
        this.sheet = sheet;
    }
}
