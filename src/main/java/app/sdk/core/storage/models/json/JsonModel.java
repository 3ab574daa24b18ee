package app.sdk.core.storage.models.json;

import org.json.JSONException;

/**
 * A model that fills itself from its JSON text.
 */
public interface JsonModel {

    void fromJson(String json) throws JSONException;
}
