/*
 * On click, clears the view model's subscribed flag and shows an unsubscribe dialog for the
 * profile's user. The dialog is chosen by the platform recorded on the subscription's product.
 * Nothing happens unless requestInFlight is set and profileResponse is loaded.
 */
package stream.profile.dialog;


import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.listeners.revenue.UnsubscribeDialogKt;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.core.models.UserAttributes;
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionAttributes;
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse;
import com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet;
import com.selrevel.refactor.stream.dialogs.UnsubscribeAlertAction;
import com.selrevel.refactor.stream.dialogs.UnsubscribeAlertCancelAction;
import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel;
import com.selrevel.utils.CustomDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UnsubscribeClickListener implements View.OnClickListener {
    public final StreamUserProfileBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        StreamUserProfileBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        // Both checks must hold. If either fails, the click is ignored and the subscribed flag is
        // left unchanged.
        if (sheet.getViewModel().requestInFlight.get() && sheet.getViewModel().profileResponse != null) {
            StreamUserProfileViewModel model = sheet.getViewModel();
            Objects.requireNonNull(model);
            // runs the view model's coroutine in its own scope
            model.setSubscribedToUser(false);
            // A fresh User is built whose attributes carry only the avatar and username copied
            // from profileState.
            User user = new User();
            UserAttributes attributes = new UserAttributes();
            attributes.setAvatar(sheet.getViewModel().profileState.avatar);
            attributes.setUserName(sheet.getViewModel().profileState.username);
            user.setAttributes(attributes);
            com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse userSubscription = sheet.getViewModel().profileState.userSubscription;
            // With no userSubscription or no attributes, no dialog appears, although the
            // subscribed flag was already cleared above.
            if (userSubscription != null) {
                UserSubscriptionAttributes subscriptionAttributes = userSubscription.getAttributes();
                if (subscriptionAttributes != null) {
                    // subscriptions from other platforms only get a plain notice
                    if (subscriptionAttributes.getProduct().getAttributes().getPlatform().equals("android")) {
                        FragmentActivity activity = sheet.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        // UnsubscribeAlertAction is given the sheet and the subscription
                        // attributes. The dialog returned by showUnsubscribeDialog is shown at
                        // once.
                        UnsubscribeDialogKt.showUnsubscribeDialog(activity, user, new UnsubscribeAlertAction(sheet, subscriptionAttributes)).show();
                    } else {
                        // Title, message and button text all come from string resources.
                        String title = sheet.getString(R.string.unsubscribe);
                        String message = sheet.getString(R.string.unsubscribe_text);
                        String okText = sheet.getString(R.string.selrevel_ok);
                        // The fourth text is empty and UnsubscribeAlertCancelAction is the action
                        // argument. The dialog is shown as a child of the sheet, which stays open.
                        new CustomDialog(title, message, okText, "", UnsubscribeAlertCancelAction.INSTANCE, null).show(sheet.getChildFragmentManager(), null);
                    }
                }
            }
        }
    }

    public UnsubscribeClickListener(StreamUserProfileBottomSheet sheet) {
        this.sheet = sheet;
    }
}
