/*
 * Shows the star rating as a compact first step of a survey: picking a rating records it as the
 * answer to the survey's first question and then opens the full survey. The Survey comes from the
 * "survey" argument, alongside the question the base class reads.
 */
package com.instabug.survey.ui.survey.starrating.partial;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.starrating.BaseStarRatingFragment;

import app.capture.util.SdkUtils;
import app.sdk.survey.ui.rating.StarRatingBar;

public class PartialStarRatingFragment extends BaseStarRatingFragment {

    public static final int DEFAULT_POSITION = 0;


    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        if (getActivity() == null) {
            return;
        }
        ((SurveyActivity) getActivity()).setPartial(true);

        if (closeButton != null && surveyShadow != null) {
            surveyShadow.setVisibility(View.VISIBLE);
            View ratingBar2 = this.ratingBar;
            if (SdkUtils.isTablet(getActivity()) && ratingBar2 != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ratingBar2.getLayoutParams();
                // Margins are in pixels: 8 above and below the bar on tablets.
                lp.setMargins(0, 8, 0, 8);
                this.ratingBar.setLayoutParams(lp);
                this.ratingBar.requestLayout();
            }
        }
    }

    @Override
    public void onRatingChanged(StarRatingBar StarRatingBar, float rating, boolean fromUser) {
        // Unlike the base class, this does not update this fragment's question or the next button;
        // an empty question list ignores the rating.
        if (ratingBar == null || survey == null || survey.questions == null || survey.questions.size() == 0) {
            return;
        }
        ratingBar.setRating(rating, false);

        // Any rating is stored, truncated: 4.5 becomes "4" and 0 becomes "0".
        survey.questions.get(DEFAULT_POSITION).setAnswer(String.valueOf((int) rating
        ));
        showSurveyFragment(survey, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }
}
