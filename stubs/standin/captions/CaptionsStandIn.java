// Stand-in for the video editor's captions service (not reachable from here): a local HTTP server
// (okhttp's MockWebServer with a dispatcher of our own). The editor PUTs an audio file to
// <uploadUrl>/<file name> (its language in Content-Language, the API key in "key") and gets a transcription id
// back in the x-transcribe-id header; it then polls <transcribeUrl>?api_key=&key=<id>&keep_alive=, which
// answers 204 while the transcription runs (the first poll) and then the text with its word segments.
// Speech recognition can't run here: the stand-in reads an uploaded file's bytes as the words spoken
// (UTF-8, split on blanks), each word lasting WORD_MS. Uploads and polls with another API key get 403.
// start() points the flow's captions service at it through the system properties captions.uploadUrl,
// captions.transcribeUrl and captions.apiKey; stop() clears them.
package standin.captions;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaptionsStandIn extends Dispatcher {
    public static final long WORD_MS = 400L;

    /** One uploaded audio file: its name, language and content, and how often it was polled. */
    public static final class Upload {
        public final String name;
        public final String language;
        public final byte[] audio;
        int polls;

        Upload(String name, String language, byte[] audio) {
            this.name = name;
            this.language = language;
            this.audio = audio;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final String apiKey;
    private final Map<String, Upload> uploads = new LinkedHashMap<>();

    public CaptionsStandIn(String apiKey) {
        this.apiKey = apiKey;
    }

    public synchronized CaptionsStandIn start() throws IOException {
        server.setDispatcher(this);
        server.start();
        // the flow sets the captions service up from these settings (VideoCreationViewModel)
        System.setProperty("captions.apiKey", apiKey);
        System.setProperty("captions.uploadUrl", uploadUrl());
        System.setProperty("captions.transcribeUrl", transcribeUrl());
        return this;
    }

    public void stop() throws IOException { // not synchronized: shutdown waits for a request that dispatch() serves under the lock
        System.clearProperty("captions.apiKey");
        System.clearProperty("captions.uploadUrl");
        System.clearProperty("captions.transcribeUrl");
        server.shutdown();
    }

    /** Where the editor uploads its audio (the file name is appended). */
    public String uploadUrl() {
        String url = server.url("/upload").toString();
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** Where the editor polls for the transcription. */
    public String transcribeUrl() {
        return server.url("/transcribe").toString();
    }

    /** The uploads received so far, by transcription id, oldest first. */
    public synchronized Map<String, Upload> uploads() {
        return new LinkedHashMap<>(uploads);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if ("PUT".equals(request.getMethod()) && path.startsWith("/upload/")) {
            if (!apiKey.equals(url.queryParameter("key"))) return new MockResponse().setResponseCode(403);
            String id = "t" + (uploads.size() + 1);
            uploads.put(id, new Upload(url.pathSegments().get(url.pathSize() - 1),
                    request.getHeader("Content-Language"), request.getBody().readByteArray()));
            return new MockResponse().setResponseCode(200).setHeader("x-transcribe-id", id);
        }
        if ("GET".equals(request.getMethod()) && path.equals("/transcribe")) {
            if (!apiKey.equals(url.queryParameter("api_key"))) return new MockResponse().setResponseCode(403);
            Upload upload = uploads.get(url.queryParameter("key"));
            if (upload == null) return new MockResponse().setResponseCode(404);
            if (upload.polls++ == 0) return new MockResponse().setResponseCode(204);
            try {
                return new MockResponse().setResponseCode(200)
                        .setHeader("Content-Type", "application/json").setBody(transcript(upload).toString());
            } catch (JSONException e) {
                return new MockResponse().setResponseCode(500);
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    private static JSONObject transcript(Upload upload) throws JSONException {
        String spoken = new String(upload.audio, StandardCharsets.UTF_8).trim();
        List<String> words = new ArrayList<>();
        for (String word : spoken.split("\\s+")) if (!word.isEmpty()) words.add(word);
        JSONArray segments = new JSONArray();
        for (int i = 0; i < words.size(); i++) {
            segments.put(new JSONObject().put("start", i * WORD_MS).put("end", (i + 1) * WORD_MS).put("word", words.get(i)));
        }
        return new JSONObject().put("text", String.join(" ", words)).put("segments", segments);
    }
}
