package app.sdk.core.diagnostics.cache.upload.mapping;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** Turns the collected non-fatal records into the JSON the diagnostics upload carries. */
public interface NonFatalMapper {

    JSONArray map(List records) throws JSONException;
}
