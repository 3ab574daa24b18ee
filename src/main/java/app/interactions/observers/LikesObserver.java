/*
 * Applies each ViewState for the likes tab to the TabLikesFragment in place. It drives the
 * fragment's loadingDialog, the emptyStateLayout of its binding, its loading and hasMore flags,
 * and the likeUsers list in its LikeInteractionAdapter. Loaded replaces likeUsers, PagedLoaded
 * appends to it, and FollowState patches one entry by index, so a FollowState position counts rows
 * in the list as the earlier states left it. Every branch that touches the empty-state view throws
 * if binding is still null.
 */
package app.interactions.observers;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.selrevel.refactor.selrevel.interactions.fragments.TabLikesFragment;
import com.selrevel.refactor.selrevel.interactions.viewmodels.LikeInteractionsViewModel.ViewState;
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.anim.ViewAnimations;
import com.selrevel.databinding.FragmentTabLikesBinding;
import app.interactions.adapters.LikeInteractionAdapter;

public final class LikesObserver implements Observer<ViewState> {
    public final TabLikesFragment fragment;

    public LikesObserver(TabLikesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ViewState state) {
        TabLikesFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An error only shows a long toast with the state's message. The dialog, the flags and the
        // list are left alone, so a dialog opened by an earlier Loading state stays up.
        if (state instanceof ViewState.Error) {
            String message = ((ViewState.Error) state).getMessage();
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
        } else if (state instanceof ViewState.Loading) {
            // The dialog is shown only when it is not already showing. loadingDialog must be
            // non-null when a Loading state arrives: a null dialog gives a null Boolean, and
            // checkNotNull throws.
            Dialog dialog = fragment.loadingDialog;
            Boolean valueOf = dialog == null ? null : Boolean.valueOf(dialog.isShowing());
            Intrinsics.checkNotNull(valueOf);
            if (!valueOf.booleanValue()) {
                Dialog dialog2 = fragment.loadingDialog;
                if (dialog2 != null) {
                    dialog2.show();
                }
            }
        } else if (state instanceof ViewState.Loaded) {
            ArrayList<LoveInteractionUser> users = ((ViewState.Loaded) state).getData();
            FragmentTabLikesBinding listHeaderBinding = fragment.binding;
            // This stays null unless the adapter exists, so notifyDataSetChanged below runs only
            // when likeUsers was actually replaced.
            LikeInteractionAdapter likeInteractionAdapter = null;
            if (listHeaderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The empty-state text is hidden first and shown again only for an empty list, so any
            // non-empty load clears an empty state left by an earlier load.
            TextView textView = listHeaderBinding.emptyStateLayout;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.emptyStateLayout");
            ViewAnimations.hide(textView);
            if (users.size() == 0) {
                FragmentTabLikesBinding listHeaderBinding2 = fragment.binding;
                if (listHeaderBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = listHeaderBinding2.emptyStateLayout;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.emptyStateLayout");
                ViewAnimations.show(textView2);
            }
            // With no adapter the new users are dropped, yet loading is still reset and the dialog
            // is still dismissed.
            LikeInteractionAdapter likeInteractionAdapter2 = fragment.adapter;
            if (likeInteractionAdapter2 != null) {
                Intrinsics.checkNotNullParameter(users, "newUsers");
                // Removing the list from itself empties it before the new users are added
                likeInteractionAdapter2.likeUsers.removeAll(likeInteractionAdapter2.likeUsers);
                likeInteractionAdapter2.likeUsers.addAll(users);
                likeInteractionAdapter = likeInteractionAdapter2;
            }
            if (likeInteractionAdapter != null) {
                likeInteractionAdapter.notifyDataSetChanged();
            }
            fragment.loading = false;
            fragment.dismissLoadingDialog();
        } else if (state instanceof ViewState.NoMoreLikes) {
            // Only dismisses the dialog and sets hasMore to true; likeUsers and the empty-state
            // view stay as they are.
            fragment.dismissLoadingDialog();
            fragment.hasMore = true;
        } else if (state instanceof ViewState.NoLikes) {
            // Does what the branch above does and also shows the empty-state text, without
            // clearing likeUsers.
            fragment.dismissLoadingDialog();
            fragment.hasMore = true;
            FragmentTabLikesBinding listHeaderBinding3 = fragment.binding;
            if (listHeaderBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView3 = listHeaderBinding3.emptyStateLayout;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.emptyStateLayout");
            ViewAnimations.show(textView3);
        } else if (state instanceof ViewState.PagedLoaded) {
            // The page is added after the rows already held. This branch also dismisses the
            // loading dialog.
            ArrayList<LoveInteractionUser> users2 = ((ViewState.PagedLoaded) state).getData();
            LikeInteractionAdapter likeInteractionAdapter3 = fragment.adapter;
            if (likeInteractionAdapter3 != null) {
                Intrinsics.checkNotNullParameter(users2, "newUsers");
                likeInteractionAdapter3.likeUsers.addAll(users2);
                likeInteractionAdapter3.notifyDataSetChanged();
            }
            fragment.loading = false;
            fragment.dismissLoadingDialog();
        } else if (state instanceof ViewState.FollowState) {
            ViewState.FollowState followState = (ViewState.FollowState) state;
            // position indexes likeUsers directly, so position 2 updates the third row; it must
            // lie within the list's current size.
            int position = followState.getPosition();
            boolean result = followState.getResult();
            LikeInteractionAdapter likeInteractionAdapter4 = fragment.adapter;
            if (likeInteractionAdapter4 != null) {
                likeInteractionAdapter4.likeUsers.get(position).setFollowed(result);
                // followageUpdated is set to true together with followed, and notifyItemChanged
                // asks the adapter to redraw only that row rather than the whole list.
                likeInteractionAdapter4.likeUsers.get(position).setFollowageUpdated(true);
                likeInteractionAdapter4.notifyItemChanged(position);
            }
            // The dialog is dismissed here even when the adapter is null.
            fragment.dismissLoadingDialog();
        }
    }
}
