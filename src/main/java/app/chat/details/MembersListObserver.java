/*
 * Keeps the fragment's member list in step with an observed list of chat users. Each update is
 * submitted to the fragment's groupAdapter. The binding's footerText is then shown when the list
 * has entries and hidden when it is empty.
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

public final class MembersListObserver implements Observer<ArrayList<ChatUser>> {
    public final DetailsFragment fragment;

    public MembersListObserver(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override
    public final void onChanged(ArrayList<ChatUser> o) {
        DetailsFragment detailsFragment = this.fragment;
        ArrayList arrayList = (ArrayList) o;
        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
        // groupAdapter must be set before the first update arrives. If it is null, the observer
        // throws an uninitialized-property exception rather than dropping the list.
        ListAdapter membersAdapter = detailsFragment.groupAdapter;
        if (membersAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("membersAdapter");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        // The list goes to the ListAdapter before any visibility change, so an empty list still
        // clears the displayed rows.
        membersAdapter.submitList(arrayList);
        // For example, three members show the footer and zero members hide it. Either branch
        // throws if binding is null.
        if (arrayList.size() > 0) {
            FragmentListBaseBinding fragmentListBaseBinding = detailsFragment.binding;
            if (fragmentListBaseBinding != null) {
                TextView textView = fragmentListBaseBinding.footerText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.members");
                ViewAnimations.show(textView);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FragmentListBaseBinding fragmentListBaseBinding2 = detailsFragment.binding;
        if (fragmentListBaseBinding2 != null) {
            TextView textView2 = fragmentListBaseBinding2.footerText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.members");
            ViewAnimations.hide(textView2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
