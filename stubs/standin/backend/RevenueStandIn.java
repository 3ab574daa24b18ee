// Stand-in for the backend's revenue side (part of BackendStandIn): what a creator earned from loves and
// subscriptions, the payouts made to them, the revenue summary, details and payout lists built from those, and
// the PayPal address payouts go to. Billing answers unpaid here, so nothing the app does earns money: a test
// records the earnings and payouts the server would hold (addEarning, addPayout).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.HttpUrl;

class RevenueStandIn {
    private static final int PAGE = 20;

    private static class Earning {
        int id;
        String type;
        String content;
        String from;
        double amount;
        Date created;
    }

    private static class Payout {
        int id;
        double amount;
        Date created;
    }

    private final Map<Integer, List<Earning>> earnings = new HashMap<>();
    private final Map<Integer, List<Payout>> payouts = new HashMap<>();
    private final Map<Integer, String> paypal = new HashMap<>();
    private int nextId = 1;

    /** type: "love" or "subscription"; content: the kind of content earned on ("misabex", "post", ...). */
    void addEarning(int userId, String type, String content, String fromName, double amount, Date created) {
        Earning earning = new Earning();
        earning.id = nextId++;
        earning.type = type;
        earning.content = content;
        earning.from = fromName;
        earning.amount = amount;
        earning.created = created;
        earnings.computeIfAbsent(userId, k -> new ArrayList<>()).add(earning);
    }

    void addPayout(int userId, double amount, Date created) {
        Payout payout = new Payout();
        payout.id = nextId++;
        payout.amount = amount;
        payout.created = created;
        payouts.computeIfAbsent(userId, k -> new ArrayList<>()).add(payout);
    }

    String paypalEmail(int userId) {
        return paypal.get(userId);
    }

    /** The answer to a revenue request, or null when the request is not one of these. */
    JsonObject answer(String method, String path, HttpUrl url, JsonObject body, int userId, String userName) {
        switch (method + " " + path) {
            case "GET revenue": return summary(userId, userName);
            case "GET api/v3/share/revenue": return share(userId, url);
            case "GET api/v3/revenue/details": return details(userId, url);
            case "GET api/v3/revenue/payout/details": return payoutList(userId, url);
            case "POST api/v3/billing/paypal":
                paypal.put(userId, body.has("email") ? body.get("email").getAsString() : "");
                return new JsonObject();
            case "DELETE api/v3/billing/paypal":
                paypal.remove(userId);
                return new JsonObject();
        }
        return null;
    }

    private List<Earning> earnings(int userId) {
        return earnings.getOrDefault(userId, new ArrayList<>());
    }

    private List<Payout> payouts(int userId) {
        return payouts.getOrDefault(userId, new ArrayList<>());
    }

