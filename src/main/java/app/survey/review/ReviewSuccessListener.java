package app.survey.review;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.review.ReviewInfo;

import app.survey.PresenterHolder;

/** Play's in-app review can be shown: the popup presenter keeps the review to launch after a "yes". */
public class ReviewSuccessListener implements OnSuccessListener<ReviewInfo> {
    public final PresenterHolder holder;

    public ReviewSuccessListener(PresenterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(ReviewInfo reviewInfo) {
        holder.presenter.reviewInfo = reviewInfo;
    }
}
