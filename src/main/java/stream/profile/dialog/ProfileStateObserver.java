/*
 * Observes profile emissions shaped as a Pair of a Boolean and a profile state. TRUE fills the
 * bottom sheet from the state: avatar, username, optional description and url, three counts,
 * follow and subscribe buttons, and a badge. FALSE dismisses the sheet, and any other first value,
 * such as null, is ignored. Every view access re-reads sheet.binding and throws
 * UninitializedPropertyAccessException if it is null, so emissions must only arrive while the
 * sheet's view exists. The steps run in a fixed order, so a throw partway leaves earlier views
 * updated and later ones stale.
 */
package stream.profile.dialog;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.selrevel.databinding.FragmentStreamUserProfileBottomSheetBinding;
import app.anim.ViewAnimations;

import com.selrevel.R;
import com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet;
import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel;
import com.selrevel.ui.utils.NumericConversionUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * A raw Observer, so onChanged receives Object. Anything other than a Pair whose second value is a
 * ProfileState throws ClassCastException at the casts below.
 */
public final class ProfileStateObserver implements Observer {
    /**
     * Supplies the binding, the activity for drawables and the Glide lifecycle through Glide.with.
     */
    public final StreamUserProfileBottomSheet sheet;

    @Override
    public final void onChanged(Object obj) {
        StreamUserProfileBottomSheet sheet = this.sheet;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        // areEqual compares by value, so any Boolean equal to true matches. A null first value
        // matches neither this branch nor the FALSE branch, and the emission is then ignored.
        if (Intrinsics.areEqual(pair.getFirst(), Boolean.TRUE)) {
            // avatar image request with a placeholder, shown once the binding is checked
            RequestBuilder<Drawable> avatarRequest = Glide.with(sheet).load(((StreamUserProfileViewModel.ProfileState) pair.getSecond()).avatar).placeholder(R.drawable.ic_placeholder_profile).circleCrop();
            FragmentStreamUserProfileBottomSheetBinding avatarBinding = sheet.binding;
            if (avatarBinding != null) {
                avatarRequest.into(avatarBinding.ivAvatar);
                FragmentStreamUserProfileBottomSheetBinding nameBinding = sheet.binding;
                if (nameBinding != null) {
                    // The username is written unconditionally, so a null or empty name is shown as
                    // is.
                    nameBinding.tvUsername.setText(((StreamUserProfileViewModel.ProfileState) pair.getSecond()).username);
                    // Starts true and is cleared below only for a null or empty url.
                    boolean hasUrl = true;
                    // Null and "" both count as no description and hide the view. A description of
                    // only spaces counts as present and is shown.
                    if (((StreamUserProfileViewModel.ProfileState) pair.getSecond()).description == null ||
                            ((StreamUserProfileViewModel.ProfileState) pair.getSecond()).description.length() == 0) {
                        FragmentStreamUserProfileBottomSheetBinding descriptionBinding = sheet.binding;
                        if (descriptionBinding != null) {
                            TextView descriptionView = descriptionBinding.tvDescription;
                            Intrinsics.checkNotNullExpressionValue(descriptionView, "binding.tvDescription");
                            ViewAnimations.hide(descriptionView);
                        } else {
                            // Reached only if the binding became null after the username was
                            // written; the avatar request and username already hold the new
                            // values.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        FragmentStreamUserProfileBottomSheetBinding descriptionBinding = sheet.binding;
                        if (descriptionBinding != null) {
                            TextView descriptionView = descriptionBinding.tvDescription;
                            Intrinsics.checkNotNullExpressionValue(descriptionView, "binding.tvDescription");
                            // Showing before setting the text lets a view hidden by an earlier
                            // emission become visible again with the new description.
                            ViewAnimations.show(descriptionView);
                            FragmentStreamUserProfileBottomSheetBinding descriptionTextBinding = sheet.binding;
                            if (descriptionTextBinding != null) {
                                descriptionTextBinding.tvDescription.setText(((StreamUserProfileViewModel.ProfileState) pair.getSecond()).description);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // value holds the url here and is reused later to hold the badge kind.
                    String value = ((StreamUserProfileViewModel.ProfileState) pair.getSecond()).url;
                    if (value == null || value.length() == 0) {
                        hasUrl = false;
                    }
                    // Same null-or-empty rule as the description: "" and null hide tvUrl, while
                    // any other text is shown.
                    if (hasUrl) {
                        FragmentStreamUserProfileBottomSheetBinding urlBinding = sheet.binding;
                        if (urlBinding != null) {
                            TextView urlView = urlBinding.tvUrl;
                            Intrinsics.checkNotNullExpressionValue(urlView, "binding.tvUrl");
                            ViewAnimations.show(urlView);
                            FragmentStreamUserProfileBottomSheetBinding urlTextBinding = sheet.binding;
                            if (urlTextBinding != null) {
                                urlTextBinding.tvUrl.setText(((StreamUserProfileViewModel.ProfileState) pair.getSecond()).url);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // On this path tvUrl's text is not written, so it keeps whatever an
                        // earlier emission set.
                        FragmentStreamUserProfileBottomSheetBinding urlBinding = sheet.binding;
                        if (urlBinding != null) {
                            TextView urlView = urlBinding.tvUrl;
                            Intrinsics.checkNotNullExpressionValue(urlView, "binding.tvUrl");
                            ViewAnimations.hide(urlView);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    FragmentStreamUserProfileBottomSheetBinding followersBinding = sheet.binding;
                    if (followersBinding != null) {
                        // Followers, followings and post all go through formatCount with the
                        // PROFILE format type. The raw numbers are never written directly.
                        followersBinding.tvFollowersQty.setText(NumericConversionUtils.INSTANCE.formatCount(((StreamUserProfileViewModel.ProfileState) pair.getSecond()).followers, NumericConversionUtils.FormatTypes.PROFILE));
                        FragmentStreamUserProfileBottomSheetBinding followingsBinding = sheet.binding;
                        if (followingsBinding != null) {
                            followingsBinding.tvFollowingQty.setText(NumericConversionUtils.INSTANCE.formatCount(((StreamUserProfileViewModel.ProfileState) pair.getSecond()).followings, NumericConversionUtils.FormatTypes.PROFILE));
                            FragmentStreamUserProfileBottomSheetBinding postsBinding = sheet.binding;
                            if (postsBinding != null) {
                                postsBinding.tvPostQty.setText(NumericConversionUtils.INSTANCE.formatCount(((StreamUserProfileViewModel.ProfileState) pair.getSecond()).post, NumericConversionUtils.FormatTypes.PROFILE));
                                boolean isFollowedByMe = ((StreamUserProfileViewModel.ProfileState) pair.getSecond()).isFollowedByMe;
                                FragmentStreamUserProfileBottomSheetBinding followBinding = sheet.binding;
                                if (followBinding != null) {
                                    // Exactly one of the pair is shown. Being followed shows
                                    // unfollow and passes follow to makeInvisible, and the reverse
                                    // holds otherwise.
                                    if (isFollowedByMe) {
                                        TextView unfollowView = followBinding.unfollow;
                                        Intrinsics.checkNotNullExpressionValue(unfollowView, "unfollow");
                                        ViewAnimations.show(unfollowView);
                                        TextView followView = followBinding.follow;
                                        Intrinsics.checkNotNullExpressionValue(followView, "follow");
                                        ViewAnimations.makeInvisible(followView);
                                    } else {
                                        TextView unfollowView = followBinding.unfollow;
                                        Intrinsics.checkNotNullExpressionValue(unfollowView, "unfollow");
                                        ViewAnimations.makeInvisible(unfollowView);
                                        TextView followView = followBinding.follow;
                                        Intrinsics.checkNotNullExpressionValue(followView, "follow");
                                        ViewAnimations.show(followView);
                                    }
                                    boolean isSubscribedByMe = ((StreamUserProfileViewModel.ProfileState) pair.getSecond()).isSubscribedByMe;
                                    FragmentStreamUserProfileBottomSheetBinding subscribeBinding = sheet.binding;
                                    if (subscribeBinding != null) {
                                        // Same pairing rule for subscribe and unsubscribe, driven
                                        // by isSubscribedByMe.
                                        if (isSubscribedByMe) {
                                            TextView unsubscribeView = subscribeBinding.unsubscribe;
                                            Intrinsics.checkNotNullExpressionValue(unsubscribeView, "unsubscribe");
                                            ViewAnimations.show(unsubscribeView);
                                            TextView subscribeView = subscribeBinding.subscribe;
                                            Intrinsics.checkNotNullExpressionValue(subscribeView, "subscribe");
                                            ViewAnimations.makeInvisible(subscribeView);
                                        } else {
                                            TextView unsubscribeView = subscribeBinding.unsubscribe;
                                            Intrinsics.checkNotNullExpressionValue(unsubscribeView, "unsubscribe");
                                            ViewAnimations.makeInvisible(unsubscribeView);
                                            TextView subscribeView = subscribeBinding.subscribe;
                                            Intrinsics.checkNotNullExpressionValue(subscribeView, "subscribe");
                                            ViewAnimations.show(subscribeView);
                                        }
                                        StreamUserProfileViewModel.ProfileState state = (StreamUserProfileViewModel.ProfileState) pair.getSecond();
                                        String investor = "investor";
                                        // Badge priority: isInvestor wins over isVerified, so a
                                        // state with both true gets the investor icon. Neither
                                        // flag gives null, and ivVerified is then hidden.
                                        if (state.isInvestor) {
                                            value = investor;
                                        } else if (state.isVerified) {
                                            value = "verified";
                                        } else {
                                            value = null;
                                        }
                                        // areEqual is null-safe, so a null value falls through to
                                        // the final hide branch without throwing.
                                        if (Intrinsics.areEqual(value, investor)) {
                                            FragmentStreamUserProfileBottomSheetBinding badgeBinding = sheet.binding;
                                            if (badgeBinding != null) {
                                                ImageView badgeView = badgeBinding.ivVerified;
                                                // requireActivity throws IllegalStateException if
                                                // the sheet is no longer attached to an activity.
                                                FragmentActivity activity = sheet.requireActivity();
                                                // The single ivVerified view holds either badge. Its
                                                // drawable is swapped first and the view is then
                                                // shown.
                                                badgeView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_investor_user));
                                                FragmentStreamUserProfileBottomSheetBinding badgeVisibilityBinding = sheet.binding;
                                                if (badgeVisibilityBinding != null) {
                                                    ImageView verifiedView = badgeVisibilityBinding.ivVerified;
                                                    Intrinsics.checkNotNullExpressionValue(verifiedView, "binding.ivVerified");
                                                    ViewAnimations.show(verifiedView);
                                                    // Each badge branch returns, because the badge is
                                                    // the last step of a TRUE emission.
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else if (Intrinsics.areEqual(value, "verified")) {
                                            FragmentStreamUserProfileBottomSheetBinding badgeBinding = sheet.binding;
                                            if (badgeBinding != null) {
                                                ImageView badgeView = badgeBinding.ivVerified;
                                                FragmentActivity activity = sheet.requireActivity();
                                                // Verified-only users get this icon in the same
                                                // view, with the same show step following.
                                                badgeView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_verified_user));
                                                FragmentStreamUserProfileBottomSheetBinding badgeVisibilityBinding = sheet.binding;
                                                if (badgeVisibilityBinding != null) {
                                                    ImageView verifiedView = badgeVisibilityBinding.ivVerified;
                                                    Intrinsics.checkNotNullExpressionValue(verifiedView, "binding.ivVerified");
                                                    ViewAnimations.show(verifiedView);
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else {
                                            FragmentStreamUserProfileBottomSheetBinding badgeBinding = sheet.binding;
                                            if (badgeBinding != null) {
                                                ImageView verifiedView = badgeBinding.ivVerified;
                                                Intrinsics.checkNotNullExpressionValue(verifiedView, "binding.ivVerified");
                                                // With no badge kind the view is hidden and its
                                                // previous drawable is left as it was.
                                                ViewAnimations.hide(verifiedView);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // The outermost fallback: the binding was null at the avatar step, so no view has
                // been written, although the image request was already built.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (Intrinsics.areEqual(pair.getFirst(), Boolean.FALSE)) {
            // FALSE closes the sheet without touching any view.
            sheet.dismiss();
        }
    }

    public ProfileStateObserver(StreamUserProfileBottomSheet sheet) {
        this.sheet = sheet;
    }
}