    private JsonObject summary(int userId, String userName) {
        double loves = 0, subscriptions = 0, paid = 0;
        int loveCount = 0, subscriptionCount = 0;
        for (Earning earning : earnings(userId)) {
            if (earning.type.equals("love")) {
                loves += earning.amount;
                loveCount++;
            } else {
                subscriptions += earning.amount;
                subscriptionCount++;
            }
        }
        for (Payout payout : payouts(userId)) paid += payout.amount;
        JsonObject balance = new JsonObject();
        balance.addProperty("total", amount(loves + subscriptions - paid));
        balance.addProperty("loves", amount(loves));
        balance.addProperty("loves_ammount", String.valueOf(loveCount));
        balance.addProperty("subscriptions", amount(subscriptions));
        balance.addProperty("subscriptions_ammount", String.valueOf(subscriptionCount));
        balance.addProperty("revenue", amount(loves + subscriptions));
        JsonObject interactions = new JsonObject();
        interactions.addProperty("stories", "0");
        interactions.addProperty("followers", "0");
        interactions.addProperty("likes", "0");
        interactions.addProperty("comments", "0");
        interactions.addProperty("loves", String.valueOf(loveCount));
        interactions.addProperty("subscriptions", String.valueOf(subscriptionCount));
        // The earnings of each of the last six months, newest first.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
        JsonArray months = new JsonArray();
        for (int back = 0; back < 6; back++) {
            Calendar start = Calendar.getInstance();
            start.set(Calendar.DAY_OF_MONTH, 1);
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.add(Calendar.MONTH, -back);
            Calendar end = (Calendar) start.clone();
            end.add(Calendar.MONTH, 1);
            double sum = 0;
            for (Earning earning : earnings(userId)) {
                if (!earning.created.before(start.getTime()) && earning.created.before(end.getTime())) sum += earning.amount;
            }
            JsonObject month = new JsonObject();
            month.addProperty("date", format.format(start.getTime()));
            month.addProperty("end_date", format.format(end.getTime()));
            month.addProperty("ammount", amount(sum));
            months.add(month);
        }
        // The payouts made, newest first.
        JsonArray payments = new JsonArray();
        List<Payout> made = new ArrayList<>(payouts(userId));
        made.sort((a, b) -> b.created.compareTo(a.created));
        for (Payout payout : made) {
            JsonObject payment = new JsonObject();
            payment.addProperty("date", format.format(payout.created));
            payment.addProperty("ammount", amount(payout.amount));
            payments.add(payment);
        }
        JsonObject attributes = new JsonObject();
        attributes.add("balance", balance);
        attributes.add("interactions", interactions);
        attributes.add("months", months);
        attributes.add("payments", payments);
        attributes.addProperty("user", userName);
        // Timestamps with their offset, e.g. 2026-12-17T09:30:00+0000; payouts go out on the first of each month.
        SimpleDateFormat stamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        Calendar nextPayment = Calendar.getInstance();
        nextPayment.set(Calendar.DAY_OF_MONTH, 1);
        nextPayment.add(Calendar.MONTH, 1);
        attributes.addProperty("last_updated", stamp.format(new Date()));
        attributes.addProperty("next_payment", stamp.format(nextPayment.getTime()));
        JsonObject data = new JsonObject();
        data.addProperty("type", "revenue");
        data.addProperty("id", userId);
        data.add("attributes", attributes);
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    private JsonObject share(int userId, HttpUrl url) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("url", url.resolve("/revenue/" + userId).toString());
        JsonObject data = new JsonObject();
        data.addProperty("type", "revenue_share");
        data.addProperty("id", userId);
        data.add("attributes", attributes);
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    /** The earnings in the period (date_type), of the revenue type and content type asked for, whose sender matches search. */
    private JsonObject details(int userId, HttpUrl url) {
        Date since = since(url.queryParameter("date_type"));
        String revenueType = text(url.queryParameter("revenue_type"));
        String contentType = text(url.queryParameter("content_type"));
        String search = text(url.queryParameter("search")).toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        double total = 0;
        List<Earning> list = new ArrayList<>(earnings(userId));
        list.sort((a, b) -> b.created.compareTo(a.created));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        for (Earning earning : list) {
            if (since != null && earning.created.before(since)) continue;
            if (!revenueType.isEmpty() && !earning.type.equals(revenueType)) continue;
            if (!contentType.isEmpty() && !earning.content.equals(contentType)) continue;
            if (!search.isEmpty() && !earning.from.toLowerCase(Locale.ROOT).contains(search)) continue;
            total += earning.amount;
            JsonObject attributes = new JsonObject();
            attributes.addProperty("type_love", earning.type.equals("love") ? 1 : 0);
            attributes.addProperty("action_number", earning.id);
            attributes.addProperty("type", earning.type);
            attributes.addProperty("user_from_name", earning.from);
            attributes.addProperty("created_at", format.format(earning.created));
            attributes.addProperty("ammount", earning.amount);
            JsonObject item = new JsonObject();
            item.addProperty("id", earning.id);
            item.addProperty("type", "revenue");
            item.add("attributes", attributes);
            found.add(item);
        }
        JsonObject response = page(found, url.queryParameter("page_id"));
        JsonObject relationships = new JsonObject();
        relationships.addProperty("total_balance", total);
        response.add("relationships", relationships);
        return response;
    }

    /** The payouts, newest first, whose number holds search. */
    private JsonObject payoutList(int userId, HttpUrl url) {
        String search = text(url.queryParameter("search"));
        List<Payout> list = new ArrayList<>(payouts(userId));
        list.sort((a, b) -> b.created.compareTo(a.created));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        List<JsonObject> found = new ArrayList<>();
        for (Payout payout : list) {
            if (!search.isEmpty() && !String.valueOf(payout.id).contains(search)) continue;
            JsonObject attributes = new JsonObject();
            attributes.addProperty("created_at", format.format(payout.created));
            attributes.addProperty("ammount", payout.amount);
            JsonObject item = new JsonObject();
            item.addProperty("id", payout.id);
            item.addProperty("type", "payout");
            item.add("attributes", attributes);
            found.add(item);
        }
        return page(found, url.queryParameter("page_id"));
    }

    /** PAGE items from the offset page_id ("" for the first page); next_page_id is null after the last. */
    private static JsonObject page(List<JsonObject> items, String pageId) {
        int from = pageId == null || pageId.isEmpty() ? 0 : Integer.parseInt(pageId);
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE, items.size()); i++) data.add(items.get(i));
        JsonObject response = new JsonObject();
        response.add("data", data);
        response.addProperty("next_page_id", from + PAGE < items.size() ? String.valueOf(from + PAGE) : null);
        return response;
    }

    /** The start of the period named by date_type; null for all time (or no period). */
    private static Date since(String period) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        switch (text(period)) {
            case "today": return start.getTime();
            case "week": start.add(Calendar.DAY_OF_MONTH, -7); return start.getTime();
            case "month": start.add(Calendar.MONTH, -1); return start.getTime();
            case "quarter": start.add(Calendar.MONTH, -3); return start.getTime();
            case "year": start.add(Calendar.YEAR, -1); return start.getTime();
            default: return null;
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static String amount(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
