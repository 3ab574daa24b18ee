/*
 * Fetches published surveys by sending a GET to /surveys/v8 with a locale parameter and versioned
 * Accept and version headers. The response passes through SurveysRequestCallback into a
 * SurveyFetchCallback that reports to the listener. A fetch runs only when
 * HiltUtils.canFetchSurveys allows it and more than ten seconds have passed since the last fetch
 * time, which is read from the SurveyPrefsStore preferences.
 */
package survey.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.util.TimeUtils;

import app.sdk.core.network.request.Request2;
import app.media2.CoreUtils;
import survey.db.HiltUtils;
import survey.network.service.AnimationListener;
import survey.network.service.SurveysRequestCallback;
import survey.prefs.ReviewConfig;
import survey.prefs.SurveyPrefsStore;

/**
 * This class is responsible for fetching published surveys
 */
public class SurveyFetcher {
    /**
     * SurveyFetcher requires a listener that implements surveyFetchListener
     * to be able to communicate back its result wether it was successful or not
     */
    public SurveyFetchListener listener;

    public SurveyFetcher(SurveyFetchListener listener) {
        this.listener = listener;
    }

    public void fetchSurveys(Context context, String locale) {
        if (HiltUtils.canFetchSurveys()) {
            long currentTimeMillis = TimeUtils.currentTimeMillis();
            int configState = ReviewConfig.state;
            long lastFetchTime;
            if (SurveyPrefsStore.getInstance() == null) {
                // With no prefs store the last time is -1, so the gap exceeds ten seconds for any
                // current time above 9,999 ms and the fetch proceeds.
                lastFetchTime = -1L;
            } else {
                SharedPreferences preferences = SurveyPrefsStore.getInstance().sharedPreferences;
                // A store with null preferences falls back to 0, which also lets the fetch run.
                lastFetchTime = 0L;
                if (preferences != null) {
                    lastFetchTime = preferences.getLong("survey_last_fetch_time", 0L);
                }
            }


            // A gap of 10,000 ms or less skips the request: a last fetch at 1,000 and a current
            // time of 11,000 return, while 11,001 proceeds.
            if (currentTimeMillis - lastFetchTime <= 10000) {
                return;
            }

            AnimationListener service = AnimationListener.getInstance();
            SurveyFetchCallback callback = new SurveyFetchCallback(this);
            CoreUtils.logDebug("IBG-Surveys", "fetching surveys");
            Request2.Builder builder = new Request2.Builder();
            builder.method = "GET";
            builder.endpoint = "/surveys/v8";
            builder.addHeader(new RequestParameter<>("Accept", "application/vnd.instabug.v2"));
            builder.addHeader(new RequestParameter<>("version", "2"));
            builder.addParameter(new RequestParameter<>("locale", locale));
            Request2 request = new Request2(builder);
            service.networkManager.doRequest("SURVEYS", 1, request, new SurveysRequestCallback(callback));

        }
    }
}
