/*
 * Shows an observed list of users in the subscription fragment. Each change sets a new
 * UsersAdapter over the list, with the fragment as its second argument, on the item list, then
 * makes the title text visible. As a raw Observer it casts each value to ArrayList without
 * checking the element type.
 */
package app.subscriptions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.lovesandsubscriptions.subscriptionstab.SubscriptionFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.databinding.ContentCardBinding;

public final class SubscriptionListObserver implements Observer {
    public final SubscriptionFragment fragment;

    public SubscriptionListObserver(SubscriptionFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(Object o) {
        SubscriptionFragment fragment = this.fragment;
        ArrayList list = (ArrayList) o;
        ContentCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView usersRecycler = binding.itemList;
        // A fresh adapter is built for each emitted list; the previous adapter is not updated.
        usersRecycler.setAdapter(new UsersAdapter(list, fragment));
        ContentCardBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The section is shown even for an empty list.
        binding1.titleText.setVisibility(View.VISIBLE);
    }
}
