/*
 * Declares one method that turns a list of items into a JSONArray and may throw JSONException.
 */
package app.apm.json.convert;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public interface JsonArrayConverter<T> {
    JSONArray toJsonArray(List<T> items) throws JSONException;
}
