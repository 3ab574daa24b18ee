// Stand-in for the bug-report SDK's own server (not reachable from here): a local HTTP server
// (okhttp's MockWebServer with a dispatcher of our own) that keeps each app's features, the
// published and paused surveys, the published announcements, the user's attributes, the country its
// address resolves to, the announcement responses, the bug reports sent, the user's chats and their messages, the uploaded log files,
// the feature requests with their votes and comments, the user terminations, the non-fatals (diagnostics) reported and the core sessions synced in memory.
// start() points the SDK's NetworkManager at it through the system property instabug.baseUrl;
// stop() gives the property back its earlier value (the tests' closed local port).
package standin.sdkserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class SdkServerStandIn extends Dispatcher {
    public static final String BASE_URL_PROPERTY = "instabug.baseUrl";

    /** One uploaded log file: the app token and user it came with, its name and text. */
    public static class LogUpload {
        public final String appToken;
        public final String user;
        public final String fileName;
        public final String text;

        LogUpload(String appToken, String user, String fileName, String text) {
            this.appToken = appToken;
            this.user = user;
            this.fileName = fileName;
            this.text = text;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final List<LogUpload> logs = new ArrayList<>();
    private final Map<String, Map<String, Object>> features = new LinkedHashMap<>();
    private final Map<Long, String> surveys = new LinkedHashMap<>();
    private final List<Long> pausedSurveys = new ArrayList<>();
    private final Map<Long, String> announcementResponses = new LinkedHashMap<>();
    private final Map<Long, String> announcements = new LinkedHashMap<>();
    private final Map<String, String> userAttributes = new LinkedHashMap<>();
    private long userAttributesTtl;
    private int userAttributesRequests;
    private String country;
    private final List<org.json.JSONObject> bugs = new ArrayList<>();
    private final Map<String, String> chats = new LinkedHashMap<>();
    private final Map<String, List<org.json.JSONObject>> chatMessages = new LinkedHashMap<>();
    private final Map<String, List<org.json.JSONObject>> chatReads = new LinkedHashMap<>();
    private int refusedMessages;
    private final Map<Long, org.json.JSONObject> featureRequests = new LinkedHashMap<>();
    private final Map<Long, List<String>> featureVoters = new LinkedHashMap<>();
    private final Map<Long, List<org.json.JSONObject>> featureComments = new LinkedHashMap<>();
    private final List<org.json.JSONObject> terminations = new ArrayList<>();
    private int terminationRequests;
    private int terminationsRetryAfter;
    private final List<org.json.JSONObject> nonFatals = new ArrayList<>();
    private final List<org.json.JSONObject> sessions = new ArrayList<>();
    private int sessionsRetryAfter;
    private String previousBaseUrl;

    public synchronized SdkServerStandIn start() throws IOException {
        server.setDispatcher(this);
        server.start();
        previousBaseUrl = System.getProperty(BASE_URL_PROPERTY);
        System.setProperty(BASE_URL_PROPERTY, server.url("/").toString().replaceAll("/$", ""));
        return this;
    }

    public void stop() throws IOException {
        synchronized (this) {
            if (previousBaseUrl != null) {
                System.setProperty(BASE_URL_PROPERTY, previousBaseUrl);
            } else {
                System.clearProperty(BASE_URL_PROPERTY);
            }
        }
        // Not under the lock: a request still being answered needs it (dispatch) before the server can stop.
        server.shutdown();
    }

    /** Switches a feature (its lower-case name) on or off for the app with this token. */
    public synchronized void setFeature(String appToken, String feature, boolean enabled) {
        features.computeIfAbsent(appToken, token -> new LinkedHashMap<>()).put(feature, enabled);
    }

    /** Gives a feature of the app with this token its settings object (JSON), such as "user_terminations". */
    public synchronized void setFeatureConfig(String appToken, String feature, String json) {
        try {
            features.computeIfAbsent(appToken, token -> new LinkedHashMap<>()).put(feature, new org.json.JSONObject(json));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(json, e);
        }
    }

    /** Publishes a survey, given as the JSON object the SDK reads (its "id" is the key). */
    public synchronized void publishSurvey(String json) {
        try {
            surveys.put(new org.json.JSONObject(json).getLong("id"), json);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Takes a published survey back: it is listed as paused from now on. */
    public synchronized void pauseSurvey(long id) {
        if (surveys.remove(id) != null) pausedSurveys.add(id);
    }

    /** Sets one of the user's attributes; the SDK may keep them for ttlSeconds before asking again. */
    public synchronized void setUserAttribute(String key, String value, long ttlSeconds) {
        userAttributes.put(key, value);
        userAttributesTtl = ttlSeconds;
    }

    /** Publishes an announcement, given as the JSON object the SDK reads (its "id" is the key). */
    public synchronized void publishAnnouncement(String json) {
        try {
            announcements.put(new org.json.JSONObject(json).getLong("id"), json);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Adds or replaces one of the user's chats, given as the JSON object the SDK reads (its "id" is the key). */
    public synchronized void putChat(String json) {
        try {
            chats.put(new org.json.JSONObject(json).getString("id"), json);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The team writes in the chat: the message (the JSON object the SDK reads, its sender named) joins the chat's list. */
    public synchronized void addTeamMessage(String chatId, String json) {
        try {
            chatMessages.computeIfAbsent(chatId, id -> new ArrayList<>()).add(new org.json.JSONObject(json).put("chat_id", chatId));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The messages sent to the chat, each the JSON body it came in, oldest first. */
    public synchronized List<org.json.JSONObject> chatMessages(String chatId) {
        return new ArrayList<>(chatMessages.getOrDefault(chatId, new ArrayList<>()));
    }

    /** The read receipts sent for the chat (message_id, read_at), oldest first. */
    public synchronized List<org.json.JSONObject> chatReads(String chatId) {
        return new ArrayList<>(chatReads.getOrDefault(chatId, new ArrayList<>()));
    }

    /** The next count messages sent to any chat are refused (HTTP 503). */
    public synchronized void refuseMessages(int count) {
        refusedMessages = count;
    }

    /** Publishes a feature request, given as the JSON object the SDK reads (its "id" is the key; no votes or comments yet). */
    /** The feature requests as stored, oldest first. */
    public synchronized List<org.json.JSONObject> featureRequests() {
        return new ArrayList<>(featureRequests.values());
    }

    public synchronized void publishFeatureRequest(String json) {
        try {
            org.json.JSONObject feature = new org.json.JSONObject(json);
            featureRequests.put(feature.getLong("id"), feature);
            featureVoters.put(feature.getLong("id"), new ArrayList<>());
            featureComments.put(feature.getLong("id"), new ArrayList<>());
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The users (uuids) who voted for the feature request. */
    public synchronized List<String> featureVoters(long id) {
        return new ArrayList<>(featureVoters.get(id));
    }

    /** The comments on the feature request, each the JSON body it came in, oldest first. */
    public synchronized List<org.json.JSONObject> featureComments(long id) {
        return new ArrayList<>(featureComments.get(id));
    }

    /** The country the device's address resolves to (none until set). */
    public synchronized void setCountry(String name, String code) {
        country = "{\"country\":\"" + name + "\",\"countryCode\":\"" + code + "\"}";
    }

    public synchronized int userAttributesRequests() {
        return userAttributesRequests;
    }

    /** The last response sent for each announcement, as the JSON body it came in. */
    public synchronized Map<Long, String> announcementResponses() {
        return new LinkedHashMap<>(announcementResponses);
    }

    /** The bug reports received, each the JSON body it came in, oldest first. */
    public synchronized List<org.json.JSONObject> bugs() {
        return new ArrayList<>(bugs);
    }

    /** The next termination report is refused for now (HTTP 429, Retry-After seconds). */
    public synchronized void limitTerminations(int retryAfterSeconds) {
        terminationsRetryAfter = retryAfterSeconds;
    }

    /** The user terminations reported, each the JSON body it came in, oldest first. */
    public synchronized List<org.json.JSONObject> terminations() {
        return new ArrayList<>(terminations);
    }

    /** How many termination reports came in, refused ones too. */
    public synchronized int terminationRequests() {
        return terminationRequests;
    }

    /** The non-fatals the diagnostics uploads carried, each as sent, oldest first. */
    public synchronized List<org.json.JSONObject> nonFatals() {
        return new ArrayList<>(nonFatals);
    }

    /**
     * The core sessions the sessions uploads carried, oldest first: each session's own fields with the
     * fields its batch sent once for all its sessions.
     */
    public synchronized List<org.json.JSONObject> sessions() {
        return new ArrayList<>(sessions);
    }

    /** The next sessions upload is refused (429) with this Retry-After. */
    public synchronized void rateLimitSessions(int retryAfterSeconds) {
        sessionsRetryAfter = retryAfterSeconds;
    }

    public synchronized List<LogUpload> logs() {
        return new ArrayList<>(logs);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if ("POST".equals(request.getMethod()) && path.equals("/sdklogs/upload")) {
            return uploadLog(request);
        }
        java.util.regex.Matcher response = java.util.regex.Pattern.compile(".*/announcements/(\\d+)/v2/responses").matcher(path);
        if ("POST".equals(request.getMethod()) && response.matches()) {
            announcementResponses.put(Long.parseLong(response.group(1)), request.getBody().readUtf8());
            return new MockResponse().setResponseCode(200).setBody("{}");
        }
        if ("POST".equals(request.getMethod()) && path.endsWith("/diagnostics")) {
            // A diagnostics upload carries its non-fatals as an array.
            try {
                org.json.JSONArray sent = new org.json.JSONObject(request.getBody().readUtf8()).optJSONArray("non_fatals");
                if (sent == null) {
                    return new MockResponse().setResponseCode(422).setBody("{\"error\":\"non_fatals is required\"}");
                }
                for (int i = 0; i < sent.length(); i++) {
                    nonFatals.add(sent.getJSONObject(i));
                }
                return new MockResponse().setResponseCode(200).setBody("{}");
            } catch (org.json.JSONException e) {
                return new MockResponse().setResponseCode(400);
            }
        }
        if ("POST".equals(request.getMethod()) && path.endsWith("/sessions")) {
            // A sessions upload needs the app token and a sessions array, each session with its id.
            if (sessionsRetryAfter > 0) {
                int retryAfter = sessionsRetryAfter;
                sessionsRetryAfter = 0;
                return new MockResponse().setResponseCode(429).setHeader("Retry-After", retryAfter);
            }
            try {
                org.json.JSONObject batch = new org.json.JSONObject(request.getBody().readUtf8());
                org.json.JSONArray sent = batch.optJSONArray("sessions");
                if (request.getHeader("IBG-APP-TOKEN") == null || sent == null) {
                    return new MockResponse().setResponseCode(422).setBody("{\"error\":\"sessions and app token are required\"}");
                }
                for (int i = 0; i < sent.length(); i++) {
                    if (sent.getJSONObject(i).optString("id").isEmpty()) {
                        return new MockResponse().setResponseCode(422).setBody("{\"error\":\"a session needs its id\"}");
                    }
                }
                for (int i = 0; i < sent.length(); i++) {
                    org.json.JSONObject session = new org.json.JSONObject(sent.getJSONObject(i).toString());
                    java.util.Iterator<String> keys = batch.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!key.equals("sessions")) {
                            session.put(key, batch.get(key));
                        }
                    }
                    sessions.add(session);
                }
                return new MockResponse().setResponseCode(200).setBody("{}");
            } catch (org.json.JSONException e) {
                return new MockResponse().setResponseCode(400);
            }
        }
        if ("POST".equals(request.getMethod()) && path.endsWith("/crashes/android_user_termination")) {
            // A termination report needs the app token and its title.
            terminationRequests++;
            if (terminationsRetryAfter > 0) {
                int retryAfter = terminationsRetryAfter;
                terminationsRetryAfter = 0;
                return new MockResponse().setResponseCode(429).setHeader("Retry-After", retryAfter);
            }
            try {
                org.json.JSONObject termination = new org.json.JSONObject(request.getBody().readUtf8());
                if (request.getHeader("IBG-APP-TOKEN") == null || termination.optString("title").isEmpty()) {
                    return new MockResponse().setResponseCode(422).setBody("{\"error\":\"title and app token are required\"}");
                }
                terminations.add(termination);
                return new MockResponse().setResponseCode(200).setBody("{\"id\":\"" + terminations.size() + "\"}");
            } catch (org.json.JSONException e) {
                return new MockResponse().setResponseCode(400);
            }
        }
        if ("POST".equals(request.getMethod()) && path.endsWith("/bugs")) {
            // A report needs the reporter's email to be answered; the new report's id goes back.
            try {
                org.json.JSONObject bug = new org.json.JSONObject(request.getBody().readUtf8());
                if (bug.optString("email").isEmpty()) {
                    return new MockResponse().setResponseCode(422).setBody("{\"error\":\"email is required\"}");
                }
                bugs.add(bug);
                return new MockResponse().setResponseCode(200).setBody("{\"id\":" + bugs.size() + "}");
            } catch (org.json.JSONException e) {
                return new MockResponse().setResponseCode(400);
            }
        }
        java.util.regex.Matcher feature = java.util.regex.Pattern.compile(".*/feature_reqs(?:/(\\d+)/(like|comments|comment))?").matcher(path);
        if (feature.matches()) {
            return featureRequest(request, feature.group(1) == null ? null : Long.parseLong(feature.group(1)), feature.group(2));
        }
        if ("GET".equals(request.getMethod()) && path.endsWith("/resolve_ip")) {
            return country == null ? new MockResponse().setResponseCode(404) : new MockResponse().setResponseCode(200).setBody(country);
        }
        if ("GET".equals(request.getMethod()) && path.endsWith("/users/attributes")) {
            // The attributes' hash goes out in If-Match; a client that sends it back has them already.
            userAttributesRequests++;
            String hash = String.valueOf(userAttributes.hashCode());
            if (hash.equals(request.getHeader("If-Match"))) {
                return new MockResponse().setResponseCode(304);
            }
            String body = "{\"ttl\":" + userAttributesTtl + ",\"attributes\":" + new org.json.JSONObject(userAttributes) + "}";
            return new MockResponse().setResponseCode(200).setHeader("If-Match", hash).setBody(body);
        }
        java.util.regex.Matcher chatRead = java.util.regex.Pattern.compile(".*/chats/([^/]+)/read").matcher(path);
        if ("POST".equals(request.getMethod()) && chatRead.matches()) {
            // The user read the chat's messages: it has none unread from now on.
            String chatId = chatRead.group(1);
            if (!chats.containsKey(chatId)) {
                return new MockResponse().setResponseCode(404);
            }
            try {
                chatReads.computeIfAbsent(chatId, id -> new ArrayList<>()).add(new org.json.JSONObject(request.getBody().readUtf8()));
                chats.put(chatId, new org.json.JSONObject(chats.get(chatId)).put("unread_count", 0).toString());
                return new MockResponse().setResponseCode(200).setBody("{}");
            } catch (org.json.JSONException e) {
                return new MockResponse().setResponseCode(400);
            }
        }
        java.util.regex.Matcher chatMessage = java.util.regex.Pattern.compile(".*/chats/([^/]+)/messages").matcher(path);
        if (chatMessage.matches()) {
            // A chat's messages; a new one needs its text, and goes to a chat the user has.
            String chatId = chatMessage.group(1);
            if (!chats.containsKey(chatId)) {
                return new MockResponse().setResponseCode(404);
            }
            List<org.json.JSONObject> messages = chatMessages.computeIfAbsent(chatId, id -> new ArrayList<>());
            if ("GET".equals(request.getMethod())) {
                return new MockResponse().setResponseCode(200).setBody("{\"messages\":" + new org.json.JSONArray(messages) + "}");
            }
            if (refusedMessages > 0) {
                refusedMessages--;
                return new MockResponse().setResponseCode(503);
            }
            try {
                org.json.JSONObject message = new org.json.JSONObject(request.getBody().readUtf8());
                if (message.optString("body").trim().isEmpty()) {
                    return new MockResponse().setResponseCode(422).setBody("{\"error\":\"body is required\"}");
                }
                messages.add(message.put("chat_id", chatId));
                return new MockResponse().setResponseCode(200).setBody("{\"id\":" + messages.size() + "}");
            } catch (org.json.JSONException e) {
                return new MockResponse().setResponseCode(400);
            }
        }
        if ("GET".equals(request.getMethod()) && path.endsWith("/chats")) {
            return new MockResponse().setResponseCode(200).setBody("{\"chats\":[" + String.join(",", chats.values()) + "]}");
        }
        if ("GET".equals(request.getMethod()) && path.endsWith("/announcements/v2")) {
            return new MockResponse().setResponseCode(200).setBody("{\"published\":[" + String.join(",", announcements.values()) + "]}");
        }
        if ("GET".equals(request.getMethod()) && path.endsWith("/surveys/v8")) {
            return new MockResponse().setResponseCode(200).setBody("{\"published\":[" + String.join(",", surveys.values())
                    + "],\"paused\":" + new org.json.JSONArray(pausedSurveys) + "}");
        }
        if ("GET".equals(request.getMethod()) && path.endsWith("/features")) {
            Map<String, Object> appFeatures = features.get(request.getHeader("IBG-APP-TOKEN"));
            return appFeatures == null ? new MockResponse().setResponseCode(401)
                    : new MockResponse().setResponseCode(200).setBody(new org.json.JSONObject(appFeatures).toString());
        }
        return new MockResponse().setResponseCode(404);
    }

    /** The feature requests' calls: the list (with the asking user's votes), a vote or its removal, the comments, a new comment. */
    private MockResponse featureRequest(RecordedRequest request, Long id, String action) {
        String method = request.getMethod();
        try {
            if (id == null) {
                if ("POST".equals(method)) {
                    // A new feature request needs its title; it starts with no votes and no comments.
                    org.json.JSONObject sent = new org.json.JSONObject(request.getBody().readUtf8());
                    if (sent.optString("title").isEmpty()) {
                        return new MockResponse().setResponseCode(422).setBody("{\"error\":\"title is required\"}");
                    }
                    long newId = 1;
                    for (Long known : featureRequests.keySet()) newId = Math.max(newId, known + 1);
                    publishFeatureRequest(new org.json.JSONObject().put("id", newId).put("title", sent.getString("title"))
                            .put("description", sent.optString("description")).toString());
                    return new MockResponse().setResponseCode(200).setBody(new org.json.JSONObject().put("id", newId).toString());
                }
                if (!"GET".equals(method)) return new MockResponse().setResponseCode(405);
                String uuid = request.getRequestUrl().queryParameter("uuid");
                org.json.JSONArray list = new org.json.JSONArray();
                for (Map.Entry<Long, org.json.JSONObject> entry : featureRequests.entrySet()) {
                    List<String> voters = featureVoters.get(entry.getKey());
                    list.put(new org.json.JSONObject(entry.getValue().toString())
                            .put("likes_count", voters.size())
                            .put("liked", voters.contains(uuid))
                            .put("comments_count", featureComments.get(entry.getKey()).size()));
                }
                return new MockResponse().setResponseCode(200).setBody(new org.json.JSONObject().put("feature_requests", list).toString());
            }
            if (!featureRequests.containsKey(id)) {
                return new MockResponse().setResponseCode(404);
            }
            if (action.equals("like") && ("POST".equals(method) || "DELETE".equals(method))) {
                String uuid = "POST".equals(method) ? new org.json.JSONObject(request.getBody().readUtf8()).optString("uuid")
                        : request.getRequestUrl().queryParameter("uuid");
                if (uuid == null || uuid.isEmpty()) return new MockResponse().setResponseCode(401);
                List<String> voters = featureVoters.get(id);
                voters.remove(uuid);
                if ("POST".equals(method)) voters.add(uuid);
                return new MockResponse().setResponseCode(200).setBody("{\"likes_count\":" + voters.size() + "}");
            }
            if (action.equals("comments") && "GET".equals(method)) {
                return new MockResponse().setResponseCode(200)
                        .setBody(new org.json.JSONObject().put("comments", new org.json.JSONArray(featureComments.get(id))).toString());
            }
            if (action.equals("comment") && "POST".equals(method)) {
                // A comment needs its text and the commenter's email.
                org.json.JSONObject comment = new org.json.JSONObject(request.getBody().readUtf8());
                if (comment.optString("body").isEmpty() || comment.optString("email").isEmpty()) {
                    return new MockResponse().setResponseCode(422).setBody("{\"error\":\"body and email are required\"}");
                }
                featureComments.get(id).add(comment);
                return new MockResponse().setResponseCode(200).setBody("{}");
            }
            return new MockResponse().setResponseCode(405);
        } catch (org.json.JSONException e) {
            return new MockResponse().setResponseCode(400);
        }
    }

    private MockResponse uploadLog(RecordedRequest request) {
        String auth = request.getHeader("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            return new MockResponse().setResponseCode(401);
        }
        String user = new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":")[0];
        Map<String, String> fields = new LinkedHashMap<>();
        String fileName = null;
        String text = null;
        try (MultipartReader reader = new MultipartReader(request.getBody(),
                MediaType.get(request.getHeader("Content-Type")).parameter("boundary"))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = disposition.replaceAll(".*; name=\"([^\"]*)\".*", "$1");
                String value = part.body().readUtf8();
                if (disposition.contains("filename=")) {
                    fileName = disposition.replaceAll(".*filename=\"([^\"]*)\".*", "$1");
                    text = value;
                } else {
                    fields.put(name, value);
                }
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(400);
        }
        if (fileName == null || fields.get("app_token") == null) {
            return new MockResponse().setResponseCode(400);
        }
        logs.add(new LogUpload(fields.get("app_token"), user, fileName, text));
        return new MockResponse().setResponseCode(200).setBody("{}");
    }
}
