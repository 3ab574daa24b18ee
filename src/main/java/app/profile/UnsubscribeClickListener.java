/*
 * Starts the unsubscribe flow for one subscription on the profile screen. A product platform equal
 * to the exact string "android" gets an unsubscribe dialog whose confirm action is an
 * UnsubscribeConfirmAction built from the fragment and the subscription attributes. Any other
 * platform only gets a CustomDialog with the unsubscribe title, text and OK label, using
 * NoOpCancelAction.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.datasource.api.data.profile.ProfileResponse;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionAttributes;
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse;
import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.profile.NoOpCancelAction;
import com.selrevel.refactor.profile.UnsubscribeConfirmAction;
import com.selrevel.utils.CustomDialog;

import app.listeners.revenue.UnsubscribeDialogKt;

public final class UnsubscribeClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;
    public final UserSubscriptionResponse subscription;

    public UnsubscribeClickListener(ProfileFragment fragment, UserSubscriptionResponse subscription) {
        this.fragment = fragment;
        this.subscription = subscription;
    }

    @Override
    public final void onClick(View v) {
        UserSubscriptionAttributes attributes = subscription.getAttributes();
        // equals is case-sensitive, so a platform such as "Android" takes the informational
        // branch.
        boolean isAndroid = attributes.getProduct().getAttributes().getPlatform().equals("android");
        User user = null;
        if (isAndroid) {
            FragmentActivity activity = fragment.requireActivity();
            // The profile is read from the view model's current LiveData value; if it has not
            // loaded or holds no ProfileResponse.Success data, user stays null and the dialog is
            // built with null.
            ApiResource resource = fragment.getProfileViewModel().getProfile().getValue();
            if (resource != null) {
                ProfileResponse.Success success = (ProfileResponse.Success) resource.getData();
                if (success != null) {
                    user = success.getData();
                }
            }
            UnsubscribeDialogKt.showUnsubscribeDialog(activity, user,
                    new UnsubscribeConfirmAction(fragment, attributes)).show();
        } else {
            String title = fragment.getString(R.string.unsubscribe);
            String text = fragment.getString(R.string.unsubscribe_text);
            String ok = fragment.getString(R.string.selrevel_ok);
            // The dialog is shown through the fragment's child fragment manager with no tag.
            new CustomDialog(title, text, ok, "", NoOpCancelAction.INSTANCE, null)
                    .show(fragment.getChildFragmentManager(), null);
        }
    }
}
