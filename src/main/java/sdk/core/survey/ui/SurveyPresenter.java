package sdk.core.survey.ui;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.common.models.f;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.ButtonPosition;
import com.instabug.survey.ui.SurveyActivity;

import app.ui.presenter.BasePresenter;
import survey.db.HiltUtils;

/**
 * The survey screen's presenter: keeps how the screen is shown (its button position) and records
 * a survey the user closed before the end, so its dismissal goes out with the next sync.
 */
public class SurveyPresenter extends BasePresenter<SurveyActivity> {
    public ButtonPosition buttonPosition = ButtonPosition.PRIMARY;

    public SurveyPresenter(SurveyActivity view) {
        super(view);
    }

    /** Remembers the position; with apply set the screen takes the matching height at once. */
    public void setButtonPosition(ButtonPosition position, boolean apply) {
        buttonPosition = position;
        SurveyActivity view = viewRef.get();
        if (apply && view != null) {
            view.setPartial(position == ButtonPosition.PARTIAL);
        }
    }

    /** The user closed the survey: it is stored as dismissed and ready to send, and the screen closes. */
    public void dismiss(Survey survey) {
        survey.f_3.f_3 = TimeUtils.currentTimeMillis() / 1000;
        survey.f_3.h = true;
        survey.surveyState = f.READY_TO_SEND;
        HiltUtils.saveSurvey(survey);
        SurveyActivity view = viewRef.get();
        if (view != null) {
            view.finish2();
        }
    }

    /** The user answered the last question: the survey is stored as answered and ready to send. */
    public void submit(Survey survey) {
        survey.f_3.e = true;
        survey.surveyState = f.READY_TO_SEND;
        HiltUtils.saveSurvey(survey);
    }
}
