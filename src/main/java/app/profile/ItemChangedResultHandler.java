/*
 * Rebinds one row of the fragment's post adapter after a launched activity returns, using the row
 * index that the result carries.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ItemChangedResultHandler implements ActivityResultCallback<ActivityResult> {
    public final ProfileFragment fragment;

    public ItemChangedResultHandler(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        ProfileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only RESULT_OK with non-null data refreshes an item.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                // The row index comes from the position extra; without that extra the default -1
                // is passed on as it is.
                int i = intent.getIntExtra("position", -1);
                // Only that single row is rebound; the other rows keep their current views.
                this$0.getPostAdapter().notifyItemChanged(i);
            }
        }
    }
}
