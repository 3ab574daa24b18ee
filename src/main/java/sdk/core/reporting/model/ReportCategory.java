package sdk.core.reporting.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A report category of the remote configuration: a title, a description and its sub-categories.
 * The stored JSON is a list of top-level entries, each with a "slug" naming its report type
 * ("report-a-problem", "suggest-an-improvement", "ask-a-question") and its categories under "subs".
 */
public class ReportCategory {
    public String title;
    public String description;
    public List<ReportCategory> subCategories = new ArrayList<>();

    /** The categories listed under the top-level entry with the given slug; null when there is none. */
    public static List<ReportCategory> findCategories(JSONArray jsonArray, String slug) {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject entry = jsonArray.optJSONObject(i);
            if (entry != null && slug.equals(entry.optString("slug"))) {
                return parse(entry.optJSONArray("subs"));
            }
        }
        return null;
    }

    private static List<ReportCategory> parse(JSONArray array) {
        List<ReportCategory> categories = new ArrayList<>();
        if (array == null) {
            return categories;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            ReportCategory category = new ReportCategory();
            category.title = object.optString("name", null);
            category.description = object.optString("description", null);
            category.subCategories = parse(object.optJSONArray("subs"));
            categories.add(category);
        }
        return categories;
    }
}
