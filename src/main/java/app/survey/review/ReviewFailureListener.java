package app.survey.review;


import com.google.android.gms.tasks.OnFailureListener;

import app.media2.CoreUtils;
import app.survey.PresenterHolder;

/** Play's in-app review can't be shown: the presenter keeps no review, and the popup's "yes" shows the thanks only. */
public class ReviewFailureListener implements OnFailureListener {
    public final PresenterHolder holder;

    public ReviewFailureListener(PresenterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Exception e) {
        holder.presenter.reviewInfo = null;
        CoreUtils.logErrorWithThrowable("IBG-Surveys", "GooglePlay in-app review request failed", e);
    }
}
