package com.instabug.survey.ui.popup;

import android.os.Bundle;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.selrevel.R;

import app.survey.SurveyPresenter;
import app.survey.SurveyView;

/**
 * Base of the survey popups shown over SurveyActivity: the page holds nothing of its own, the popup
 * presenter (c) steps through the dialogs, and the survey's other screens are the host's.
 */
public abstract class h extends InstabugBaseFragment implements SurveyView {
    public SurveyPresenter c;
    public Survey survey;

    /** Shows the popup's first dialog. */
    public abstract void showFirstStep();

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_popup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        survey = (Survey) requireArguments().getSerializable(SurveyActivity.KEY_SURVEY);
        c = new SurveyPresenter(this, survey);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!shown) {
            shown = true;
            showFirstStep();
        }
    }

    private boolean shown;

    private SurveyActivity host() {
        return getActivity() instanceof SurveyActivity ? (SurveyActivity) getActivity() : null;
    }

    @Override
    public void dismissSurvey(Survey survey) {
        if (host() != null) {
            host().dismissSurvey(survey);
        }
    }

    @Override
    public void showTwoChoiceQuestion(String title, String question, String firstOption, String secondOption) {
        showChoiceQuestion(title, question, firstOption, secondOption);
    }

    /** The survey's own pages, from its first question. */
    @Override
    public void showFirstQuestion(Survey survey) {
        if (host() != null) {
            host().showSurvey(survey);
        }
    }

    @Override
    public void showQuestionPage(Survey survey) {
        if (host() != null) {
            host().showSurvey(survey);
        }
    }

    /** The user doesn't like the app: the answer is kept and the survey closes. */
    @Override
    public void showSurveyAfterRating(Survey survey) {
        submitAndClose(survey);
    }

    /** The user will rate the app: the store page (RateUsFragment). */
    @Override
    public void showSurveyFinished(Survey survey) {
        if (host() != null) {
            host().showRateUs(survey);
        }
    }

    @Override
    public void showSurveyThanks(Survey survey) {
        submitAndClose(survey);
    }

    private void submitAndClose(Survey survey) {
        SurveyActivity host = host();
        if (host != null) {
            ((sdk.core.survey.ui.SurveyPresenter) host.presenter).submit(survey);
            host.finish2();
        }
    }
}
