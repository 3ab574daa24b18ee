/*
 * Turns a surveys fetch response into Survey objects and reports the result to the fetcher's
 * listener, cast to SurveysManager. On success it records the fetch time, parses each published
 * entry from its JSON text, adds a placeholder survey for each paused id, and passes the combined
 * list on. A null response, a JSONException or an error callback goes to onSurveysFetchFailed
 * instead.
 */
package survey.network;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.models.Survey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.network.request.Request2;
import survey.SurveysManager;
import survey.prefs.ReviewConfig;

/**
 * Survey fetch callback will pass response to listener
 */
public class SurveyFetchCallback implements Request2.RequestCallback {

    public final SurveyFetcher fetcher;

    public SurveyFetchCallback(SurveyFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject responseJson = (JSONObject) response;

        try {
            // Set before parsing, so a null or malformed response still updates the stored fetch
            // time.
            ReviewConfig.setLastFetchTime(TimeUtils.currentTimeMillis());
            if (responseJson != null) {
                // A missing published or paused key throws JSONException and fails the whole
                // fetch, with no partial list.
                JSONArray publishedArray = responseJson.getJSONArray("published");
                ArrayList<Survey> surveysArray = new ArrayList<>();

                for (int i = 0; i < publishedArray.length(); i++) {
                    JSONObject surveyObject = publishedArray.getJSONObject(i);

                    Survey survey = new Survey();
                    survey.b(surveyObject.toString());

                    surveysArray.add(survey);
                }

                JSONArray pausedArray = responseJson.getJSONArray("paused");

                List<Survey> pausedSurvey = new ArrayList<>(pausedArray.length());
                for (int i = 0; i < pausedArray.length(); i++) {
                    Survey survey = new Survey();
                    // Paused entries are bare longs, so only a_4 and g are set on these surveys.
                    survey.a_4 = pausedArray.getLong(i);
                    survey.g = true;

                    pausedSurvey.add(survey);
                }

                // Published surveys come first and paused ones after: two published and one paused
                // give a list of three in that order.
                surveysArray.addAll(pausedSurvey);

                ((SurveysManager) this.fetcher.listener).onSurveysFetched(surveysArray);
            } else {
                ((SurveysManager) this.fetcher.listener).onSurveysFetchFailed(new NullPointerException("Json response is null"));
            }


        } catch (JSONException e) {
            ((SurveysManager) this.fetcher.listener).onSurveysFetchFailed(e);
        }
    }

    @Override
    public void onError(Object error) {
        Throwable throwable = (Throwable) error;

        ((SurveysManager) this.fetcher.listener).onSurveysFetchFailed(throwable);
    }
}
