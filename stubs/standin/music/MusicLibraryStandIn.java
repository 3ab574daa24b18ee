// Stand-in for the video SDK's music library service (the server behind MusicLibraryTrackLoader; not reachable
// from here): a local HTTP server (okhttp's MockWebServer with a dispatcher of our own) that keeps collections
// and genres with their tracks in memory and answers, in the JSON shapes the loader reads (durations in
// nanoseconds): home (popular tracks, genre playlists, collections), collections, genres, a playlist's tracks
// (collection/<title>/tracks, genre/<title>/tracks) and all tracks; files/<id>.mp3 serves a track's bytes.
package standin.music;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicLibraryStandIn extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    // playlist key ("collection/<title>" or "genre/<title>") -> its id
    private final Map<String, String> playlists = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> tracks = new LinkedHashMap<>();
    private final List<JSONObject> popular = new ArrayList<>();

    public synchronized MusicLibraryStandIn start() throws IOException {
        server.setDispatcher(this);
        server.start();
        // MusicLibraryApiService's base URL: a config's relative URLs resolve against this server
        System.setProperty("musiclibrary.baseUrl", baseUrl());
        return this;
    }

    public void stop() throws IOException { // not synchronized: shutdown waits for a request that dispatch() serves under the lock
        server.shutdown();
        System.clearProperty("musiclibrary.baseUrl");
    }

    /** The server's root URL, ending with '/'. */
    public String baseUrl() {
        return server.url("/").toString();
    }

    /** Adds a collection (or a genre) playlist. */
    public synchronized void addPlaylist(boolean collection, String id, String title) {
        String key = (collection ? "collection/" : "genre/") + title;
        playlists.put(key, id);
        tracks.put(key, new ArrayList<>());
    }

    /** Adds a track to the playlist with this title; a popular one is also on the home page. */
    public synchronized void addTrack(String playlistTitle, String id, String title, String artist, long durationMs,
                                      boolean isPopular) {
        try {
            JSONObject track = new JSONObject().put("external_id", id).put("title", title).put("subtitle", artist)
                    .put("artist", artist).put("album", "").put("duration", durationMs * 1_000_000L)
                    .put("url", baseUrl() + "files/" + id + ".mp3");
            for (Map.Entry<String, List<JSONObject>> e : tracks.entrySet()) {
                if (e.getKey().endsWith("/" + playlistTitle)) e.getValue().add(track);
            }
            if (isPopular) popular.add(track);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        List<String> path = request.getRequestUrl().pathSegments();
        String joined = String.join("/", path);
        try {
            if (joined.equals("home")) {
                JSONObject home = new JSONObject().put("popular_tracks", new JSONArray(popular))
                        .put("genre_playlists", playlistsOf("genre/")).put("collections", playlistsOf("collection/"));
                return json(new JSONObject().put("result", home));
            }
            if (joined.equals("collections")) return json(new JSONObject().put("collections", playlistsOf("collection/")));
            if (joined.equals("genres")) return json(new JSONObject().put("genres", playlistsOf("genre/")));
            if (joined.equals("tracks")) {
                JSONArray all = new JSONArray();
                for (List<JSONObject> list : tracks.values()) for (JSONObject t : list) all.put(t);
                return json(new JSONObject().put("tracks", all));
            }
            if (path.size() == 3 && path.get(2).equals("tracks") && tracks.containsKey(path.get(0) + "/" + path.get(1))) {
                return json(new JSONObject().put("tracks", new JSONArray(tracks.get(path.get(0) + "/" + path.get(1)))));
            }
            if (path.size() == 2 && path.get(0).equals("files")) {
                return new MockResponse().setBody(new Buffer().writeUtf8("ID3 " + path.get(1)));
            }
        } catch (JSONException e) {
            return new MockResponse().setResponseCode(500);
        }
        return new MockResponse().setResponseCode(404);
    }

    private JSONArray playlistsOf(String prefix) throws JSONException {
        JSONArray out = new JSONArray();
        for (Map.Entry<String, String> e : playlists.entrySet()) {
            if (e.getKey().startsWith(prefix)) {
                out.put(new JSONObject().put("playlist_id", e.getValue()).put("title", e.getKey().substring(prefix.length())));
            }
        }
        return out;
    }

    private static MockResponse json(JSONObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
