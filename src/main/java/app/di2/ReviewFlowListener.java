/*
 * Completion callback for a Play review-info request. When the task succeeded, it starts the
 * in-app review flow on the activity stored at construction, using the returned ReviewInfo. A
 * failed request starts no flow and logs nothing, so the user simply sees no review prompt.
 */
package app.di2;

import com.selrevel.ui.base.BaseActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {

    public final ReviewManager reviewManager;

    public final BaseActivity activity;

    public ReviewFlowListener(ReviewManager reviewManager, BaseActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // The result is read only when the request succeeded.
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(activity, task.getResult());
        }
    }
}
