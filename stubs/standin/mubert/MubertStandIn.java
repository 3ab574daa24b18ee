// Stand-in for the generative music service behind the video SDK's audio browser (MubertTrackLoader,
// MubertDownloadManager; not reachable from here): a local HTTP server (okhttp's MockWebServer with a dispatcher of
// our own) that keeps categories, their groups and channels in memory and answers in the JSON shapes the SDK reads.
// GetServiceAccess issues an access token (pat) for a customer id; GetPlayMusic lists the categories; RequestTrack
// queues generation tasks for a channel's playlist ("category.group.channel"), which the next TrackStatus reports
// done; files/<task>.mp3 serves a generated track's bytes. A call with a pat it did not issue gets an error.
// start() points MubertApiService at it through the system property mubert.baseUrl; stop() clears it.
package standin.mubert;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves a music-generation API from memory on a MockWebServer: start() installs this dispatcher
 * and publishes the server root in a system property, and addCategory, addGroup and addChannel
 * must run in that order, since each looks up its parent's map. Apart from files/ paths, each
 * request's JSON body holds a params object, and the path picks the call. GetServiceAccess gives
 * one pat per custom_id, and only pats issued there pass the other calls. RequestTrack queues
 * tasks at status 1 for a category.group.channel playlist, and the next TrackStatus sets all of
 * that pat's tasks to 2.
 */
public class MubertStandIn extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    // category id -> {name, groups: group id -> {name, channels: channel id -> name}}
    private final Map<Integer, String> categories = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, String>> groupsOf = new HashMap<>();
    private final Map<Integer, String> groups = new HashMap<>();
    private final Map<Integer, Map<Integer, String>> channelsOf = new HashMap<>();
    private final Map<String, String> patsByCustomer = new HashMap<>();
    // pat -> its tasks (task id -> status code: 1 in progress, 2 done)
    private final Map<String, Map<String, Integer>> tasks = new HashMap<>();
    private final List<String> playlistsRequested = new ArrayList<>();

    public synchronized MubertStandIn start() throws IOException {
        server.setDispatcher(this);
        server.start();
        System.setProperty("mubert.baseUrl", server.url("/").toString());
        return this;
    }

    public void stop() throws IOException { // not synchronized: shutdown waits for a request that dispatch() serves under the lock
        server.shutdown();
        System.clearProperty("mubert.baseUrl");
    }

    public synchronized void addCategory(int id, String name) {
        categories.put(id, name);
        groupsOf.put(id, new LinkedHashMap<>());
    }

    public synchronized void addGroup(int categoryId, int id, String name) {
        groupsOf.get(categoryId).put(id, name);
        groups.put(id, name);
        channelsOf.put(id, new LinkedHashMap<>());
    }

    public synchronized void addChannel(int groupId, int id, String name) {
        channelsOf.get(groupId).put(id, name);
    }

    /** The playlists ("category.group.channel") that tracks were generated for, in order. */
    public synchronized List<String> playlistsRequested() {
        return new ArrayList<>(playlistsRequested);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = String.join("/", request.getRequestUrl().pathSegments());
        try {
            if (path.startsWith("files/")) {
                // The body is only "ID3 " followed by the file name as text, not generated audio
                // as the real service returns.
                return new MockResponse().setBody(new Buffer().writeUtf8("ID3 " + path.substring(6)));
            }
            JSONObject params = new JSONObject(request.getBody().readUtf8()).getJSONObject("params");
            switch (path) {
                case "GetServiceAccess": {
                    String customer = params.getString("custom_id");
                    String pat = patsByCustomer.get(customer);
                    if (pat == null) {
                        pat = UUID.randomUUID().toString();
                        patsByCustomer.put(customer, pat);
                        tasks.put(pat, new LinkedHashMap<>());
                    }
                    return json(new JSONObject().put("data",
                            new JSONObject().put("code", "1").put("text", "ok").put("pat", pat)));
                }
                case "GetPlayMusic":
                    if (!tasks.containsKey(params.optString("pat"))) return error(401, "Invalid pat");
                    return json(new JSONObject().put("data", new JSONObject().put("categories", categoriesJson())));
                case "RequestTrack":
                    return requestTrack(params);
                case "TrackStatus": {
                    Map<String, Integer> mine = tasks.get(params.optString("pat"));
                    if (mine == null) return error(401, "Invalid pat");
                    JSONArray list = new JSONArray();
                    for (Map.Entry<String, Integer> task : mine.entrySet()) {
                        task.setValue(2);
                        list.put(taskJson(task.getKey(), 2));
                    }
                    return json(new JSONObject().put("data", new JSONObject().put("tasks", list)));
                }
                default:
                    return new MockResponse().setResponseCode(404);
            }
        } catch (JSONException e) {
            return new MockResponse().setResponseCode(400);
        }
    }

    private MockResponse requestTrack(JSONObject params) throws JSONException {
        Map<String, Integer> mine = tasks.get(params.optString("pat"));
        if (mine == null) return error(401, "Invalid pat");
        String[] ids = params.getString("playlist").split("\\.");
        if (ids.length != 3 || !channelExists(ids)) return error(404, "Unknown playlist");
        playlistsRequested.add(params.getString("playlist"));
        int count = Integer.parseInt(params.getString("tracks_count"));
        JSONArray list = new JSONArray();
        for (int i = 0; i < count; i++) {
            String id = UUID.randomUUID().toString();
            mine.put(id, 1);
            list.put(taskJson(id, 1));
        }
        return json(new JSONObject().put("data", new JSONObject().put("tasks", list)));
    }

    private boolean channelExists(String[] ids) {
        try {
            Map<Integer, String> groupsHere = groupsOf.get(Integer.parseInt(ids[0]));
            Map<Integer, String> channels = channelsOf.get(Integer.parseInt(ids[1]));
            return groupsHere != null && groupsHere.containsKey(Integer.parseInt(ids[1]))
                    && channels != null && channels.containsKey(Integer.parseInt(ids[2]));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private JSONObject taskJson(String id, int status) throws JSONException {
        return new JSONObject().put("task_id", id).put("task_status_code", status)
                .put("task_status_text", status == 2 ? "done" : "in progress")
                .put("download_link", server.url("/files/" + id + ".mp3").toString());
    }

    private JSONArray categoriesJson() throws JSONException {
        JSONArray out = new JSONArray();
        for (Map.Entry<Integer, String> category : categories.entrySet()) {
            JSONArray groupList = new JSONArray();
            for (Map.Entry<Integer, String> group : groupsOf.get(category.getKey()).entrySet()) {
                JSONArray channelList = new JSONArray();
                for (Map.Entry<Integer, String> channel : channelsOf.get(group.getKey()).entrySet()) {
                    channelList.put(new JSONObject().put("channel_id", channel.getKey()).put("name", channel.getValue()));
                }
                groupList.put(new JSONObject().put("group_id", group.getKey()).put("name", group.getValue())
                        .put("channels", channelList));
            }
            out.put(new JSONObject().put("category_id", category.getKey()).put("name", category.getValue())
                    .put("playlist", String.valueOf(category.getKey())).put("groups", groupList));
        }
        return out;
    }

    private static MockResponse error(int code, String text) throws JSONException {
        return json(new JSONObject().put("error", new JSONObject().put("code", code).put("text", text)));
    }

    private static MockResponse json(JSONObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
