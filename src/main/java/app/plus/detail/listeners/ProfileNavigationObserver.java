/*
 * Opens the landing screen on a user's profile each time a user id is posted, tagging the
 * navigation source as plus.
 */
package app.plus.detail.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.selrevel.ui.landing.view.LandingContainer;

import java.io.Serializable;

public final class ProfileNavigationObserver implements Observer<Integer> {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onChanged(Integer userId) {
        // Unboxing here means a null id throws; further down, the casts on the two null extras
        // select the Serializable overload of putExtra.
        int id = userId;
        Intent intent = new Intent(activity, LandingContainer.class);
        intent.putExtra("user_id", id);
        intent.putExtra("to_profile", true);
        intent.putExtra("to_search", (Serializable) null);
        intent.putExtra("cat", (Serializable) null);
        intent.putExtra("source", "plus");
        activity.startActivity(intent);
    }

    public ProfileNavigationObserver(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
