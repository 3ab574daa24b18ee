/*
 * On click, navigates from the camp creation screen to the invite admin screen through the
 * fragment's navigation controller.
 */
package camp.create;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.chat.listeners.JsonParser;
import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.create.CreateCampFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenInviteAdminClickListener implements View.OnClickListener {
    public final CreateCampFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        CreateCampFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // findNavController throws IllegalStateException if the fragment is not inside a
        // navigation host.
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // The action carries no arguments, and the navigation call goes through
        // JsonParser.navigateIfPresent, the same helper the interests button uses.
        JsonParser.navigateIfPresent(navController, new ActionOnlyNavDirections(R.id.action_createCampFragment_to_inviteAdminFragment));
    }

    public OpenInviteAdminClickListener(CreateCampFragment createCampFragment) {
        this.fragment = createCampFragment;
    }
}
