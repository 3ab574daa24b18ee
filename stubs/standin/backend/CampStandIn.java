// Stand-in for the app's camps backend (part of BackendStandIn, which hands it the requests under camps once
// the caller is signed in): camps, their members and roles (1 leader, 2 admin, 3 member), rules, invites and
// the caller's permissions, kept in memory and answered in the JSON shapes of
// com.selrevel.refactor.model.data.api.dto.ixnenor.camp.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class CampStandIn {
    static final int LEADER = 1;
    static final int ADMIN = 2;
    static final int MEMBER = 3;

    private static class Camp {
        int id;
        String name;
        String description;
        String media = "";
        final List<String> interests = new ArrayList<>();
        final String[] ruleTitles = {"", "", ""};
        final String[] ruleDescriptions = {"", "", ""};
        final Map<Integer, Integer> roles = new LinkedHashMap<>();
        final Map<Integer, Integer> invites = new LinkedHashMap<>();
    }

    /** What the stand-in answers: the HTTP code and the JSON body. */
    static final class Answer {
        final int code;
        final JsonObject body;

        Answer(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private final List<Camp> camps = new ArrayList<>();
    private final Set<Integer> deniedCreation = new HashSet<>();
    private int ids;

    /** A camp led by the user with this id; returns its id. */
    synchronized int add(int leaderId, String name, String description) {
        Camp camp = new Camp();
        camp.id = ++ids;
        camp.name = name;
        camp.description = description;
        camp.roles.put(leaderId, LEADER);
        camps.add(camp);
        return camp.id;
    }

    /** Gives the user this role in the camp (joins it when not a member yet). */
    synchronized void setRole(int campId, int userId, int roleId) {
        byId(campId).roles.put(userId, roleId);
    }

    /** The user's role in the camp, 0 when not a member. */
    synchronized int role(int campId, int userId) {
        Camp camp = byId(campId);
        return camp == null ? 0 : camp.roles.getOrDefault(userId, 0);
    }

    /** The roles the camp's invitations offer, by invited user id. */
    synchronized Map<Integer, Integer> invites(int campId) {
        return new LinkedHashMap<>(byId(campId).invites);
    }

    /** Whether a camp with this name exists. */
    synchronized boolean exists(String name) {
        for (Camp camp : camps) if (camp.name.equals(name)) return true;
        return false;
    }

    /** The camp's rules as "title|description", the three in order. */
    synchronized List<String> rules(int campId) {
        Camp camp = byId(campId);
        List<String> rules = new ArrayList<>();
        for (int i = 0; i < 3; i++) rules.add(camp.ruleTitles[i] + "|" + camp.ruleDescriptions[i]);
        return rules;
    }

    /** Sets the camp's rule in this slot (0 to 2), as its leader would. */
    synchronized void setRule(int campId, int slot, String title, String description) {
        Camp camp = byId(campId);
        camp.ruleTitles[slot] = title;
        camp.ruleDescriptions[slot] = description;
    }

    /** Whether the user may create camps (everyone may, until denied here). */
    synchronized void setCanCreate(int userId, boolean allowed) {
        if (allowed) deniedCreation.remove(userId);
        else deniedCreation.add(userId);
    }

    /**
     * The answer to a request under camps of the signed-in user, or null when the path is not a camp's.
     * body is the JSON body (empty when none), fields the parts of a multipart form (null when none),
     * names the users' names by id.
     */
    synchronized Answer answer(String method, String path, okhttp3.HttpUrl url, JsonObject body, Map<String, String> fields,
            int userId, Map<Integer, String> names) {
        String[] parts = path.split("/");
        if (!parts[0].equals("camps")) return null;
        if (fields != null && fields.containsKey("_method")) method = fields.get("_method").toUpperCase(Locale.ROOT);
        if (body != null && body.has("_method")) method = body.get("_method").getAsString().toUpperCase(Locale.ROOT);
        if (parts.length == 1) {
            if (method.equals("GET")) return ok(search(url, userId));
            if (method.equals("POST") && fields != null) return create(fields, userId);
            return null;
        }
        if (parts.length == 2 && parts[1].equals("permissions") && method.equals("GET")) {
            JsonObject permissions = new JsonObject();
            permissions.addProperty("id", userId);
            permissions.addProperty("type", "permissions");
            permissions.add("attributes", permissions(null, userId));
            return ok(data(permissions));
        }
        Camp camp = parts[1].matches("\\d+") ? byId(Integer.parseInt(parts[1])) : null;
        if (camp == null) return error(404, "No such camp.");
        int role = camp.roles.getOrDefault(userId, 0);
        if (parts.length == 2) {
            switch (method) {
                case "GET": return ok(detail(camp, userId, names));
                case "DELETE":
                    if (role != LEADER) return error(403, "Only the camp's leader may delete it.");
                    camps.remove(camp);
                    JsonObject deleted = new JsonObject();
                    deleted.addProperty("id", camp.id);
                    deleted.addProperty("data", "deleted");
                    return ok(data(deleted));
                case "PATCH":
                case "PUT":
                    if (role != LEADER && role != ADMIN) return error(403, "Only the camp's leaders and admins may change it.");
                    if (fields != null) {
                        if (fields.containsKey("name")) camp.name = fields.get("name");
                        if (fields.containsKey("description")) camp.description = fields.get("description");
                        if (fields.containsKey("interests[]")) {
                            camp.interests.clear();
                            camp.interests.add(fields.get("interests[]"));
                        }
                    } else {
                        for (int i = 0; i < 3; i++) {
                            camp.ruleTitles[i] = string(body, "rule_title_" + (i + 1), camp.ruleTitles[i]);
                            camp.ruleDescriptions[i] = string(body, "rule_description_" + (i + 1), camp.ruleDescriptions[i]);
                        }
                    }
                    return ok(detail(camp, userId, names));
            }
            return null;
        }
        if (parts[2].equals("users")) {
            if (parts.length == 3 && method.equals("GET")) return ok(users(camp, url, names));
            if (parts.length == 3 && method.equals("POST")) {
                if (role == 0) camp.roles.put(userId, camp.invites.getOrDefault(userId, MEMBER));
                camp.invites.remove(userId);
                return ok(data(user(camp, userId, names)));
            }
            if (parts.length == 4 && parts[3].matches("\\d+")) {
                int other = Integer.parseInt(parts[3]);
                if (!camp.roles.containsKey(other)) return error(404, "Not a member of this camp.");
                if (method.equals("DELETE")) {
                    if (other != userId && role != LEADER && role != ADMIN) return error(403, "Only leaders and admins remove members.");
                    if (other == userId && role == LEADER) return error(422, "The leader can't leave the camp.");
                    camp.roles.remove(other);
                    JsonObject removed = new JsonObject();
                    removed.addProperty("id", other);
                    removed.addProperty("data", "removed");
                    return ok(data(removed));
                }
                if (method.equals("PATCH") || method.equals("PUT")) {
                    if (role != LEADER && !(role == ADMIN && other == userId)) return error(403, "Only the leader changes roles.");
                    int newRole = Integer.parseInt(fields != null ? fields.get("role_id") : string(body, "role_id", "3"));
                    if (newRole == LEADER) camp.roles.put(userId, ADMIN);
                    camp.roles.put(other, newRole);
                    return ok(data(user(camp, other, names)));
                }
            }
            return null;
        }
        if (parts.length == 3 && parts[2].equals("invites") && method.equals("POST")) {
            if (fields != null) {
                // The invited user answers: accepted takes the offered role.
                Integer offered = camp.invites.remove(userId);
                if (offered == null) return error(404, "No invitation to answer.");
                if ("accepted".equals(fields.get("status")) || "1".equals(fields.get("status"))) camp.roles.put(userId, offered);
                return ok(new JsonObject());
            }
            if (role != LEADER && role != ADMIN) return error(403, "Only leaders and admins invite.");
            int offered = body.has("role_id") ? body.get("role_id").getAsInt() : MEMBER;
            for (JsonElement invited : body.getAsJsonArray("invites")) camp.invites.put(invited.getAsInt(), offered);
            return ok(new JsonObject());
        }
        return null;
    }

    private Answer create(Map<String, String> fields, int userId) {
        if (deniedCreation.contains(userId)) return error(403, "You may not create camps.");
        String name = fields.getOrDefault("name", "");
        if (name.isEmpty()) return error(422, "The name field is required.");
        if (exists(name)) return error(422, "The name has already been taken.");
        int id = add(userId, name, fields.getOrDefault("description", ""));
        Camp camp = byId(id);
        if (fields.containsKey("interests[]") && !fields.get("interests[]").isEmpty()) camp.interests.add(fields.get("interests[]"));
        for (String key : new String[] {"admin_invites[]", "invites[]"}) {
            String value = fields.getOrDefault(key, "");
            for (String invited : value.split(",")) {
                if (invited.trim().matches("\\d+")) camp.invites.put(Integer.parseInt(invited.trim()), key.startsWith("admin") ? ADMIN : MEMBER);
            }
        }
        return ok(data(camp(camp, userId)));
    }

    /** One page (per_page) of the camps whose name contains search, the caller's camps first; my_camps=1 keeps only those. */
    private JsonObject search(okhttp3.HttpUrl url, int userId) {
        String search = url.queryParameter("search") == null ? "" : url.queryParameter("search").toLowerCase(Locale.ROOT);
        boolean mine = "1".equals(url.queryParameter("my_camps"));
        List<Camp> found = new ArrayList<>();
        for (Camp camp : camps) {
            if (camp.name.toLowerCase(Locale.ROOT).contains(search) && camp.roles.containsKey(userId)) found.add(camp);
        }
        if (!mine) {
            for (Camp camp : camps) {
                if (camp.name.toLowerCase(Locale.ROOT).contains(search) && !camp.roles.containsKey(userId)) found.add(camp);
            }
        }
        int page = Math.max(1, number(url.queryParameter("page")));
        int perPage = url.queryParameter("per_page") == null ? 20 : Math.max(1, number(url.queryParameter("per_page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(page * perPage, found.size()); i++) list.add(camp(found.get(i), userId));
        JsonObject response = new JsonObject();
        response.add("data", list);
        return response;
    }

    private JsonObject detail(Camp camp, int userId, Map<Integer, String> names) {
        JsonObject permissions = new JsonObject();
        permissions.addProperty("id", camp.id);
        permissions.addProperty("type", "permissions");
        permissions.add("attributes", permissions(camp, userId));
        JsonObject included = new JsonObject();
        included.add("user", user(camp, userId, names));
        included.add("permissions", permissions);
        JsonObject response = data(camp(camp, userId));
        response.add("included", included);
        return response;
    }

    /** What the user may do in the camp (or in general, without one), from the user's role. */
    private JsonObject permissions(Camp camp, int userId) {
        int role = camp == null ? 0 : camp.roles.getOrDefault(userId, 0);
        boolean leader = role == LEADER;
        boolean manager = leader || role == ADMIN;
        JsonObject attributes = new JsonObject();
        attributes.addProperty("can_create_camp", !deniedCreation.contains(userId));
        attributes.addProperty("can_create_direct_voice", manager);
        attributes.addProperty("can_update_camp", manager);
        attributes.addProperty("can_create_leader", leader);
        attributes.addProperty("can_create_admin", leader);
        attributes.addProperty("can_create_member", manager);
        attributes.addProperty("can_update_leader", leader);
        attributes.addProperty("can_update_admin", leader);
        attributes.addProperty("can_update_member", manager);
        attributes.addProperty("can_delete_leader", false);
        attributes.addProperty("can_delete_admin", leader);
        attributes.addProperty("can_delete_member", manager);
        attributes.addProperty("can_delete_camp", leader);
        attributes.addProperty("can_change_rol", leader);
        attributes.addProperty("can_leave_camp", role != 0 && !leader);
        attributes.addProperty("can_create_invitation", manager);
        return attributes;
    }

    /** How many camps the user belongs to. */
    synchronized int countOf(int userId) {
        int count = 0;
        for (Camp camp : camps) if (camp.roles.containsKey(userId)) count++;
        return count;
    }

    /** One page (20) of the camps the user belongs to, each with the user's role; links.next_page_url while more are left. */
    synchronized JsonObject userCamps(int userId, okhttp3.HttpUrl url) {
        List<Camp> found = new ArrayList<>();
        for (Camp camp : camps) if (camp.roles.containsKey(userId)) found.add(camp);
        int page = Math.max(1, number(url.queryParameter("page")));
        int perPage = 20;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(page * perPage, found.size()); i++) list.add(camp(found.get(i), userId));
        JsonObject links = new JsonObject();
        if (page * perPage < found.size()) {
            links.addProperty("next_page_url", url.newBuilder().setQueryParameter("page", String.valueOf(page + 1)).build().toString());
        }
        JsonObject response = new JsonObject();
        response.add("data", list);
        response.add("links", links);
        return response;
    }

    private JsonObject camp(Camp camp, int userId) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("name", camp.name);
        attributes.addProperty("description", camp.description);
        attributes.addProperty("media", camp.media);
        attributes.addProperty("type", "public");
        JsonArray interests = new JsonArray();
        for (String interest : camp.interests) {
            JsonObject one = new JsonObject();
            one.addProperty("id", number(interest));
            one.addProperty("interest_category_id", "1");
            one.addProperty("name", interest);
            one.addProperty("image", "");
            interests.add(one);
        }
        attributes.add("interests", interests);
        attributes.addProperty("members_count", camp.roles.size());
        attributes.addProperty("is_my_camp", camp.roles.containsKey(userId));
        attributes.addProperty("role_id", camp.roles.getOrDefault(userId, 0));
        for (int i = 0; i < 3; i++) {
            attributes.addProperty("rule_title_" + (i + 1), camp.ruleTitles[i]);
            attributes.addProperty("rule_description_" + (i + 1), camp.ruleDescriptions[i]);
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", camp.id);
        json.addProperty("type", "camps");
        json.add("attributes", attributes);
        return json;
    }

    private JsonObject users(Camp camp, okhttp3.HttpUrl url, Map<Integer, String> names) {
        List<Integer> members = new ArrayList<>(camp.roles.keySet());
        members.sort((a, b) -> camp.roles.get(a) - camp.roles.get(b));
        int page = Math.max(1, number(url.queryParameter("page")));
        int perPage = url.queryParameter("per_page") == null ? 20 : Math.max(1, number(url.queryParameter("per_page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(page * perPage, members.size()); i++) list.add(user(camp, members.get(i), names));
        JsonObject response = new JsonObject();
        response.add("data", list);
        return response;
    }

    private JsonObject user(Camp camp, int userId, Map<Integer, String> names) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("user_id", userId);
        attributes.addProperty("name", names.getOrDefault(userId, "user" + userId));
        attributes.addProperty("realname", "");
        attributes.addProperty("avatar", "");
        attributes.addProperty("is_following", false);
        attributes.addProperty("role_id", camp.roles.getOrDefault(userId, 0));
        JsonObject user = new JsonObject();
        user.addProperty("id", userId);
        user.addProperty("type", "camp_user");
        user.add("attributes", attributes);
        return user;
    }

    private Camp byId(int id) {
        for (Camp camp : camps) if (camp.id == id) return camp;
        return null;
    }

    private static String string(JsonObject body, String key, String fallback) {
        return body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : fallback;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject data(JsonObject data) {
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    private static Answer ok(JsonObject body) {
        return new Answer(200, body);
    }

    private static Answer error(int code, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("message", message);
        response.add("errors", new JsonObject());
        return new Answer(code, response);
    }
}
