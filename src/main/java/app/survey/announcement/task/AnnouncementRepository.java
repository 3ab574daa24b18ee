/*
 * Maps announcements to and from rows of announcement_table keyed by announcement_id.
 * toContentValues, with itemsJson for the item list, turns an announcement into column values, and
 * fromCursor turns each row that query returns back into one. insertAnnouncement and the update
 * methods write through the database from DatabaseManager and lock on the class, so a
 * delete-then-insert or a batched update does not interleave with another of them. insertAssets
 * and insertOptions write a few columns of an existing row through a database the caller passes
 * in.
 */
package app.survey.announcement.task;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.models.c;
import com.instabug.survey.announcements.models.e;
import com.instabug.survey.common.models.g_2;
import com.instabug.survey.common.models.i;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.db.DatabaseManager;
import app.capture.util.SdkUtils;
import app.db.SqlDatabase;
import app.media2.CoreUtils;

/**
 * Writes announcements to announcement_table, one row per announcement id, in the columns that
 * CoreUtils reads them back from.
 */
public final class AnnouncementRepository {

    /**
     * No instances: every member is static.
     */
    private AnnouncementRepository() {
    }

    /**
     * Builds a full row for insert or update; booleans become 1 or 0 and the JSON columns hold
     * strings. surveyState is written only when non-null, so an update with a null one keeps the
     * stored value.
     */
    public static ContentValues toContentValues(Announcement announcement) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("announcement_id", announcement.id);
        values.put("announcement_type", announcement.c_3);
        values.put("announcement_title", announcement.b);
        values.put("conditions_operator", announcement.g());
        i state = announcement.h;
        values.put("answered", state.e ? 1 : 0);
        values.put("dismissed_at", state.f_3);
        values.put("shown_at", state.g);
        values.put("isCancelled", state.h ? 1 : 0);
        values.put("eventIndex", state.j);
        values.put("isAlreadyShown", state.k ? 1 : 0);
        values.put("paused", announcement.e ? 1 : 0);
        values.put("targetAudiences", state.c.toJson());
        // A JSONException from itemsJson propagates to the caller.
        values.put("announcement", itemsJson(announcement).toString());
        values.put("announceAssetsStatus", announcement.f_3);
        values.put("supportedLocales", announcement.g.supportedLocalesJson().toString());
        values.put("isLocalized", announcement.g.a ? 1 : 0);
        values.put("currentLocale", announcement.g.c);
        if (announcement.surveyState != null) {
            values.put("surveyState", announcement.surveyState.toString());
        }
        return values;
    }

    /** The items as models.c.a reads them. */
    private static JSONArray itemsJson(Announcement announcement) throws JSONException {
        JSONArray items = new JSONArray();
        // A null item list is stored as an empty array rather than null, so fromCursor's JSONArray
        // parse of this column still succeeds.
        if (announcement.d == null) {
            return items;
        }
        for (Object entry : announcement.d) {
            // Each entry is cast to c, so an entry of another type throws ClassCastException here.
            c item = (c) entry;
            JSONObject json = new JSONObject().put("id", item.d).put("description", item.c)
                    .put("hide_images", item.h);
            // The features and options keys are added only when their source is non-null, so a
            // reader finds them absent rather than null.
            if (item.e != null) {
                JSONArray features = new JSONArray();
                for (Object feature : item.e) {
                    e asset = (e) feature;
                    features.put(new JSONObject().put("id", asset.a).put("title", asset.b)
                            .put("description", asset.c).put("icon_url", asset.d));
                }
                json.put("features", features);
            }
            if (item.f != null) {
                json.put("options", new JSONArray(item.f));
            }
            items.put(json);
        }
        return items;
    }

    /** Writes the stored row's paused flag from the announcement. */
    public static void insertAssets(SqlDatabase database, Announcement announcement) {
        // Only the paused column changes; if no row has this id, nothing matches and nothing is
        // inserted.
        ContentValues values = new ContentValues();
        values.put("paused", announcement.e ? 1 : 0);
        database.update("announcement_table", values, "announcement_id = ?",
                new String[]{String.valueOf(announcement.id)});
    }

    /** Writes the stored row's localization and items from the announcement. */
    public static void insertOptions(SqlDatabase database, Announcement announcement) throws JSONException {
        // Rewrites the localization columns and the items JSON; as in insertAssets, an absent id
        // updates nothing.
        ContentValues values = new ContentValues();
        values.put("supportedLocales", announcement.g.supportedLocalesJson().toString());
        values.put("isLocalized", announcement.g.a ? 1 : 0);
        values.put("currentLocale", announcement.g.c);
        values.put("announcement", itemsJson(announcement).toString());
        database.update("announcement_table", values, "announcement_id = ?",
                new String[]{String.valueOf(announcement.id)});
    }

    /** Stores the announcement, replacing its row if one is stored. */
    public static synchronized void insertAnnouncement(Announcement announcement) throws JSONException {
        // Deleting first leaves one row for the id after the insert. toContentValues runs after
        // the delete, so a JSONException from it leaves the id with no row.
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        database.delete("announcement_table", "announcement_id = ?", new String[]{String.valueOf(announcement.id)});
        database.insert("announcement_table", null, toContentValues(announcement));
    }

    /**
     * Writes every column of the stored row; a JSONException while building the values is logged
     * and the row is left as it was.
     */
    public static synchronized void updateAnnouncement(Announcement announcement) {
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        try {
            database.update("announcement_table", toContentValues(announcement), "announcement_id = ?",
                    new String[]{String.valueOf(announcement.id)});
        } catch (JSONException e) {
            CoreUtils.logErrorWithThrowable("IBG-Surveys", "announcement update failed", e);
        }
    }

    /** Updates every announcement in one transaction. */
    public static synchronized void updateAnnouncements(List<Announcement> announcements) {
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        // setTransactionSuccessful is reached only when every announcement converts; a
        // JSONException stops the loop, is logged, and endTransaction still runs in finally. With
        // three announcements where the second fails, the third is never updated.
        database.beginTransaction();
        try {
            for (Announcement announcement : announcements) {
                database.update("announcement_table", toContentValues(announcement), "announcement_id = ?",
                        new String[]{String.valueOf(announcement.id)});
            }
            database.setTransactionSuccessful();
        } catch (JSONException e) {
            CoreUtils.logErrorWithThrowable("IBG-Surveys", "announcements update failed", e);
        } finally {
            database.endTransaction();
        }
    }

    /** Every stored announcement; an empty list when none can be read. */
    public static List<Announcement> getAnnouncements() {
        // A null selection matches every row.
        return query(null, null);
    }

    /** The stored announcements of one type (100 what's new, 101 version update). */
    public static List<Announcement> getByType(int type) {
        return query("announcement_type=? ", new String[]{String.valueOf(type)});
    }

    private static List<Announcement> query(String selection, String[] selectionArgs) {
        List<Announcement> announcements = new ArrayList<>();
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        // try-with-resources closes the cursor even when a row fails to convert; a null cursor
        // yields an empty list.
        try (Cursor cursor = database.query("announcement_table", null, selection, selectionArgs, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                announcements.add(fromCursor(cursor));
            }
        } catch (Exception e) {
            SdkUtils.reportNonFatalError(e, "announcement conversion failed due to " + e.getMessage(), 0);
            announcements.clear();
        }
        return announcements;
    }

    /** Reads a row in the columns toContentValues writes. */
    private static Announcement fromCursor(Cursor cursor) throws JSONException {
        Announcement announcement = new Announcement();
        // Columns are found by name with getColumnIndexOrThrow, so a missing column throws
        // IllegalArgumentException, which query catches.
        announcement.id = cursor.getLong(cursor.getColumnIndexOrThrow("announcement_id"));
        announcement.c_3 = cursor.getInt(cursor.getColumnIndexOrThrow("announcement_type"));
        announcement.b = cursor.getString(cursor.getColumnIndexOrThrow("announcement_title"));
        announcement.e(cursor.getString(cursor.getColumnIndexOrThrow("conditions_operator")));
        i state = announcement.h;
        state.e = cursor.getInt(cursor.getColumnIndexOrThrow("answered")) == 1;
        state.f_3 = cursor.getLong(cursor.getColumnIndexOrThrow("dismissed_at"));
        state.g = cursor.getLong(cursor.getColumnIndexOrThrow("shown_at"));
        state.h = cursor.getInt(cursor.getColumnIndexOrThrow("isCancelled")) == 1;
        state.j = cursor.getInt(cursor.getColumnIndexOrThrow("eventIndex"));
        state.k = cursor.getInt(cursor.getColumnIndexOrThrow("isAlreadyShown")) == 1;
        announcement.e = cursor.getInt(cursor.getColumnIndexOrThrow("paused")) == 1;
        // A malformed stored JSON string throws here and fails the whole query.
        announcement.d = c.a(new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("announcement"))));
        announcement.f_3 = cursor.getInt(cursor.getColumnIndexOrThrow("announceAssetsStatus"));
        announcement.g.a(new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("supportedLocales"))));
        announcement.g.c = cursor.getString(cursor.getColumnIndexOrThrow("currentLocale"));
        announcement.g.a = cursor.getInt(cursor.getColumnIndexOrThrow("isLocalized")) == 1;
        // The target audience is rebuilt from its stored string into a new object that replaces
        // the one in the state.
        g_2 target = new g_2();
        target.b(cursor.getString(cursor.getColumnIndexOrThrow("targetAudiences")));
        state.c = target;
        return announcement;
    }
}
