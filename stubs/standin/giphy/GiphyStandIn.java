// Stand-in for the Giphy stickers API that the video editor's sticker sheet reads (not reachable from
// here): a local HTTP server (okhttp's MockWebServer with a dispatcher of our own) that keeps the
// stickers in memory and answers the trending and search requests page by page (offset, limit), each
// sticker with its preview and original image URLs on this server, and serves each sticker's original GIF. start() points the editor's
// GiphyApiService at it through the system property giphy.baseUrl.
package standin.giphy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiphyStandIn extends Dispatcher {
    public static final String BASE_URL_PROPERTY = "giphy.baseUrl";
    private static final String BASE_PATH = "/v1/stickers/";

    private final MockWebServer server = new MockWebServer();
    private final List<String[]> stickers = new ArrayList<>();
    private final List<HttpUrl> requests = new ArrayList<>();
    private final Map<String, byte[]> originals = new HashMap<>();

    public synchronized GiphyStandIn start() throws IOException {
        server.setDispatcher(this);
        server.start();
        System.setProperty(BASE_URL_PROPERTY, server.url(BASE_PATH).toString());
        return this;
    }

    public void stop() throws IOException { // not synchronized: shutdown waits for a request that dispatch() serves under the lock
        System.clearProperty(BASE_URL_PROPERTY);
        server.shutdown();
    }

    /** Adds a sticker (its id and title) after the ones already there. */
    public synchronized void addSticker(String id, String title) {
        stickers.add(new String[] {id, title});
    }

    /** Adds a sticker with the bytes of its original (full-size) GIF. */
    public synchronized void addSticker(String id, String title, byte[] original) {
        addSticker(id, title);
        originals.put(id, original);
    }

    /** The trending and search requests received so far, oldest first. */
    public synchronized List<HttpUrl> requests() {
        return new ArrayList<>(requests);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        List<String> segments = url.pathSegments();
        if (segments.size() == 3 && segments.get(0).equals("media") && segments.get(2).equals("original.gif")) {
            byte[] original = originals.get(segments.get(1));
            return original == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", "image/gif").setBody(new Buffer().write(original));
        }
        if (!path.equals(BASE_PATH + "trending") && !path.equals(BASE_PATH + "search")) {
            return new MockResponse().setResponseCode(404);
        }
        requests.add(url);
        String query = path.endsWith("search") ? url.queryParameter("q") : null;
        if (query != null && query.isEmpty()) {
            return new MockResponse().setResponseCode(400);
        }
        List<String[]> found = new ArrayList<>();
        for (String[] sticker : stickers) {
            if (query == null || sticker[1].toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                found.add(sticker);
            }
        }
        int offset = number(url.queryParameter("offset"), 0);
        int limit = number(url.queryParameter("limit"), 25);
        try {
            JSONArray data = new JSONArray();
            for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
                String[] sticker = found.get(i);
                String media = server.url("/media/" + sticker[0]).toString();
                data.put(new JSONObject()
                        .put("id", sticker[0])
                        .put("title", sticker[1])
                        .put("images", new JSONObject()
                                .put("fixed_height_small", new JSONObject().put("url", media + "/preview.gif"))
                                .put("original", new JSONObject().put("url", media + "/original.gif"))));
            }
            JSONObject body = new JSONObject()
                    .put("data", data)
                    .put("pagination", new JSONObject()
                            .put("offset", offset)
                            .put("total_count", found.size())
                            .put("count", data.length()));
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
        } catch (JSONException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
