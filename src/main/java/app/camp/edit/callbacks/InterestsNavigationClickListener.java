/*
 * Opens the interests screen from the edit-camp screen when clicked, using a navigation action
 * that carries no arguments.
 */
package app.camp.edit.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.chat.listeners.JsonParser;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.edit.EditCampFragment;

public final class InterestsNavigationClickListener implements View.OnClickListener {
    public final /* synthetic */ EditCampFragment fragment;

    public InterestsNavigationClickListener(EditCampFragment editCampFragment) {
        this.fragment = editCampFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditCampFragment editCampFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editCampFragment, "this$0");
        // The controller is looked up from the fragment at click time, so the fragment must still
        // be attached to a navigation host when the click happens; otherwise findNavController
        // throws.
        JsonParser.navigateIfPresent(NavHostFragment.findNavController(editCampFragment), new ActionOnlyNavDirections(R.id.action_editCampFragment_to_interestsFragment));
    }
}
