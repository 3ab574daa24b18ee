/*
 * Applies each ViewState for the loves tab to the TabLovesFragment in place. It drives the
 * fragment's loadingDialog, the emptyStateLayout of its binding, its isLoading and hasMore flags,
 * and the loveUsers list in its LoveInteractionAdapter. Loaded replaces loveUsers, PagedLoaded
 * appends to it, and FollowChanged patches one entry by index. Branches that reach the empty-state
 * view through the binding throw if binding is still null, except the non-empty Loaded path, which
 * skips a null binding.
 */
package app.interactions.observers;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selrevel.refactor.selrevel.interactions.fragments.TabLovesFragment;
import com.selrevel.refactor.selrevel.interactions.viewmodels.LoveInteractionsViewModel.ViewState;
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.anim.ViewAnimations;
import com.selrevel.databinding.FragmentTabLovesBinding;
import app.interactions.adapters.LoveInteractionAdapter;

public final class LovesObserver implements Observer<ViewState> {
    public final TabLovesFragment fragment;

    public LovesObserver(TabLovesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ViewState state) {
        TabLovesFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An error only shows a long toast; nothing here dismisses the loading dialog.
        if (state instanceof ViewState.Error) {
            String message = ((ViewState.Error) state).getMessage();
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
        } else if (state instanceof ViewState.Loading) {
            // loadingDialog must be non-null when a Loading state arrives, since a null dialog
            // leaves valueOf null and checkNotNull throws. An already showing dialog is not shown
            // twice.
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
            // This branch shows the empty-state text for no users and hides it again when
            // users arrive.
            if (users.size() == 0) {
                FragmentTabLovesBinding titledListBinding = fragment.binding;
                if (titledListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = titledListBinding.emptyStateLayout;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.emptyStateLayout");
                ViewAnimations.show(textView);
            } else {
                // The non-empty case sets GONE directly and skips a null binding, while the empty
                // case above throws on a null binding.
                FragmentTabLovesBinding loadedBinding = fragment.binding;
                if (loadedBinding != null) {
                    loadedBinding.emptyStateLayout.setVisibility(View.GONE);
                }
            }
            // When the adapter is null the users are dropped, but isLoading is still reset and the
            // dialog dismissed below.
            LoveInteractionAdapter loveInteractionAdapter = fragment.adapter;
            if (loveInteractionAdapter != null) {
                Intrinsics.checkNotNullParameter(users, "newUsers");
                // Removing the list from itself empties it before the new users are added
                loveInteractionAdapter.loveUsers.removeAll(loveInteractionAdapter.loveUsers);
                loveInteractionAdapter.loveUsers.addAll(users);
                loveInteractionAdapter.notifyDataSetChanged();
            }
            // Clearing isLoading lets the fragment treat the load as finished; it runs whether or
            // not the adapter existed.
            fragment.isLoading = false;
            fragment.dismissLoadingDialog();
        } else if (state instanceof ViewState.EmptyPage) {
            // Only dismisses the dialog and sets hasMore to true; loveUsers and the empty-state
            // view are left alone.
            fragment.dismissLoadingDialog();
            fragment.hasMore = true;
        } else if (state instanceof ViewState.Empty) {
            // As the branch above, but the empty-state text is also shown; loveUsers is not
            // cleared.
            fragment.dismissLoadingDialog();
            fragment.hasMore = true;
            FragmentTabLovesBinding titledListBinding2 = fragment.binding;
            if (titledListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = titledListBinding2.emptyStateLayout;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.emptyStateLayout");
            ViewAnimations.show(textView2);
        } else if (state instanceof ViewState.PagedLoaded) {
            // The page is added after the rows already held, with no clearing step, and the dialog
            // is dismissed even without an adapter.
            ArrayList<LoveInteractionUser> users2 = ((ViewState.PagedLoaded) state).getData();
            LoveInteractionAdapter loveInteractionAdapter2 = fragment.adapter;
            if (loveInteractionAdapter2 != null) {
                Intrinsics.checkNotNullParameter(users2, "newUsers");
                loveInteractionAdapter2.loveUsers.addAll(users2);
                loveInteractionAdapter2.notifyDataSetChanged();
            }
            fragment.isLoading = false;
            fragment.dismissLoadingDialog();
        } else if (state instanceof ViewState.FollowChanged) {
            // position indexes loveUsers directly, for example 0 updates the first row, and must
            // be inside the list's current size.
            ViewState.FollowChanged followChanged = (ViewState.FollowChanged) state;
            int position = followChanged.getPosition();
            boolean following = followChanged.getResult();
            LoveInteractionAdapter loveInteractionAdapter3 = fragment.adapter;
            if (loveInteractionAdapter3 != null) {
                // Only this row is redrawn through notifyItemChanged. This branch, unlike Loaded
                // and PagedLoaded, does not dismiss the loading dialog.
                loveInteractionAdapter3.loveUsers.get(position).setFollowed(following);
                loveInteractionAdapter3.loveUsers.get(position).setFollowageUpdated(true);
                loveInteractionAdapter3.notifyItemChanged(position);
            }
        }
    }
}
