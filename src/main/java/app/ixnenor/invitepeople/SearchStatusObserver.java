/*
 * Shows or hides the invite search screen's empty-results panel from the Boolean emptyResult
 * value. The panel is shown only when the value is true, the view model's user list is null or
 * empty, and the page number is 1. Its status text is then either a title that quotes the typed
 * query with a tinted tail, or a fixed empty-search title when the input has no characters. Every
 * other combination falls through to hiding the panel. The two true-value blocks read the same
 * list and page again, and differ only in the input-length test.
 */
package app.ixnenor.invitepeople;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsFragment;

import java.util.Collection;

import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;
import app.databinding.DiscoverSearchBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class SearchStatusObserver implements Observer {
    public final InviteFriendsFragment fragment;

    public SearchStatusObserver(InviteFriendsFragment inviteFriendsFragment) {
        this.fragment = inviteFriendsFragment;
    }

    @Override
    public final void onChanged(Object emptyResult) {
        InviteFriendsFragment inviteFriendsFragment = this.fragment;
        Boolean noResults = (Boolean) emptyResult;
        Intrinsics.checkNotNullParameter(inviteFriendsFragment, "this$0");
        // A null value throws here instead of counting as false.
        Intrinsics.checkNotNullExpressionValue(noResults, "it");
        ConstraintLayout constraintLayout;
        if (noResults) {
            Collection collection = inviteFriendsFragment.getInviteViewModel().getUsers().getValue();
            // A null list, as when the LiveData has not been set yet, is handled like an empty
            // one. With a page number other than 1, the panel is hidden even when the result is
            // empty.
            if ((collection == null || collection.isEmpty()) && inviteFriendsFragment.getInviteViewModel().getPageNumber() == 1) {
                DiscoverSearchBinding2 binding = inviteFriendsFragment.getBinding();
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // length > 0 counts any character, so input made only of spaces gets the quoted
                // title here, not the empty title below.
                if (binding.input.getText().toString().length() > 0) {
                    StringBuilder builder = new StringBuilder();
                    DiscoverSearchBinding2 binding2 = inviteFriendsFragment.getBinding();
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Wraps the input in double quotes: typing cat gives "cat", 5 characters. That
                    // quoted text is the format argument of search_status_bar_title.
                    String query = builder.append("\"" + binding2.input.getText().toString()).append('"').toString();
                    String title = inviteFriendsFragment.getString(R.string.search_status_bar_title, query);
                    SpannableString spannableString = new SpannableString(title);
                    Context context = inviteFriendsFragment.getContext();
                    // getContext is null once the fragment is detached, and requireContext then
                    // throws IllegalStateException, so a detached fragment fails here instead of
                    // passing a null context.
                    Context colorContext = context == null ? inviteFriendsFragment.requireContext() : context;
                    // Worked example: for a 20-character title and the 5-character query "cat",
                    // the span set below starts at index 20 - 1 - 5 = 14 and ends at 20.
                    int color = ContextCompat.getColor(colorContext, R.color.grad_color_social_blue);
                    // colours the tail of the title that holds the quoted query
                    spannableString.setSpan(new ForegroundColorSpan(color), spannableString.length() - 1 - query.length(),
                            spannableString.length(), 33);
                    DiscoverSearchBinding2 binding3 = inviteFriendsFragment.getBinding();
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.status.setText(spannableString);
                    DiscoverSearchBinding2 binding4 = inviteFriendsFragment.getBinding();
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    constraintLayout = binding4.container;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clEmptySearchContainer");
                    // Returning right after show skips the hide at the end of the method.
                    ViewAnimations.show(constraintLayout);
                    return;
                }
            }
        }
        // Reached when the value is false or when the quoted-title block did not apply. For a true
        // value on an empty first page with blank input, this block shows the fixed title.
        if (noResults) {
            Collection collection = inviteFriendsFragment.getInviteViewModel().getUsers().getValue();
            if ((collection == null || collection.isEmpty()) && inviteFriendsFragment.getInviteViewModel().getPageNumber() == 1) {
                DiscoverSearchBinding2 binding = inviteFriendsFragment.getBinding();
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // length == 0 is the complement of the > 0 test above, so for a true value on an
                // empty first page exactly one of the two blocks shows the panel.
                if (binding.input.getText().toString().length() == 0) {
                    String title = inviteFriendsFragment.getString(R.string.search_status_bar_empty_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.search_status_bar_empty_title)");
                    DiscoverSearchBinding2 binding2 = inviteFriendsFragment.getBinding();
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.status.setText(title);
                    DiscoverSearchBinding2 binding3 = inviteFriendsFragment.getBinding();
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    constraintLayout = binding3.container;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clEmptySearchContainer");
                    ViewAnimations.show(constraintLayout);
                    return;
                }
            }
        }
        // Every path that did not return above ends here: a false value, a non-empty list, or a
        // page number other than 1.
        DiscoverSearchBinding2 binding = inviteFriendsFragment.getBinding();
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout container = binding.container;
        Intrinsics.checkNotNullExpressionValue(container, "binding.clEmptySearchContainer");
        ViewAnimations.hide(container);
    }
}
