/*
 * Adds an animated loves view, built from the first entry's loves count, into the content layout
 * of the activity's fifthItem binding. LovesListener posts it to the UI thread for loves from
 * other users.
 */
package app.stream.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevel.refactor.model.data.api.dto.live.PostLikeLiveData;
import com.selrevel.refactor.stream.activities.StreamingActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import app.anim.ViewAnimations;

public final class LovesUpdateRunnable implements Runnable {
    public final StreamingActivity activity;
    public final ArrayList<PostLikeLiveData> response;

    @Override
    public final void run() {
        StreamingActivity activity = this.activity;
        ArrayList<PostLikeLiveData> response = this.response;
        ConstraintLayout container = activity.getBinding().fifthItem.contentLayout;
        // Only the first entry's loves value sets the view, and later entries are ignored.
        ViewAnimations.addAnimatedView(container,
                activity.createLovesView(CollectionsKt.first(response).getAttributes().getLoves()), null);
    }

    public LovesUpdateRunnable(StreamingActivity activity, ArrayList<PostLikeLiveData> response) {
        this.activity = activity;
        this.response = response;
    }
}
