// Stand-in for the video SDK's auto-cut server (the server behind AutoCutClient.autoCutApi and AutoCutDataSource;
// not reachable from here): a local HTTP server (okhttp's MockWebServer with a dispatcher of our own) that keeps
// the engine's audio data files and the tracks in memory and answers: audio-data (the data files zipped, which
// AutoCutDataSource unzips for the auto-cut engine), tracks (POST {"ids": [...]}: the kept tracks with those ids,
// under "result", in the fields AutoCutDataSource reads) and files/<id>.mp3 (a track's bytes; 404 for a track
// kept without bytes). start() points AutoCutAudioUrls at it through the system properties autocut.audioDataUrl
// and autocut.audioTracksUrl.
package standin.autocut;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoCutStandIn extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, byte[]> audioData = new LinkedHashMap<>();
    private final Map<String, JSONObject> tracks = new LinkedHashMap<>();
    private final Map<String, byte[]> trackFiles = new LinkedHashMap<>();
    private final Map<String, Integer> downloads = new LinkedHashMap<>();

    public synchronized AutoCutStandIn start() throws IOException {
        server.setDispatcher(this);
        server.start();
        System.setProperty("autocut.audioDataUrl", baseUrl() + "audio-data");
        System.setProperty("autocut.audioTracksUrl", baseUrl() + "tracks");
        return this;
    }

    public void stop() throws IOException { // not synchronized: shutdown waits for a request that dispatch() serves under the lock
        server.shutdown();
        System.clearProperty("autocut.audioDataUrl");
        System.clearProperty("autocut.audioTracksUrl");
    }

    /** The server's root URL, ending with '/'. */
    public String baseUrl() {
        return server.url("/").toString();
    }

    /** A file of the engine's audio data, sent zipped with the others. */
    public synchronized void addAudioData(String name, byte[] bytes) {
        audioData.put(name, bytes);
    }

    /** Adds a track; with null bytes its file is missing (its download fails). */
    public synchronized void addTrack(String id, String title, String artist, long durationMs, byte[] bytes) {
        try {
            tracks.put(id, new JSONObject().put("external_id", id).put("title", title).put("subtitle", artist)
                    .put("artist", artist).put("image_url", "").put("duration", durationMs)
                    .put("url", baseUrl() + "files/" + id + ".mp3"));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        if (bytes != null) trackFiles.put(id, bytes); else trackFiles.remove(id);
    }

    /** How many times the track's file was asked for. */
    public synchronized int downloadsOf(String id) {
        Integer count = downloads.get(id);
        return count == null ? 0 : count;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath();
        try {
            if (path.equals("/audio-data") && "GET".equals(request.getMethod())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    for (Map.Entry<String, byte[]> file : audioData.entrySet()) {
                        zip.putNextEntry(new ZipEntry(file.getKey()));
                        zip.write(file.getValue());
                        zip.closeEntry();
                    }
                }
                return new MockResponse().setBody(new Buffer().write(out.toByteArray()));
            }
            if (path.equals("/tracks") && "POST".equals(request.getMethod())) {
                JSONArray ids = new JSONObject(request.getBody().readUtf8()).getJSONArray("ids");
                JSONArray result = new JSONArray();
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject track = tracks.get(ids.getString(i));
                    if (track != null) result.put(track);
                }
                return new MockResponse().setBody(new JSONObject().put("result", result).toString());
            }
            if (path.startsWith("/files/") && path.endsWith(".mp3")) {
                String id = path.substring("/files/".length(), path.length() - ".mp3".length());
                downloads.put(id, downloadsOf(id) + 1);
                byte[] bytes = trackFiles.get(id);
                if (bytes != null) return new MockResponse().setBody(new Buffer().write(bytes));
            }
        } catch (IOException | JSONException e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e.getMessage()));
        }
        return new MockResponse().setResponseCode(404);
    }
}
