/*
 * Logs the failure of the Play review flow, with its exception, under the IBG-Surveys tag and
 * changes no other state.
 */
package app.survey.review;


import com.google.android.gms.tasks.OnFailureListener;

import app.media2.CoreUtils;
import app.survey.ReviewFlowState;

/** Play's review flow couldn't be launched. */
public class VoidFailureListener implements OnFailureListener {
    public final ReviewFlowState state;

    public VoidFailureListener(ReviewFlowState state) {
        this.state = state;
    }

    @Override
    public void onFailure(Exception e) {
        CoreUtils.logErrorWithThrowable("IBG-Surveys", "GooglePlay in-app review flow failed", e);
    }
}
