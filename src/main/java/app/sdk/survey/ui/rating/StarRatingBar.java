package app.sdk.survey.ui.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** Five whole stars; a change is passed on to its listener unless it is set quietly. */
public class StarRatingBar extends RatingBar {
    public OnRatingChangeListener listener;
    private boolean quiet;

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyle);
        setNumStars(5);
        setStepSize(1f);
        setIsIndicator(false);
        super.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (!quiet && listener != null) {
                listener.onRatingChanged(this, rating, fromUser);
            }
        });
    }

    public void setOnRatingBarChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the rating; with notify unset the listener does not hear of it. */
    public void setRating(float rating, boolean notify) {
        quiet = !notify;
        try {
            setRating(rating);
        } finally {
            quiet = false;
        }
    }
}
