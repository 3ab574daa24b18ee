/*
 * Handles the result of a screen launched from the episodes activity. The episodes are reloaded,
 * with true passed to loadEpisodes, only when that screen returns OK with a "sub_result" extra.
 */
package app.episodes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.episodes.EpisodesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EpisodesActivity activity;

    public SubscriptionResultCallback(EpisodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        EpisodesActivity episodesActivity = this.activity;
        Intrinsics.checkNotNullParameter(episodesActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // Only RESULT_OK counts. A null intent, null extras or a missing
        // "sub_result" key leaves the list as it is.
        if(result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if(intent != null) {
                Bundle extras = intent.getExtras();
                // Only whether the key is present is checked; its value is not read, so any stored
                // value triggers the reload.
                if(extras != null && extras.containsKey("sub_result")) {
                    episodesActivity.loadEpisodes(true);
                }
            }
        }
    }
}
