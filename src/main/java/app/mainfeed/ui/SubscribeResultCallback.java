/*
 * Handles an activity result whose extras may carry an audio id for the fragment and a user id
 * whose feed items the view model should refresh. The two actions are independent, so either, both
 * or neither can happen, and the audio id is always handled before the user refresh.
 */
package app.mainfeed.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.mainfeed.MainFeedFragment;
import com.selrevel.refactor.mainfeed.MainFeedViewModel;
import com.selrevel.refactor.mainfeed.RefreshAllItemsForAUserKt;

import kotlin.text.StringsKt;



import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeResultCallback implements ActivityResultCallback<ActivityResult> {
    public final /* synthetic */ MainFeedFragment fragment;

    public SubscribeResultCallback(MainFeedFragment mainFeedFragment) {
        this.fragment = mainFeedFragment;

    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // Any other result, or one with no intent or extras, changes nothing.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    if (extras.containsKey("sub_result")) {
                        extras.getString("sub_result");
                    }
                    // getString with an empty default turns a missing or null audio_id into an
                    // empty string, so the blank check below covers absent, empty and
                    // whitespace-only ids alike.
                    String audioId = extras.getString("audio_id", "");
                    Intrinsics.checkNotNullExpressionValue(audioId, "it.getString(SubscribeToUserActivity.AUDIO_ID, \"\")");
                    if (!StringsKt.isBlank(audioId)) {
                        // The id is read again with the same key and default, so the value passed
                        // to onAudioResult is the one that was just checked.
                        String audioId2 = extras.getString("audio_id", "");
                        Intrinsics.checkNotNullExpressionValue(audioId2, "it.getString(SubscribeToUserActivity.AUDIO_ID, \"\")");
                        this.fragment.onAudioResult(audioId2);
                    }
                    // The user refresh depends only on the key being present, not on a blank
                    // check; for example, extras holding audio_id "a1" and user_id 7 call
                    // onAudioResult("a1") and then refresh the items of user 7.
                    if (extras.containsKey("user_id")) {
                        MainFeedViewModel mainFeedViewModel = this.fragment.getMainFeedViewModel();
                        int userId = extras.getInt("user_id");
                        RefreshAllItemsForAUserKt.refreshAllItemsForAUser(mainFeedViewModel, userId);
                    }
                }
            }
        }
    }
}
