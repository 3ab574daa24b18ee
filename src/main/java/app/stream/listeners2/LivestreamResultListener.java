/*
 * When an activity launched for a result returns, asks the fragment's view model to fetch the
 * livestream status again. The result code and data are ignored, so cancelled and successful
 * results are handled alike.
 */
package app.stream.listeners2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class LivestreamResultListener implements ActivityResultCallback<ActivityResult> {
    public final ViewPagerStreamViewItemFragment fragment;

    public LivestreamResultListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        fragment.getViewModel().getLivestreamStatus();
    }
}
