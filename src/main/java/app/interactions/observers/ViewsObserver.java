/*
 * Applies each ViewState for the views tab to the TabViewsFragment in place. It drives the
 * fragment's loadingDialog, the emptyStateLayout of its binding, its isLoading and hasMore flags,
 * and the users list in its LoveInteractionsAdapter. Loaded appends to users while Appended
 * replaces them, so the effect depends on the state's class, not its name. Idle always rewrites
 * the first row.
 */
package app.interactions.observers;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.selrevel.refactor.selrevel.interactions.fragments.TabViewsFragment;
import com.selrevel.refactor.selrevel.interactions.viewmodels.ViewInteractionsViewModel.ViewState;
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser;

import java.util.ArrayList;
import java.util.Objects;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.anim.ViewAnimations;
import com.selrevel.databinding.FragmentTabViewsBinding;
import app.interactions.adapters.LoveInteractionsAdapter;

public final class ViewsObserver implements Observer<ViewState> {
    public final TabViewsFragment fragment;

    public ViewsObserver(TabViewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ViewState state) {
        TabViewsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An error only shows a long toast; the dialog, flags and list are untouched.
        if (state instanceof ViewState.Error) {
            String message = ((ViewState.Error) state).getMessage();
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
        } else if (Intrinsics.areEqual(state, ViewState.NoResults.INSTANCE)) {
            fragment.hasMore = true;
            FragmentTabViewsBinding simpleListBinding = fragment.binding;
            if (simpleListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = simpleListBinding.emptyStateLayout;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.emptyStateLayout");
            ViewAnimations.show(textView);
            fragment.dismissLoadingDialog();
        } else if (state instanceof ViewState.Loaded) {
            // This branch adds the new users after the existing ones and never touches the
            // empty-state view.
            ArrayList<LoveInteractionUser> users = ((ViewState.Loaded) state).getData();
            LoveInteractionsAdapter loveInteractionsAdapter = fragment.adapter;
            if (loveInteractionsAdapter != null) {
                Intrinsics.checkNotNullParameter(users, "newUsers");
                loveInteractionsAdapter.users.addAll(users);
                loveInteractionsAdapter.notifyDataSetChanged();
            }
            fragment.isLoading = false;
            fragment.dismissLoadingDialog();
        } else if (state instanceof ViewState.Appended) {
            // An empty list shows the empty-state text; any other list hides it, so a later
            // non-empty Appended clears an earlier empty state.
            ArrayList<LoveInteractionUser> users2 = ((ViewState.Appended) state).getData();
            if (users2.size() == 0) {
                FragmentTabViewsBinding simpleListBinding2 = fragment.binding;
                if (simpleListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = simpleListBinding2.emptyStateLayout;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.emptyStateLayout");
                ViewAnimations.show(textView2);
            } else if (fragment.binding != null) {
                ViewAnimations.hide(fragment.binding.emptyStateLayout);
            }
            LoveInteractionsAdapter loveInteractionsAdapter2 = fragment.adapter;
            if (loveInteractionsAdapter2 != null) {
                Intrinsics.checkNotNullParameter(users2, "newUsers");
                // Removing the list from itself empties it before the new users are added
                loveInteractionsAdapter2.users.removeAll(loveInteractionsAdapter2.users);
                loveInteractionsAdapter2.users.addAll(users2);
                loveInteractionsAdapter2.notifyDataSetChanged();
            }
            // isLoading is cleared and the dialog dismissed even when the adapter is null.
            fragment.isLoading = false;
            fragment.dismissLoadingDialog();
        } else if (state instanceof ViewState.Loading) {
            // loadingDialog must be non-null here: a null dialog gives a null Boolean and
            // checkNotNull throws. An already showing dialog is not shown again.
            Dialog dialog = fragment.loadingDialog;
            Boolean valueOf = dialog == null ? null : Boolean.valueOf(dialog.isShowing());
            Intrinsics.checkNotNull(valueOf);
            if (!valueOf.booleanValue()) {
                Dialog dialog2 = fragment.loadingDialog;
                if (dialog2 != null) {
                    dialog2.show();
                }
            }
        } else if (state instanceof ViewState.NoUsers) {
            // Only dismisses the dialog and sets hasMore to true; the list and the empty-state
            // view keep their state.
            fragment.dismissLoadingDialog();
            fragment.hasMore = true;
        } else if (state instanceof ViewState.Idle) {
            ViewState.Idle idle = (ViewState.Idle) state;
            Objects.requireNonNull(idle);
            // Idle always sets row 0 to not followed and marks it updated, whatever the state
            // holds, so users must have at least one row whenever an Idle state arrives with an
            // adapter present.
            LoveInteractionsAdapter loveInteractionsAdapter3 = fragment.adapter;
            if (loveInteractionsAdapter3 != null) {
                loveInteractionsAdapter3.users.get(0).setFollowed(false);
                loveInteractionsAdapter3.users.get(0).setFollowageUpdated(true);
                loveInteractionsAdapter3.notifyItemChanged(0);
            }
        }
    }
}
