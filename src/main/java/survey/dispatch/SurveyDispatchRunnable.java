package survey.dispatch;

import android.content.Context;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import app.core.ContextProvider2;
import survey.db.HiltUtils;

/**
 * Shows the dispatched survey: it is stored as shown (so it is not picked again) and opened in the
 * survey screen. Nothing is shown while the SDK has no context.
 */
public class SurveyDispatchRunnable implements Runnable {
    public final SurveyDispatchTask task;

    public SurveyDispatchRunnable(SurveyDispatchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Context context = ContextProvider2.getContext();
        Survey survey = task.survey;
        if (context == null || survey == null) {
            return;
        }
        survey.f_3.k = true;
        survey.f_3.g = TimeUtils.currentTimeMillis() / 1000;
        HiltUtils.saveSurvey(survey);
        context.startActivity(SurveyActivity.createIntent(context, survey));
    }
}
