/*
 * Unsubscribe button handler bound to one subscription response. It sets the fragment's subscribe
 * UI to unsubscribed and builds a User from the avatar and name of the fragment's user. It then
 * shows a dialog chosen by the platform of the subscribed product. For "android" that is an
 * unsubscribe dialog with a store-link action; for any other platform it is an informational
 * CustomDialog with an OK button.
 */
package app.ixnenor.profile;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.core.models.UserAttributes;
import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;
import com.selrevel.refactor.ixnenor.profile.UnsubscribeStoreLink;
import com.selrevel.refactor.ixnenor.profile.UnsubscribeBrazeLogger;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionAttributes;
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse;
import com.selrevel.utils.CustomDialog;

import app.listeners.revenue.UnsubscribeDialogKt;

public final class UnsubscribeClickListener implements View.OnClickListener {

    private final DvProfileFragment fragment;
    private final UserSubscriptionResponse subscription;

    public UnsubscribeClickListener(final DvProfileFragment fragment, final UserSubscriptionResponse subscription) {
        this.fragment = fragment;
        this.subscription = subscription;
    }

    @Override
    public final void onClick(final View view) {
        final DvProfileFragment this$0 = this.fragment;
        final UserSubscriptionResponse subscription = this.subscription;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The UI changes before the null checks below, so a tap with no subscription still
        // switches the UI to unsubscribed.
        this$0.updateSubscribeState(false);
        // The User is built from the fragment's user field, not from clickedUser. That field must
        // be assigned, or UninitializedPropertyAccessException is thrown.
        final User user = new User();
        final UserAttributes attributes = new UserAttributes();
        final AgoraUser user2 = this$0.user;
        if (user2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        attributes.setAvatar(user2.getAvatar());
        final AgoraUser user3 = this$0.user;
        if (user3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        attributes.setUserName(user3.getName());
        user.setAttributes(attributes);
        // A missing subscription, or a subscription without attributes, ends the handler without
        // showing any dialog.
        if (subscription == null) {
            return;
        }
        final UserSubscriptionAttributes attributes2 = subscription.getAttributes();
        if (attributes2 == null) {
            return;
        }
        // Subscriptions bought on Android can be cancelled in-app; others only get an info dialog
        if (attributes2.getProduct().getAttributes().getPlatform().equals("android")) {
            final FragmentActivity requireActivity = this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // The dialog builder gets the activity and the User built above, and the store-link
            // action holds the subscription attributes and the fragment.
            UnsubscribeDialogKt.showUnsubscribeDialog(requireActivity, user, new UnsubscribeStoreLink(attributes2, this$0)).show();
        } else {
            // Title, body and button text come from string resources, the fourth text is empty,
            // and the User built above reaches the dialog through the callback object passed to
            // it.
            new CustomDialog(this$0.getString(R.string.unsubscribe), this$0.getString(R.string.unsubscribe_text), this$0.getString(R.string.selrevel_ok), "", new UnsubscribeBrazeLogger(user), null).show(this$0.getChildFragmentManager(), (String) null);
        }
    }
}
