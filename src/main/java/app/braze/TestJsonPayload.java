/*
 * JSON payload marking a test event, offered only for in-app events.
 */
package app.braze;

import org.json.JSONException;
import org.json.JSONObject;

public final class TestJsonPayload implements JsonPayload {
  @Override
  public Object forJsonPut() {
    JSONObject payload = null;
    try {
      payload = new JSONObject();
      payload.put("type", "test");
    } catch (JSONException e) {
      // A JSON failure yields null instead of propagating.
      payload = null;
    }
    return payload;
  }

  @Override
  public boolean isSupportedEvent(final Event event) {
    return event instanceof InAppEvent;
  }
}
