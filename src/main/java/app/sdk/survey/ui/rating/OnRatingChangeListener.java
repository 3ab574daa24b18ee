package app.sdk.survey.ui.rating;

/** Hears the stars chosen on a StarRatingBar. */
public interface OnRatingChangeListener {
    void onRatingChanged(StarRatingBar ratingBar, float rating, boolean fromUser);
}
