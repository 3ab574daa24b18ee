/*
 * LiveData observer that renders the profile view model's UiState2 values into the fragment's
 * PostActionsBinding. Each change is dispatched on its concrete state type. An error shows a long
 * toast, and a loaded profile fills in the name, bio, website, badge and post, follower and
 * following counts. The two status states each swap which button of a pair is visible, Empty
 * resets the follow pair, and Loading renders nothing. Every branch except error and loading needs
 * the fragment's binding to be assigned first, and a state of any other type matches no branch and
 * changes nothing.
 */
package app.ixnenor.profile;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.anim.ViewAnimations;
import app.databinding.PostActionsBinding;

import com.selrevel.R;
import com.selrevel.datasource.api.data.followers.FollowData;
import com.selrevel.datasource.api.data.profile.ProfileResponse;
import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;
import com.selrevel.refactor.ixnenor.profile.DvProfileViewModel;
import com.selrevel.ui.utils.NumericConversionUtils;

import java.util.Objects;

import kotlin.text.StringsKt;

import androidx.lifecycle.Observer;

public final class ProfileStateObserver implements Observer {

    private final DvProfileFragment fragment;

    public ProfileStateObserver(final DvProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object obj) {
        final DvProfileFragment this$0 = this.fragment;
        // The cast assumes the observed LiveData emits UiState2 values; any other value type
        // throws ClassCastException here.
        final DvProfileViewModel.UiState2 state = (DvProfileViewModel.UiState2) obj;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (state instanceof DvProfileViewModel.UiState2.ErrorState) {
            final String message = ((DvProfileViewModel.UiState2.ErrorState) state).getMessage();
            final Context requireContext = this$0.requireContext();
            // The fragment must be attached, because requireContext throws IllegalStateException
            // otherwise.
            Toast.makeText(requireContext, message, Toast.LENGTH_LONG).show();
        } else if (state instanceof DvProfileViewModel.UiState2.ProfileLoaded) {
            final ProfileResponse.Success profile = ((DvProfileViewModel.UiState2.ProfileLoaded) state).getUser();
            // binding must be assigned before the observer fires, or
            // UninitializedPropertyAccessException is thrown.
            final PostActionsBinding binding = this$0.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The username is written first and then overwritten by the first name when one
            // exists. For example, username "jdoe" with first name "Jane" shows "Jane", while a
            // null first name keeps "jdoe".
            binding.captionText.setText(profile.getData().getAttributes().getUserName());
            final String firstName = profile.getData().getAttributes().getFirstName();
            if (firstName != null) {
                binding.captionText.setText(firstName);
            }
            final String bio = profile.getData().getAttributes().getBio();
            // A null or whitespace-only bio hides the description view. Nothing in this observer
            // shows that view again, so it stays hidden after a later profile that has a bio.
            if (bio == null || StringsKt.isBlank(bio)) {
                final TextView description = binding.likeCount;
                Intrinsics.checkNotNullExpressionValue(description, "description");
                ViewAnimations.hide(description);
            }
            final String website = profile.getData().getAttributes().getWebsite();
            // The website follows the same rule: a blank value hides the footer, otherwise a
            // WebsiteTapListener is attached that opens the footer's text.
            if (website == null || StringsKt.isBlank(website)) {
                final TextView website2 = binding.footerText;
                Intrinsics.checkNotNullExpressionValue(website2, "website");
                ViewAnimations.hide(website2);
            } else {
                binding.footerText.setOnClickListener(new WebsiteTapListener(this$0, binding));
            }
            final TextView description2 = binding.likeCount;
            String str;
            // A null bio is written as an empty string, and the text is set even when the view was
            // hidden above.
            if ((str = profile.getData().getAttributes().getBio()) == null) {
                str = "";
            }
            description2.setText(str);
            final TextView websiteText = binding.footerText;
            String websiteOrEmpty;
            if ((websiteOrEmpty = profile.getData().getAttributes().getWebsite()) == null) {
                websiteOrEmpty = "";
            }
            websiteText.setText(websiteOrEmpty);
            // When both flags are true, the investor drawable is set second and replaces the
            // verified one.
            if (profile.getData().getAttributes().isVerified()) {
                final ImageView verifiedBadge = binding.verifiedBadge;
                final FragmentActivity requireActivity = this$0.requireActivity();
                final int ic_verified_user = R.drawable.ic_verified_user;
                verifiedBadge.setImageDrawable(ContextCompat.getDrawable(requireActivity, ic_verified_user));
            }
            if (profile.getData().getAttributes().isInvestor()) {
                final ImageView verifiedBadge2 = binding.verifiedBadge;
                final FragmentActivity requireActivity2 = this$0.requireActivity();
                final int ic_investor_user = R.drawable.ic_investor_user;
                verifiedBadge2.setImageDrawable(ContextCompat.getDrawable(requireActivity2, ic_investor_user));
            }
            // The badge gets VISIBLE (0) when the user is verified or an investor, and INVISIBLE
            // (4) when neither, so it keeps its layout space while hidden. For example,
            // verified=false with investor=true gives 0.
            final ImageView verifiedBadge3 = binding.verifiedBadge;
            final boolean verified = profile.getData().getAttributes().isVerified();
            int n = 0;
            Label_0564:
            {
                if (!verified) {
                    if (!profile.getData().getAttributes().isInvestor()) {
                        n = 4;
                        break Label_0564;
                    }
                }
                n = 0;
            }
            verifiedBadge3.setVisibility(n);
            // The post, follower and following counts from the included metrics are formatted with
            // the PROFILE format and written to timestampText, shareCount and authorName, in that
            // order.
            binding.timestampText.setText(NumericConversionUtils.INSTANCE.formatCount(profile.getIncluded().getMetrics().getAttributes().getPosts(), NumericConversionUtils.FormatTypes.PROFILE));
            binding.shareCount.setText(NumericConversionUtils.INSTANCE.formatCount(profile.getIncluded().getMetrics().getAttributes().getFollowers(), NumericConversionUtils.FormatTypes.PROFILE));
            binding.authorName.setText(NumericConversionUtils.INSTANCE.formatCount(profile.getIncluded().getMetrics().getAttributes().getFollowing(), NumericConversionUtils.FormatTypes.PROFILE));
        } else if (state instanceof DvProfileViewModel.UiState2.SubscribeStateLoaded) {
            // Subscription status drives the repostText/tagText pair. True shows repostText
            // (unsubscribe) and makes tagText (subscribe) invisible, and false does the reverse,
            // so exactly one of the two is visible.
            final FollowData followData = ((DvProfileViewModel.UiState2.SubscribeStateLoaded) state).getFollowState();
            final PostActionsBinding binding2 = this$0.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (followData.getAttributes().getStatus()) {
                final TextView unsubscribe = binding2.repostText;
                Intrinsics.checkNotNullExpressionValue(unsubscribe, "unsubscribe");
                ViewAnimations.show(unsubscribe);
                final TextView subscribe = binding2.tagText;
                Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe");
                ViewAnimations.makeInvisible(subscribe);
            } else {
                final TextView unsubscribe2 = binding2.repostText;
                Intrinsics.checkNotNullExpressionValue(unsubscribe2, "unsubscribe");
                ViewAnimations.makeInvisible(unsubscribe2);
                final TextView subscribe2 = binding2.tagText;
                Intrinsics.checkNotNullExpressionValue(subscribe2, "subscribe");
                ViewAnimations.show(subscribe2);
            }
        } else if (state instanceof DvProfileViewModel.UiState2.FollowStateLoaded) {
            // Follow status drives locationText (unfollow) and commentCount (follow) the same way:
            // true shows unfollow, false shows follow.
            final FollowData followData2 = ((DvProfileViewModel.UiState2.FollowStateLoaded) state).getFollowState();
            final PostActionsBinding binding3 = this$0.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (followData2.getAttributes().getStatus()) {
                final TextView unfollow = binding3.locationText;
                Intrinsics.checkNotNullExpressionValue(unfollow, "unfollow");
                ViewAnimations.show(unfollow);
                final TextView follow = binding3.commentCount;
                Intrinsics.checkNotNullExpressionValue(follow, "follow");
                ViewAnimations.makeInvisible(follow);
            } else {
                final TextView unfollow2 = binding3.locationText;
                Intrinsics.checkNotNullExpressionValue(unfollow2, "unfollow");
                ViewAnimations.makeInvisible(unfollow2);
                final TextView follow2 = binding3.commentCount;
                Intrinsics.checkNotNullExpressionValue(follow2, "follow");
                ViewAnimations.show(follow2);
            }
        } else if (state instanceof DvProfileViewModel.UiState2.Empty) {
            // Empty resets the pair to the not-following look, with follow shown and unfollow
            // invisible. The binding is checked again before each of the two accesses.
            PostActionsBinding binding4 = this$0.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final TextView follow3 = binding4.commentCount;
            Intrinsics.checkNotNullExpressionValue(follow3, "binding.commentCount");
            ViewAnimations.show(follow3);
            PostActionsBinding binding5 = this$0.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final TextView unfollow3 = binding5.locationText;
            Intrinsics.checkNotNullExpressionValue(unfollow3, "binding.locationText");
            ViewAnimations.makeInvisible(unfollow3);
        } else if (state instanceof DvProfileViewModel.UiState2.Loading) {
            // This state carries no value that can be rendered
            Objects.requireNonNull((DvProfileViewModel.UiState2.Loading) state);
            return;
        }
    }
}
