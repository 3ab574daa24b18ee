/*
 * Fills the post fragment's header with the user's plan numbers once the observed ApiResource
 * reaches the status whose ordinal is 0. Any other status, null data or null plan data leaves the
 * header unchanged. Loves, total subscriptions and available subscriptions come from the plan
 * attributes and go to the title and subtitle views and their tags.
 */
package app.chatroom;

import com.selrevel.datasource.api.data.profile.UserPlanData;
import com.selrevel.networking.model.ApiResource;
import com.selrevel.refactor.model.data.api.dto.live.UserStatusResponse;
import com.selrevel.refactor.post.PostFragment;
import com.selrevel.ui.utils.NumericConversionUtils;

import androidx.lifecycle.Observer;

public final class PostFragmentPlanObserver implements Observer {
    public final PostFragment postFragment;

    public PostFragmentPlanObserver(PostFragment postFragment2) {
        this.postFragment = postFragment2;
    }

    @Override
    public final void onChanged(Object userPlan) {
        PostFragment postFragment = this.postFragment;
        ApiResource apiResource = (ApiResource) userPlan;
        if (apiResource.getStatus().ordinal() == 0) {
            UserStatusResponse userStatusResponse = (UserStatusResponse) apiResource.getData();
            if (userStatusResponse != null) {
                UserPlanData data = userStatusResponse.getData();
                if (data != null) {
                    // The profile view model's page index is set to the loves count, the same
                    // value the title shows.
                    postFragment.getProfileViewModel().setPageIndex(data.getAttributes().getLoves());
                    int subscriptionsAvailable = data.getAttributes().getSubscriptionsAvailable();
                    int subscriptionTotal = data.getAttributes().getSubscriptionTotal();
                    int loves = data.getAttributes().getLoves();
                    postFragment.getBinding().innerBinding.subtitleText.setText(String.valueOf(subscriptionTotal));
                    // The subtitle shows the total but is tagged with the available count, so code
                    // that reads the tag gets a different number from the visible text. The title
                    // tag holds loves as a String, not an Integer.
                    postFragment.getBinding().innerBinding.subtitleText.setTag(Integer.valueOf(subscriptionsAvailable));
                    postFragment.getBinding().innerBinding.titleText.setText(NumericConversionUtils.INSTANCE.formatCount(loves, NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE));
                    postFragment.getBinding().innerBinding.titleText.setTag(String.valueOf(loves));
                }
            }
        }
    }
}
