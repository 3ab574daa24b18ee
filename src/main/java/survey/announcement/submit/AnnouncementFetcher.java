/*
 * Asks the server for the published announcements in one locale and passes the parsed answer to
 * the caller's callback, through the network manager that the survey requests also use.
 */
package survey.announcement.submit;

import org.json.JSONException;

import app.sdk.core.network.request.Request2;
import com.instabug.library.networkv2.request.RequestParameter;
import app.media2.CoreUtils;
import survey.network.service.AnimationListener;
import survey.network.service.SurveysRequestCallback;

/**
 * Fetches the published announcements from the SDK's server, in the user's locale; the JSON answer
 * goes to the callback.
 */
public class AnnouncementFetcher {
    public static AnnouncementFetcher instance;

    public void fetch(String locale, Request2.RequestCallback callback) throws JSONException {
        CoreUtils.logDebug("IBG-Surveys", "fetching announcements");
        Request2.Builder builder = new Request2.Builder();
        builder.method = "GET";
        builder.endpoint = "/announcements/v2";
        builder.addHeader(new RequestParameter<>("Accept", "application/vnd.instabug.v2"));
        builder.addHeader(new RequestParameter<>("version", "2"));
        // The locale goes in as a request parameter, so the server answers in the user's language.
        builder.addParameter(new RequestParameter<>("locale", locale));
        // SurveysRequestCallback turns the response body into a JSONObject, or null when the body
        // is empty, and passes errors on unchanged.
        AnimationListener.getInstance().networkManager.doRequest("ANNOUNCEMENTS", 1, new Request2(builder),
                new SurveysRequestCallback(callback));
    }
}
