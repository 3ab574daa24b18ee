package survey;

import com.instabug.survey.models.Survey;

import java.util.ArrayList;
import java.util.List;

import app.media2.CoreUtils;
import survey.db.HiltUtils;
import survey.db.SurveyListInsertTask;
import survey.network.SurveyFetchListener;
import threading.BackgroundExecutor;

/**
 * Keeps the surveys the server publishes: the published ones of a fetched list are stored in the
 * surveys table, replacing the rows of the same ids; a paused one (only its id and paused flag
 * come back) pauses the stored survey of that id.
 */
public class SurveysManager implements SurveyFetchListener {

    public void onSurveysFetched(List<Survey> surveys) {
        CoreUtils.logDebug("IBG-Surveys", surveys.size() + " surveys fetched");
        BackgroundExecutor.execute(() -> {
            List<Survey> published = new ArrayList<>();
            for (Survey survey : surveys) {
                if (!survey.g) {
                    published.add(survey);
                    continue;
                }
                Survey stored = HiltUtils.getSurveyById(survey.a_4);
                if (stored != null) {
                    stored.g = true;
                    HiltUtils.saveSurvey(stored);
                }
            }
            new SurveyListInsertTask(published).run();
        });
    }

    public void onSurveysFetchFailed(Throwable error) {
        CoreUtils.logErrorWithThrowable("IBG-Surveys", "Error while fetching surveys", error);
    }
}
