package survey.network;

import org.json.JSONObject;

import app.cache3.AnnouncementPreferences;
import app.media2.CoreUtils;
import app.sdk.core.network.request.Request2;

/**
 * Keeps the country the server resolved from the device's address, as its JSON, under
 * survey_resolve_country_code in the announcements' preferences, where the targeting checks read it.
 */
public class CountryResolverCallback implements Request2.RequestCallback<JSONObject, Throwable> {

    public final CountryResolver resolver;

    public CountryResolverCallback(CountryResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void onSuccess(JSONObject country) {
        AnnouncementPreferences preferences = AnnouncementPreferences.getInstance();
        if (preferences != null && preferences.editor != null) {
            preferences.editor.putString("survey_resolve_country_code", country.toString()).apply();
        }
    }

    @Override
    public void onError(Throwable error) {
        CoreUtils.logErrorWithThrowable("IBG-Surveys", "Error while resolving the country", error);
    }
}
