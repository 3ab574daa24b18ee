/*
 * Shows a store-rating page built from the "survey" argument. The title is the survey's title or,
 * failing that, a localized thanks title; the subtitle is the first question's title; the button
 * is tinted in the primary colour. A tap on the button submits the survey through the activity's
 * presenter, opens the store page for this app's package and finishes the activity. Clicks on any
 * other view go to the base class.
 */
package com.instabug.survey.ui.survey.rateus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.BaseSurveyFragmentWithTouch;
import com.selrevel.R;

import app.capture.util.SdkUtils;
import app.core.FeatureFlags;
import app.media2.CoreUtils;
import sdk.core.survey.ui.SurveyPresenter;

/**
 * The page of a store-rating survey: it asks the user to rate the app, and its button records the
 * survey as answered and opens the app's page in the store.
 */
public class RateUsFragment extends BaseSurveyFragmentWithTouch {
    public TextView titleView;
    public TextView subtitleView;
    public Button rateButton;

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_rate_us;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("survey") != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.instabug_rate_us_title);
        subtitleView = view.findViewById(R.id.instabug_rate_us_subtitle);
        rateButton = view.findViewById(R.id.instabug_rate_us_button);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a survey, none of the views are filled and the button gets no listener.
        if (survey == null) {
            return;
        }
        if (titleView != null) {
            titleView.setText(survey.title != null ? survey.title : getLocalizedString(R.string.instabug_store_rating_survey_thanks_title));
        }
        // An empty survey or an untitled first question leaves the subtitle as the layout has it.
        if (subtitleView != null && !survey.questions.isEmpty() && survey.questions.get(0).title != null) {
            subtitleView.setText(survey.questions.get(0).title);
        }
        if (rateButton != null) {
            CoreUtils.setBackgroundTint(rateButton, FeatureFlags.getPrimaryColor());
            rateButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // This fragment is the button's listener but may receive other views too, so those clicks
        // are passed on to super.onClick.
        if (v.getId() != R.id.instabug_rate_us_button) {
            super.onClick(v);
            return;
        }
        // Without a survey, or outside a SurveyActivity whose presenter is needed, nothing
        // happens, not even finish.
        if (survey == null || !(getActivity() instanceof SurveyActivity)) {
            return;
        }
        SurveyActivity activity = (SurveyActivity) getActivity();
        ((SurveyPresenter) activity.presenter).submit(survey);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SdkUtils.getPackageName(activity)));
        store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(store);
        } catch (ActivityNotFoundException e) {
            CoreUtils.logError("IBG-Surveys", "no store app to rate in: " + e.getMessage());
        }
        activity.finish();
    }

    @Override
    public String getSurveyType() {
        // This page holds no answer, so it reports null.
        return null;
    }
}
