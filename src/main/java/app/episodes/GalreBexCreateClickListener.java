/*
 * Starts the creation screen, using the intent that the GalreBexCreationActivity companion builds
 * from the episodes activity.
 */
package app.episodes;

import android.view.View;

import com.selrevel.refactor.episodes.EpisodesActivity;
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens GalreBexCreationActivity from the episodes screen. The clicked view is not used.
 */
public final class GalreBexCreateClickListener implements View.OnClickListener {
    public final EpisodesActivity activity;

    public GalreBexCreateClickListener(EpisodesActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        EpisodesActivity episodesActivity = this.activity;
        Intrinsics.checkNotNullParameter(episodesActivity, "this$0");
        // The activity is both the context passed to createIntent and the one that starts the
        // screen.
        episodesActivity.startActivity(GalreBexCreationActivity.Companion.createIntent(episodesActivity));
    }
}
