/*
 * Starts the LandingContainer screen on the profile of the user currently held by the activity's
 * view model. Each click reads the user LiveData at that moment, and with no value set nothing is
 * started. Otherwise the intent carries the user id, to_profile true, null to_search and cat
 * extras, and source "plus".
 */
package app.plus.detail.listeners;

import android.content.Intent;
import android.view.View;

import com.selrevel.core.models.User;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.selrevel.ui.landing.view.LandingContainer;

import java.io.Serializable;

public final class ProfileClickListener implements View.OnClickListener {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onClick(View view) {
        final GalreBexDetailActivity this$0 = this.activity;
        // getValue gives the latest user set on the LiveData, or null before any has been set.
        final User user = this$0.getViewModel().getUser().getValue();
        Intent intent = null;
        if (user != null) {
            final int userId = user.getUserId();
            Intent profileIntent = new Intent(this$0, LandingContainer.class);
            profileIntent.putExtra("user_id", userId);
            profileIntent.putExtra("to_profile", true);
            profileIntent.putExtra("to_search", (Serializable) null);
            profileIntent.putExtra("cat", (Serializable) null);
            profileIntent.putExtra("source", "plus");
            intent = profileIntent;
        }
        if (intent != null) {
            this$0.startActivity(intent);
        }
    }

    public ProfileClickListener(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
