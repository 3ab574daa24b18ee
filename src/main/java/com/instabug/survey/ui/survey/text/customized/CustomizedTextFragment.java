/*
 * Text-question fragment that, on collapse, refreshes the review configuration and hands the
 * survey back to a SurveyHost activity, and routes dismissal to a SurveyActivity host.
 */
package com.instabug.survey.ui.survey.text.customized;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.text.BaseTextFragment;

import survey.prefs.ReviewConfig;
import sdk.core.survey.ui.SurveyHost;

public class CustomizedTextFragment extends BaseTextFragment {


    @Override
    public void onCollapse() {
        if (survey == null) {
            return;
        }
        ReviewConfig.update();
        // Hosts that are not a SurveyHost only get the configuration refresh.
        if (getActivity() instanceof SurveyHost) {
            ((SurveyHost) getActivity()).showSurvey(survey);
        }
    }

    @Override
    public void dismissSurvey(Survey survey) {
        if (getActivity() == null || !(getActivity() instanceof SurveyActivity)) {
            return;
        }
        ((SurveyActivity) getActivity()).dismissSurvey(survey);
    }
}
