/*
 * On click, navigates from the details screen to the new-message destination, passing the view
 * model's group id as a bundle argument.
 */
package app.chat.details;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.chat.details.DetailsFragment;

public final class NewMessageClickListener implements View.OnClickListener {
    public final DetailsFragment fragment;

    public NewMessageClickListener(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailsFragment detailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
        Intrinsics.checkNotNullParameter(detailsFragment, "$this$findNavController");
        // findNavController finds the NavController that hosts this fragment, and it throws if the
        // fragment is not inside a navigation host.
        NavController navController = NavHostFragment.findNavController(detailsFragment);
        Intrinsics.checkNotNull(navController, "NavHostFragment.findNavController(this)");
        String groupId = detailsFragment.getViewModel().getGroupId();
        // A null group id throws here, so navigation never starts without one.
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        // The id travels under the key "groupId", so this key must match the name the destination
        // expects for that argument.
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        navController.navigate(R.id.action_detailsFragment_to_newMessageFragment, bundle, null, null);
    }
}
