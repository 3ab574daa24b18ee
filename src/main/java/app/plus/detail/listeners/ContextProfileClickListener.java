/*
 * Opens the profile of the user held by the detail activity's view model when a view is clicked.
 * The user LiveData is read at click time; if it has no value, nothing starts. Otherwise a
 * LandingContainer intent is built with the user id, to_profile set to true and source "plus", and
 * the activity starts it.
 */
package app.plus.detail.listeners;

import android.content.Intent;
import android.view.View;

import com.selrevel.core.models.User;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.selrevel.ui.landing.view.LandingContainer;

import java.io.Serializable;

public final class ContextProfileClickListener implements View.OnClickListener {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onClick(View view) {
        final GalreBexDetailActivity this$0 = this.activity;
        final User user = this$0.getViewModel().getUser().getValue();
        Intent intent = null;
        if (user != null) {
            final int userId = user.getUserId();
            Intent profileIntent = new Intent(this$0, LandingContainer.class);
            profileIntent.putExtra("user_id", userId);
            profileIntent.putExtra("to_profile", true);
            // to_search and cat are put as null Serializable extras, so the keys are present in
            // the intent but carry no value.
            profileIntent.putExtra("to_search", (Serializable) null);
            profileIntent.putExtra("cat", (Serializable) null);
            profileIntent.putExtra("source", "plus");
            intent = profileIntent;
        }
        if (intent != null) {
            this$0.startActivity(intent);
        }
    }

    public ContextProfileClickListener(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
