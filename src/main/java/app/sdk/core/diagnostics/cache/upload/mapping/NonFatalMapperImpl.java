package app.sdk.core.diagnostics.cache.upload.mapping;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.model.CacheRecord;

/**
 * One object a non-fatal, from the record SdkUtils.buildNonFatalReport made: the exception's
 * class, message, stack trace and level, and the SDK frame it was reported from.
 */
public final class NonFatalMapperImpl implements NonFatalMapper {

    @Override
    public JSONArray map(List records) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object item : records) {
            CacheRecord record = (CacheRecord) item;
            JSONObject location = new JSONObject()
                    .put("class", record.url)
                    .put("file", record.body)
                    .put("method", record.method)
                    .put("line", record.retryCount);
            array.put(new JSONObject()
                    .put("exception", record.token)
                    .put("message", record.message)
                    .put("stacktrace", record.tag)
                    .put("level", record.attempts)
                    .put("location", location));
        }
        return array;
    }
}
