/*
 * Applies a user-plan result to the profile toolbar. For the status whose ordinal is 0 it copies
 * the loves count into the view model and writes the subscription total and a formatted loves
 * count into toolbar text views. It also stores raw values as view tags and installs the two loves
 * click handlers. For ordinal 1 it shows the localized error string through showMessage, and other
 * statuses do nothing.
 */
package app.profile;

import androidx.lifecycle.Observer;

import android.content.Context;

import com.selrevel.R;
import com.selrevel.datasource.api.data.profile.UserPlanData;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.model.data.api.dto.live.UserStatusResponse;
import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.ui.utils.NumericConversionUtils;

import app.databinding.ProfileBinding;
import kotlin.jvm.internal.Intrinsics;

public final class UserPlanObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public UserPlanObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        ProfileFragment fragment = this.fragment;
        ApiResource apiState = (ApiResource) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int ordinal = apiState.getStatus().ordinal();
        if (ordinal == 0) {
            UserStatusResponse response = (UserStatusResponse) apiState.getData();
            // A null response or null data ends the call before any view or view-model change.
            if (response == null) {
                return;
            }
            UserPlanData data = response.getData();
            if (data != null) {
                // The view model gets the loves count before any binding check, so it is updated
                // even if a check below throws.
                fragment.getProfileViewModel().setLovesCount(data.getAttributes().getLoves());
                int subscriptionsAvailable = data.getAttributes().getSubscriptionsAvailable();
                int subscriptionTotal = data.getAttributes().getSubscriptionTotal();
                int loves = data.getAttributes().getLoves();
                ProfileBinding profileBinding = fragment.binding;
                if (profileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileBinding.profileToolbar.textSubscribers.setText(String.valueOf(subscriptionTotal));
                ProfileBinding profileBinding2 = fragment.binding;
                if (profileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The tag holds subscriptionsAvailable as an Integer while the text shows
                // subscriptionTotal, so code reading this tag must cast it to Integer, not parse
                // the text.
                profileBinding2.profileToolbar.textSubscribers.setTag(Integer.valueOf(subscriptionsAvailable));
                ProfileBinding profileBinding3 = fragment.binding;
                if (profileBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The display text goes through formatCount with the LOVES_YOU_HAVE format, while
                // the tag below keeps the unformatted number.
                profileBinding3.profileToolbar.textLove.setText(NumericConversionUtils.INSTANCE.formatCount(loves, NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE));
                ProfileBinding profileBinding4 = fragment.binding;
                if (profileBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Unlike the subscribers tag, this one is a String, so readers must parse it
                // rather than cast it to Integer.
                profileBinding4.profileToolbar.textLove.setTag(String.valueOf(loves));
                ProfileBinding profileBinding5 = fragment.binding;
                if (profileBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The listeners are replaced with fresh instances on every emission, and
                // toolBarLove and its container get different listener classes.
                profileBinding5.profileToolbar.toolBarLove.setOnClickListener(new LovesAltClickListener(fragment));
                ProfileBinding profileBinding6 = fragment.binding;
                if (profileBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileBinding6.profileToolbar.toolBarLoveContainer.setOnClickListener(new LovesClickListener(fragment));
                return;
            }
            return;
        }
        if (ordinal != 1) {
            return;
        }
        Context context2 = fragment.getContext();
        // getContext is null once the fragment is detached. The message then falls back to an
        // empty string, and showMessage still runs.
        String string = context2 != null ? context2.getString(R.string.error) : null;
        if (string == null) {
            string = "";
        }
        fragment.showMessage(string);
    }

}
