package app.landing.navigation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.episodes.EpisodesActivity;
import com.selrevel.ui.landing.view.LandingContainer;

/**
 * Opens the episodes screen from the landing container.
 */
public final class EpisodesClickListener implements View.OnClickListener {
    public final LandingContainer landingContainer;

    public EpisodesClickListener(LandingContainer landingContainer) {
        this.landingContainer = landingContainer;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.landingContainer;
        Intent intent = new Intent(activity, EpisodesActivity.class);
        // An existing EpisodesActivity in the task has the
        // activities above it closed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
