/*
 * Renders each user search result posted to the share user screen. A null or empty item list shows
 * the footer with a not-found message ending in the current query in quotes, with the query
 * coloured. A non-empty list hides that footer. Any text in the result is shown as a toast. When
 * items exist, the placeholder list is hidden, the result list is shown, and each ShareItem
 * becomes an action-sheet item appended to the fragment's adapter.
 */
package app.share.ui;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.ViewAnimations;
import app.databinding.ListScreenBinding;
import app.ixnenor.profile.LantaRenDialogsKt;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.model.ShareItem;
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem;
import com.selrevel.refactor.common.sharecontent.ShareContentItemType;
import com.selrevel.refactor.selrevel.share.ShareContentUserFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class ShareUserListObserver implements Observer {
    public final ShareContentUserFragment fragment;

    @Override
    public final void onChanged(Object value) {
        // The value must be a ShareRequest, or the cast throws.
        ShareRequest shareRequest = (ShareRequest) value;
        ShareContentUserFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Collection shareItems = shareRequest.getItems();
        // Null and empty lists are treated alike here. Further down, only a null list skips the
        // list switch.
        if ((shareItems == null) || shareItems.isEmpty()) {
            ListScreenBinding listScreenBinding = fragment.binding;
            if (listScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout = listScreenBinding.footerLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.emptyStateMessage");
            ViewAnimations.show(constraintLayout);
            StringBuilder sb = new StringBuilder();
            sb.append('\"');
            sb.append(fragment.getViewModel().getSearchQuery());
            sb.append('\"');
            // For example, the query ann gives the quoted text "ann" of length 5, appended after
            // the no-suggestions string and a space.
            String quotedQuery = sb.toString();
            String str = fragment.getResources().getString(R.string.group_chat_no_suggestions) + ' ' + quotedQuery;
            SpannableString spannableString = new SpannableString(str);
            int color = fragment.getResources().getColor(R.color.username_search);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            // The span starts at the first match of the quoted query in the full string and runs
            // for its length. For the query ann, it covers the five characters of "ann" including
            // both quotes.
            int queryStart = str.indexOf(quotedQuery);
            int queryStart2 = str.indexOf(quotedQuery);
            int spanEnd = quotedQuery.length() + queryStart2;
            int spanFlags = 33;
            spannableString.setSpan(foregroundColorSpan, queryStart, spanEnd, spanFlags);
            ListScreenBinding listScreenBinding2 = fragment.binding;
            if (listScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listScreenBinding2.statusText.setText(spannableString);
        } else {
            ListScreenBinding listScreenBinding3 = fragment.binding;
            if (listScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout2 = listScreenBinding3.footerLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.emptyStateMessage");
            ViewAnimations.hide(constraintLayout2);
        }
        String text = shareRequest.getText();
        // The toast is independent of the item list, so it can show together with either the empty
        // message or the results.
        if (text != null) {
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            LantaRenDialogsKt.showToast(requireActivity, text);
        }
        Iterable shareItems2 = shareRequest.getItems();
        // A non-null empty list still hides the placeholder and shows the result list, but appends
        // nothing.
        if (shareItems2 != null) {
            ListScreenBinding listScreenBinding4 = fragment.binding;
            if (listScreenBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = listScreenBinding4.secondaryList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerShimmer");
            ViewAnimations.makeInvisible(recyclerView);
            ListScreenBinding listScreenBinding5 = fragment.binding;
            if (listScreenBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView2 = listScreenBinding5.listView;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recycler");
            ViewAnimations.show(recyclerView2);
            ShareContentAdapter shareContentAdapter = fragment.getAdapter();
            if (shareContentAdapter != null) {
                Intrinsics.checkNotNullParameter(shareItems2, "<this>");
                ArrayList<ShareContentActionSheetItem> arrayList = new ArrayList<>();
                for (ShareItem shareItem : (Iterable<ShareItem>) shareItems2) {
                    Intrinsics.checkNotNullParameter(shareItem, "<this>");
                    String avatarOrNull = shareItem.getUser().getAvatarOrNull();
                    String lastNameOrEmpty = "";
                    // A missing avatar becomes an empty string, never null.
                    String avatar = avatarOrNull == null ? "" : avatarOrNull;
                    User user = shareItem.getUser();
                    Intrinsics.checkNotNullParameter(user, "<this>");
                    String firstName = user.getAttributes().getFirstName();
                    // Full name when a first name is set, otherwise the user name
                    String userName;
                    // For example, first name Ann with no last name gives the title "Ann " with a
                    // trailing space. An empty or null first name makes the title the user name
                    // alone.
                    if (firstName != null && firstName.length() != 0) {
                        StringBuilder builder = new StringBuilder().append(user.getAttributes().getFirstName()).append(' ');
                        String lastName = user.getAttributes().getLastName();
                        if (lastName != null) {
                            lastNameOrEmpty = lastName;
                        }
                        userName = builder.append(lastNameOrEmpty).toString();
                    } else {
                        userName = user.getAttributes().getUserName();
                    }
                    User user2 = shareItem.getUser();
                    Intrinsics.checkNotNullParameter(user2, "<this>");
                    String firstName2 = user2.getAttributes().getFirstName();
                    // The user name is shown as a subtitle only when the full name is the title
                    String subtitle = (firstName2 != null && firstName2.length() != 0) ? user2.getAttributes().getUserName() : null;
                    // The item keeps the row's selected flag and carries the user id as its type,
                    // so the selection survives a new search result.
                    arrayList.add(new ShareContentActionSheetItem(avatar, null, userName, subtitle, null, null, null, shareItem.isSelected(), new ShareContentItemType.ItemUser(shareItem.getUser().getUserId())));
                }
                // Items are appended to whatever the adapter holds; clearing happens in
                // ShareTextInputConsumer before each search.
                shareContentAdapter.addItems(arrayList);
            }
        }
    }

    public ShareUserListObserver(ShareContentUserFragment shareContentUserFragment) {
        this.fragment = shareContentUserFragment;
    }
}
