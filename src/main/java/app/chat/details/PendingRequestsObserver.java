/*
 * Feeds an observed list of pending chat users into the fragment's requestAdapter and sets the
 * visibility of the binding's headerText. The header is shown only when the list is non-empty and
 * the view model's isGroupAdmin value is Boolean.TRUE, and it is hidden otherwise.
 */
package app.chat.details;

import app.chat.model.ChatUser;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import com.selrevel.chat.details.DetailsFragment;

import java.util.ArrayList;


import app.ui.binding2.FragmentListBaseBinding;

import app.anim.ViewAnimations;

public final class PendingRequestsObserver implements Observer<ArrayList<ChatUser>> {
    public final DetailsFragment fragment;

    public PendingRequestsObserver(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override
    public final void onChanged(ArrayList<ChatUser> o) {
        DetailsFragment detailsFragment = this.fragment;
        ArrayList arrayList = (ArrayList) o;
        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
        // requestAdapter must exist before updates arrive. If it is null, the observer throws
        // instead of ignoring the list.
        ListAdapter pendingAdapter = detailsFragment.requestAdapter;
        if (pendingAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pendingAdapter");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        // The list is submitted whatever the admin state is, so the adapter is filled even for
        // non-admins; only the header's visibility depends on admin status.
        pendingAdapter.submitList(arrayList);
        if (arrayList.size() > 0) {
            // isGroupAdmin is read again on each list update, and a null value counts as not
            // admin. For example, five pending requests with a null flag still hide the header.
            if (Intrinsics.areEqual(detailsFragment.getViewModel().isGroupAdmin().getValue(), Boolean.TRUE)) {
                FragmentListBaseBinding fragmentListBaseBinding = detailsFragment.binding;
                if (fragmentListBaseBinding != null) {
                    TextView textView = fragmentListBaseBinding.headerText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.pending");
                    ViewAnimations.show(textView);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        FragmentListBaseBinding fragmentListBaseBinding2 = detailsFragment.binding;
        if (fragmentListBaseBinding2 != null) {
            TextView textView2 = fragmentListBaseBinding2.headerText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.pending");
            ViewAnimations.hide(textView2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
