package app.sdk.survey.location;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.storage.models.json.JsonModel;

/**
 * The country the SDK's server resolved from the device's address, as kept in the announcements'
 * preferences under survey_resolve_country_code.
 */
public class CountryInfo implements JsonModel {
    public String country;
    public String countryCode;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        country = object.optString("country", null);
        countryCode = object.optString("countryCode", null);
    }
}
