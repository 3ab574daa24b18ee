package app.survey.review;

import com.google.android.gms.tasks.OnSuccessListener;

import app.media2.CoreUtils;
import app.survey.ReviewFlowState;

/** Play's review flow ended (Play doesn't tell whether the user rated). */
public class VoidSuccessListener implements OnSuccessListener<Void> {
    public final ReviewFlowState state;

    public VoidSuccessListener(ReviewFlowState state) {
        this.state = state;
    }

    @Override
    public void onSuccess(Void result) {
        CoreUtils.logDebug("IBG-Surveys", "GooglePlay in-app review flow finished");
    }
}
