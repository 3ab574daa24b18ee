/*
 * Keeps the stored announcements in step with fetched ones and picks one to show.
 * fetchAnnouncements either asks AnnouncementFetcher for a fresh list, at most once per ten
 * seconds, or goes straight to showFirstValidAnnouncement. handleFetchSuccess takes a fetched
 * list, marks and deletes stored rows the list no longer holds, merges the list through
 * saveAnnouncements and then calls checkAndShow. showFirstValidAnnouncement checks type 101
 * announcements against their conditions first and looks at type 100 announcements only when none
 * pass, posting the first match to AnnouncementShowEvent. The insert and delete here both hold the
 * AnnouncementRepository class lock.
 */
package app.announcements;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;

import com.instabug.library.Feature;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.common.models.c;
import com.instabug.survey.common.models.g_2;
import com.instabug.survey.common.models.i;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

import app.core.ContextProvider2;
import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.core.settings.SettingsManager;
import app.core.FeatureFlags;
import app.capture.util.SdkUtils;
import app.media2.AppUtils;
import app.media2.CoreUtils;
import threading.BackgroundExecutor;
import com.instabug.library.user.DeviceInfo;
import app.survey.announcement.task.AnnouncementInsertTask;
import app.survey.announcement.task.AnnouncementRepository;
import survey.announcement.submit.AnnouncementFetcher;
import app.cache3.AnnouncementCache;
import app.cache3.AnnouncementPreferences;
import app.sdk.survey.common.SurveyUtils;
import app.sdk.survey.location.CountryInfo;

/**
 * One shared instance is reached through getInstance; its context is null-checked before any fetch
 * work.
 */
public class AnnouncementManager {

    /**
     * Created lazily by getInstance; every later call returns this object, whatever context is
     * passed.
     */
    public static AnnouncementManager instance;
    /**
     * Built on first use in showFirstValidAnnouncement from the app version name and code, then
     * reused for every evaluation.
     */
    public AnnouncementValidator validator;
    public final Context context;

    public AnnouncementManager(Context context) {
        this.context = context;
        if (context != null) {
            // A background sync is queued only when a context exists; with null the instance is
            // still created, but fetchAnnouncements returns at once.
            BackgroundExecutor.execute(AnnouncementSyncTask.INSTANCE);
        } else {
            CoreUtils.logError("IBG-Surveys", "Couldn't sync announcements due to null context");
        }
    }

    /**
     * The first call fixes the stored context; a different context passed later has no effect
     * because the existing instance is returned.
     */
    public static AnnouncementManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnnouncementManager(context);
        }
        return instance;
    }

    public void fetchAnnouncements(String locale) {
        if (context == null) {
            return;
        }

        try {
            // Nothing happens unless the core feature is enabled and the announcements feature
            // state is exactly ENABLED.
            if (!FeatureFlags.isFeatureEnabled(Feature.INSTABUG) || FeatureFlags.getFeatureState(Feature.ANNOUNCEMENTS) != Feature.State.ENABLED) {
                return;
            }

            long currentTime = TimeUtils.currentTimeMillis();
            // Throws NullPointerException when the cache singleton is absent; only JSONException
            // is caught below, so that exception reaches the caller.
            Objects.requireNonNull(AnnouncementCache.getInstance());
            long lastFetchTime;
            // A missing preferences holder gives -1 and missing SharedPreferences gives 0; with a
            // real clock both make the gap far above ten seconds, so a fetch is made.
            if (AnnouncementPreferences.getInstance() == null) {
                lastFetchTime = -1L;
            } else {
                SharedPreferences preferences = AnnouncementPreferences.getInstance().preferences;
                lastFetchTime = preferences == null ? 0L : preferences.getLong("announcements_last_fetch_time", 0L);
            }

            // Fetches at most once per ten seconds: with the last fetch at 20,000 ms and now at
            // 25,000 ms the gap is 5,000, so the stored announcements are evaluated instead.
            if (currentTime - lastFetchTime > 10 * 1000) {
                // The fetcher is shared through its static field and created on first need; the
                // callback is handed this manager.
                if (AnnouncementFetcher.instance == null) {
                    AnnouncementFetcher.instance = new AnnouncementFetcher();
                }
                AnnouncementFetcher.instance.fetch(locale, new AnnouncementsFetchCallback(this));
            } else {
                showFirstValidAnnouncement();
            }
        } catch (JSONException e) {
            // On a JSON failure the stored announcements are still checked through onFetchFailed,
            // so a bad response does not keep a stored one from showing.
            onFetchFailed(e);
            CoreUtils.logErrorWithThrowable("IBG-Surveys", "Something went wrong while fetching announcements", e);
        }
    }

    /**
     * Merges a fetched list into announcement_table. Known ids are compared with the stored row to
     * decide whether an update task is needed; unknown ids are inserted only when their e field is
     * false. Null entries are skipped.
     */
    public void saveAnnouncements(List<Announcement> announcements) {
        for (Announcement announcement : announcements) {
            if (announcement != null) {
                boolean updatePausedState = false;
                boolean updateLocalData = false;
                // A failed id lookup counts as not existing, which sends the announcement down the
                // insert branch.
                if (checkAnnouncementExisting(announcement.id)) {
                    Announcement currentAnnouncement = getAnnouncementById(announcement.id);
                    // Handles Local Announcement Updates
                    if (currentAnnouncement != null) {
                        // The field e is the one getAnnouncementById fills from the paused column,
                        // so this flags a change in paused state between the stored and fetched
                        // copies.
                        updatePausedState = currentAnnouncement.e != announcement.e;
                        updateLocalData = localeUpdated(currentAnnouncement, announcement);
                    }
                    //just downloading assets
                    if (announcement.f_3 == 0) {
                        // f_3 holds the status read from announceAssetsStatus; assets are
                        // downloaded again for an existing row only while that value is 0.
                        CoreUtils.downloadAnnouncementAssets(announcement);
                    }
                    // The update runs on the background executor and only when paused state or
                    // locale changed; an unchanged announcement writes nothing.
                    if (updatePausedState || updateLocalData) {
                        BackgroundExecutor.execute(new AnnouncementInsertTask(announcement, updatePausedState, updateLocalData));
                    }
                } else if (!announcement.e) {
                    // The row must exist before the assets' status is written to it.
                    insertAnnouncement(announcement);
                    CoreUtils.downloadAnnouncementAssets(announcement);
                }
            }
        }
    }

    /**
     * Reports a change only when the fetched copy names a current locale that differs from the
     * stored one: stored en and fetched ar gives true, while a fetched null gives false, so a
     * missing locale never triggers an update.
     */
    private boolean localeUpdated(Announcement currentAnnouncement, Announcement announcement) {
        String newAnnouncementCurrentLocale = announcement.g.c;
        return newAnnouncementCurrentLocale != null && !newAnnouncementCurrentLocale.equals(currentAnnouncement.g.c);
    }

    /**
     * Static entry point that takes the manager explicitly. Does nothing unless ContextProvider2
     * is initialised; otherwise it records the retrieval, removes stored announcements missing
     * from the list, saves the list and then tries to show one.
     */
    public static void handleFetchSuccess(AnnouncementManager manager, List<Announcement> list) {
        CoreUtils.logDebug("IBG-Surveys", "Announcement Fetching Succeeded");

        if (ContextProvider2.isInitialized()) {
            Context context = manager.context;
            if (context != null) {
                String currentLocale = AppUtils.getDeviceId(context);
                if (AnnouncementPreferences.getInstance() != null) {
                    AnnouncementPreferences preferences = AnnouncementPreferences.getInstance();
                    SharedPreferences.Editor editor = preferences.editor;
                    // Written only when both the preferences holder and its editor exist; apply
                    // persists asynchronously.
                    if (editor != null) {
                        editor.putString("announcement_last_retrieved_locale", currentLocale);
                        preferences.editor.apply();
                    }
                }
            }

            for (Announcement announcement : list) {
                if (announcement.c_3 == 101) {
                    AnnouncementCache cache = AnnouncementCache.getInstance();
                    int value = announcement.h.c.e.d;
                    Objects.requireNonNull(cache);
                } else if (announcement.c_3 == 100) {
                    AnnouncementCache cache = AnnouncementCache.getInstance();
                    int value = announcement.h.c.e.d;
                    Objects.requireNonNull(cache);
                }
            }

            // mark stored announcements that were not returned by the fetch
            List<Announcement> localAnnouncements = AnnouncementRepository.getAnnouncements();
            // Membership is decided by list.contains, so it follows Announcement's equals; each
            // stored announcement with no equal in the fetched list gets a state built for the
            // current user uuid.
            String uuid = DeviceInfo.getUuid();
            ArrayList<i> states = new ArrayList<>();
            for (Announcement announcement : localAnnouncements) {
                if (!list.contains(announcement)) {
                    // A null state from SurveyUtils is dropped rather than saved.
                    i state = SurveyUtils.getAnnouncementState(announcement.id, uuid, 1);
                    if (state != null) {
                        states.add(state);
                    }
                }
            }
            // States are saved in one batch, before the deletion loop below removes the same
            // announcements' rows.
            if (!states.isEmpty()) {
                SurveyUtils.saveAnnouncementStates(states);
            }
            // The repository is read a second time, so this pass sees the table as it is after the
            // states were saved.
            for (Announcement announcement : AnnouncementRepository.getAnnouncements()) {
                if (!list.contains(announcement)) {
                    String announcementId = String.valueOf(announcement.id);
                    // Holds the same class lock as insertAnnouncement, so a deletion cannot
                    // interleave with an insert's transaction.
                    synchronized (AnnouncementRepository.class) {
                        SqlDatabase db = DatabaseManager.getInstance().openDatabase();
                        String[] whereArgs = {announcementId};
                        db.beginTransaction();
                        // The transaction is ended in finally whether or not delete succeeds;
                        // without setTransactionSuccessful the delete is rolled back.
                        try {
                            db.delete("announcement_table", "announcement_id=? ", whereArgs);
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                            synchronized (db) {
                                // waits for other holders of the database lock
                            }
                        }
                    }
                }
            }
            // Saving comes after the deletions, and checkAndShow runs last so it reads the table
            // with the new inserts in place; updates sent to the background executor may not have
            // landed yet.
            manager.saveAnnouncements(list);
            manager.checkAndShow();
        }
    }

    /**
     * Returns true when at least one row matches the id. Any Exception or OutOfMemoryError is
     * reported as non-fatal and yields false, which saveAnnouncements treats as a new
     * announcement.
     */
    private boolean checkAnnouncementExisting(long id) {
        SqlDatabase db = DatabaseManager.getInstance().openDatabase();
        boolean exists = false;
        try {
            boolean found = false;
            // try-with-resources closes the cursor before the result is copied out, also when
            // moveToFirst throws.
            try (Cursor cursor = db.query(
                    "announcement_table",
                    null,
                    "announcement_id=? ",
                    new String[]{String.valueOf(id)},
                    null,
                    null,
                    null)) {
                if (cursor != null) {
                    found = cursor.moveToFirst();
                }
            }
            exists = found;
        } catch (Exception e) {
            SdkUtils.reportNonFatalError(e, "check announcement Existing failed due to " + e.getMessage(), 0);
        } catch (OutOfMemoryError e) {
            SdkUtils.reportNonFatalError(e, "check announcement Existing failed due to " + e.getMessage(), 0);
        } finally {
            synchronized (db) {
                // waits for other holders of the database lock
            }
        }
        return exists;
    }

    /**
     * Rebuilds an Announcement from the first matching row, or returns null when the query gives
     * no cursor, no row, or any column fails to convert; the cursor is closed in finally.
     */
    private Announcement getAnnouncementById(long id) {
        SqlDatabase db = DatabaseManager.getInstance().openDatabase();

        Cursor cursor = db.query("announcement_table",
                null,
                "announcement_id=? ",
                new String[]{String.valueOf(id)},
                null,
                null,
                null);

        if (cursor == null) {
            return null;
        }

        // Column indexes are resolved by name, so the read does not depend on the table's column
        // order.
        int idIdx = cursor.getColumnIndex("announcement_id");
        int typeIdx = cursor.getColumnIndex("announcement_type");
        int titleIdx = cursor.getColumnIndex("announcement_title");
        int conditionsOperatorIdx = cursor.getColumnIndex("conditions_operator");
        int answeredIdx = cursor.getColumnIndex("answered");
        int dismissedAtIdx = cursor.getColumnIndex("dismissed_at");
        int shownAtIdx = cursor.getColumnIndex("shown_at");
        int cancelledIdx = cursor.getColumnIndex("isCancelled");
        int eventIndexIdx = cursor.getColumnIndex("eventIndex");
        int isAlreadyShownIdx = cursor.getColumnIndex("isAlreadyShown");
        int pausedIdx = cursor.getColumnIndex("paused");
        int audienceIdx = cursor.getColumnIndex("targetAudiences");
        int itemsIdx = cursor.getColumnIndex("announcement");
        int assetsStatusIdx = cursor.getColumnIndex("announceAssetsStatus");
        int supportedLocalesIdx = cursor.getColumnIndex("supportedLocales");
        int isLocalized = cursor.getColumnIndex("isLocalized");
        int currentLocaleIdx = cursor.getColumnIndex("currentLocale");

        Announcement announcement = null;
        try {
            // Only the first row is read; further rows with the same id are ignored.
            if (cursor.moveToFirst()) {
                long announcementId = cursor.getLong(idIdx);
                String title = cursor.getString(titleIdx);
                int type = cursor.getInt(typeIdx);
                String conditionsOperator = cursor.getString(conditionsOperatorIdx);
                int answered = cursor.getInt(answeredIdx);
                int dismissedAt = cursor.getInt(dismissedAtIdx);
                int shownAt = cursor.getInt(shownAtIdx);
                int cancelled = cursor.getInt(cancelledIdx);
                int eventIndex = cursor.getInt(eventIndexIdx);
                int isAlreadyShown = cursor.getInt(isAlreadyShownIdx);
                int paused = cursor.getInt(pausedIdx);
                String targetAudience = cursor.getString(audienceIdx);
                String items = cursor.getString(itemsIdx);
                int assetsStatus = cursor.getInt(assetsStatusIdx);
                String supportedLocalesStr = cursor.getString(supportedLocalesIdx);
                int isLocalizedInt = cursor.getInt(isLocalized);
                String currentLocale = cursor.getString(currentLocaleIdx);

                Announcement parsed = new Announcement();
                parsed.id = announcementId;
                parsed.c_3 = type;
                parsed.b = title;
                parsed.e(conditionsOperator);
                i state = parsed.h;
                // Integer flags are stored as 0 or 1; only exactly 1 maps to true.
                state.e = answered == 1;
                state.f_3 = dismissedAt;
                state.g = shownAt;
                state.h = cancelled == 1;
                state.j = eventIndex;
                state.k = isAlreadyShown == 1;
                parsed.e = paused == 1;
                // The items and supportedLocales columns hold JSON arrays; malformed JSON throws
                // JSONException, caught below, so the method returns null.
                parsed.d = com.instabug.survey.announcements.models.c.a(new JSONArray(items));
                parsed.f_3 = assetsStatus;
                parsed.g.a(new JSONArray(supportedLocalesStr));
                parsed.g.c = currentLocale;
                parsed.g.a = isLocalizedInt == 1;

                // The target audience is rebuilt from its stored string and attached to the state
                // object h.
                g_2 audience = new g_2();
                audience.b(targetAudience);
                parsed.h.c = audience;

                announcement = parsed;
            }
        } catch (Exception e) {
            SdkUtils.reportNonFatalError(e, "announcement conversion failed due to " + e.getMessage(), 0);
        } catch (OutOfMemoryError e) {
            SdkUtils.reportNonFatalError(e, "announcement conversion failed due to " + e.getMessage(), 0);
        } finally {
            cursor.close();
            synchronized (db) {
                // waits for other holders of the database lock
            }
        }
        return announcement;
    }

    /**
     * Inserts inside a transaction under the AnnouncementRepository class lock. When db.insert
     * returns -1 it falls back to AnnouncementRepository.insertAnnouncement within the same
     * transaction. Errors are reported as non-fatal and not rethrown.
     */
    private void insertAnnouncement(Announcement announcement) {
        synchronized (AnnouncementRepository.class) {
            SqlDatabase db = DatabaseManager.getInstance().openDatabase();
            try {
                db.beginTransaction();
                long announcementID = db.insert("announcement_table", null, AnnouncementRepository.toContentValues(announcement));

                if (announcementID == -1) {
                    AnnouncementRepository.insertAnnouncement(announcement);
                }
                db.setTransactionSuccessful();
                CoreUtils.logDebug("IBG-Surveys", "announcement id: " + announcement.id + " has been added to DB");
            } catch (Exception e) {
                SdkUtils.reportNonFatalError(e, "announcement insertion failed due to " + e.getMessage(), 0);
            } catch (OutOfMemoryError e) {
                SdkUtils.reportNonFatalError(e, "announcement insertion failed due to " + e.getMessage(), 0);
            } finally {
                db.endTransaction();
                synchronized (db) {
                    // waits for other holders of the database lock
                }
            }
        }
    }

    /**
     * Evaluates stored announcements and posts the first that passes to AnnouncementShowEvent.
     * Type 101 announcements are checked against their conditions; type 100 ones are considered
     * only when no type 101 passes. The first valid entry in repository order wins.
     */
    public final void showFirstValidAnnouncement() {
        Feature feature = Feature.ANNOUNCEMENTS;
        // Uses isFeatureAvailable here, unlike fetchAnnouncements, which checks isFeatureEnabled
        // for the core feature.
        if (FeatureFlags.isFeatureAvailable(feature) && FeatureFlags.getFeatureState(feature) == Feature.State.ENABLED) {
            if (this.validator == null) {
                this.validator = new AnnouncementValidator(SdkUtils.getAppVersionName(this.context), SdkUtils.getVersionCode());
            }
            AnnouncementValidator validator = this.validator;

            // check for priority announcements at first and show them if there is any
            List<Announcement> priorityAnnouncements = AnnouncementRepository.getByType(101);
            List<Announcement> validAnnouncements = new ArrayList<>();
            if (priorityAnnouncements.size() > 0) {
                for (Announcement announcement : priorityAnnouncements) {
                    CoreUtils.logVerbose("AnnouncementValidator", "checkStringCondition(announcement: " + announcement + ")");
                    ArrayList conditions = announcement.h.c.d();
                    String operator = announcement.g();
                    int size = conditions.size();
                    CoreUtils.logVerbose("AnnouncementValidator",
                            "checkPrimitiveTypes(primitiveTypesConditions: " + size + ", conditionsOperator: " + operator + ")");
                    // The starting value only matters with no conditions: "and" starts true and
                    // any other operator starts false. The first condition's result then replaces
                    // it unchanged.
                    boolean primitiveTypesValidity = operator.equals("and");
                    // Conditions fold left: with "or" and results false, true, false the running
                    // value goes false, true, true; with "and" the same results give false, false,
                    // false.
                    for (int index = 0; index < size; index++) {
                        c condition = (c) conditions.get(index);
                        CoreUtils.logVerbose("AnnouncementValidator", "checkPrimitiveType(primitiveTypeCondition: " + condition + ")");
                        boolean valid = checkPrimitiveType(validator, condition);
                        // later conditions are combined with the result so far
                        if (index != 0) {
                            if ("or".equals(operator)) {
                                valid |= primitiveTypesValidity;
                            } else {
                                valid &= primitiveTypesValidity;
                            }
                        }
                        primitiveTypesValidity = valid;
                    }
                    CoreUtils.logVerbose("AnnouncementValidator", "primitiveTypesValidity: " + primitiveTypesValidity);
                    // Custom attributes and user events are judged by SurveyUtils with the same
                    // operator string.
                    boolean customAttributesValidity = SurveyUtils.checkCustomAttributes(announcement.h.c.b, announcement.g());
                    CoreUtils.logVerbose("AnnouncementValidator", "customAttributesValidity: " + customAttributesValidity);
                    boolean userEventsValidity = SurveyUtils.checkUserEvents(announcement.h.c.c_3, announcement.g());
                    CoreUtils.logVerbose("AnnouncementValidator", "userEventsValidity: " + userEventsValidity);
                    // An announcement with no primitive conditions, custom attributes or user
                    // events counts as matching, but still needs checkUserInteractions to pass.
                    boolean noConditions = announcement.h.c.c_3.size() <= 0 && announcement.h.c.b.size() <= 0
                            && announcement.h.c.d().size() <= 0;
                    // With "or" any one group passing is enough; any other operator value needs
                    // all three groups.
                    if ((noConditions || ("or".equals(announcement.g())
                            ? primitiveTypesValidity || customAttributesValidity || userEventsValidity
                            : primitiveTypesValidity && customAttributesValidity && userEventsValidity))
                            && validator.checkUserInteractions(announcement)) {
                        validAnnouncements.add(announcement);
                    }
                }
            }

            Announcement announcement = null;
            // Type 100 announcements are looked at only when no priority announcement passed.
            if (validAnnouncements.size() == 0) {
                // no valid priority-based announcements, check for local announcements
                List<Announcement> localAnnouncements = AnnouncementRepository.getByType(100);
                validAnnouncements = new ArrayList<>();
                if (localAnnouncements.size() > 0) {
                    for (Announcement localAnnouncement : localAnnouncements) {
                        boolean targetVersionValid;
                        // A null app context leaves every local announcement invalid.
                        if (ContextProvider2.getContext() != null) {
                            Context appContext = ContextProvider2.getContext();
                            boolean firstInstall;
                            try {
                                // Equal install and update times mean the app has not been updated
                                // since install, and then no local announcement is valid; a failed
                                // package lookup is treated the same way.
                                firstInstall = appContext.getPackageManager().getPackageInfo(SdkUtils.getPackageName(appContext), 0).firstInstallTime
                                        == appContext.getPackageManager().getPackageInfo(SdkUtils.getPackageName(appContext), 0).lastUpdateTime;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                firstInstall = true;
                            }
                            if (!firstInstall) {
                                // Local announcements are judged only by their first
                                // app_version_v2 condition; with none they are rejected.
                                c targetVersionCondition = getTargetVersionCondition(localAnnouncement);
                                if (targetVersionCondition != null) {
                                    targetVersionValid = validator.checkAppVersionCondition(targetVersionCondition);
                                } else {
                                    targetVersionValid = false;
                                }
                            } else {
                                targetVersionValid = false;
                            }
                        } else {
                            targetVersionValid = false;
                        }
                        if (targetVersionValid && validator.checkUserInteractions(localAnnouncement)) {
                            // f_3 is the stored assets status; only a value of 1 is accepted, so
                            // any other status keeps the announcement out of the list.
                            if (localAnnouncement.f_3 == 1) {
                                validAnnouncements.add(localAnnouncement);
                            }
                        }
                    }
                }
            }

            String message;
            if (validAnnouncements.size() > 0) {
                // The first valid entry wins; the rest are only counted in the log.
                announcement = validAnnouncements.get(0);
                CoreUtils.logVerbose("AnnouncementValidator",
                        "getFirstValidAnnouncement:" + validAnnouncements.size() + " available announcements");
                message = "getFirstValidAnnouncement: " + announcement;
            } else {
                message = "getFirstValidAnnouncement: no valid announcements. Returning null...";
            }
            CoreUtils.logVerbose("AnnouncementValidator", message);

            if (announcement != null) {
                // Showing is posted to the background executor; nothing is posted when no
                // announcement passed.
                BackgroundExecutor.execute(new AnnouncementShowEvent(this, announcement));
            }
        }
    }

    /**
     * Evaluates one condition by its key a_4 against device, user or app state. A null or unknown
     * key, a missing operator where one is needed, or an unknown operator gives false.
     */
    private boolean checkPrimitiveType(AnnouncementValidator validator, c condition) {
        String key = condition.a_4;
        if (key == null) {
            return false;
        }
        switch (key) {
            case "app_version": {
                CoreUtils.logVerbose("AnnouncementValidator", "validateAppVersion(condition: " + condition + ")");
                // If the condition's value does not normalize to a version, the check falls back
                // to SurveyUtils.matchesStringCondition against the version name; the app side of
                // the comparison uses the version code.
                String conditionVersion = validator.normalizeVersion(condition.c_3);
                String appVersion = validator.normalizeVersion(validator.appVersionCode);
                if (conditionVersion == null) {
                    return SurveyUtils.matchesStringCondition(condition, validator.appVersionName);
                }
                if (appVersion == null) {
                    return false;
                }
                int comparison;
                // A NumberFormatException from the comparison makes the condition fail instead of
                // propagating.
                try {
                    comparison = CoreUtils.compareVersions(appVersion, conditionVersion);
                } catch (NumberFormatException e) {
                    return false;
                }
                String operator = condition.b;
                if (operator == null) {
                    return false;
                }
                switch (operator) {
                    // Accepts only exactly 1, 0 or -1 from compareVersions; not_equal accepts any
                    // nonzero result.
                    case "greater_than":
                        return comparison == 1;
                    case "equal":
                        return comparison == 0;
                    case "less_than":
                        return comparison == -1;
                    case "not_equal":
                        return comparison != 0;
                    default:
                        return false;
                }
            }
            case "android_version": {
                CoreUtils.logVerbose("AnnouncementValidator", "validateOSApiLevel(condition: " + condition + ")");
                // Compared against the running device's API level, with the condition value parsed
                // as an int.
                int sdkInt = Build.VERSION.SDK_INT;
                CoreUtils.logVerbose("AnnouncementValidator", "Build.VERSION.SDK_INT: " + sdkInt);
                String value = condition.c_3;
                if (value == null || condition.b == null) {
                    return false;
                }
                int apiLevel = Integer.parseInt(value);
                switch (condition.b) {
                    case "greater_than":
                        return sdkInt > apiLevel;
                    case "equal":
                        return sdkInt == apiLevel;
                    case "less_than":
                        return sdkInt < apiLevel;
                    case "not_equal":
                        return sdkInt != apiLevel;
                    default:
                        return false;
                }
            }
            case "email": {
                String userEmail = DeviceInfo.getUserEmail();
                CoreUtils.logVerbose("AnnouncementValidator", "validateUserEmail(condition: " + condition + "). userEmail: " + userEmail);
                return SurveyUtils.matchesStringCondition(condition, userEmail);
            }
            case "country": {
                SharedPreferences preferences;
                String countryJson;
                // The country comes from a JSON string kept in preferences; with no holder, no
                // preferences or no stored value, parseJson is given null.
                if (AnnouncementPreferences.getInstance() != null
                        && (preferences = AnnouncementPreferences.getInstance().preferences) != null) {
                    countryJson = preferences.getString("survey_resolve_country_code", null);
                } else {
                    countryJson = null;
                }
                CountryInfo countryInfo = AppUtils.parseJson(countryJson, CountryInfo.class);
                if (countryInfo != null) {
                    String countryCode = countryInfo.countryCode;
                    // Only the equal operator is supported, compared ignoring case: a stored code
                    // us matches a condition value US. Any other operator gives false.
                    if ("equal".equals(condition.b)) {
                        String value = condition.c_3;
                        if (value != null) {
                            return value.equalsIgnoreCase(countryCode);
                        }
                    }
                }
                return false;
            }
            // Delegated to the validator, the same check used for local announcements.
            case "app_version_v2":
                return validator.checkAppVersionCondition(condition);
            case "sessions_count": {
                // Compares the stored session count from SettingsManager with the parsed condition
                // value.
                int sessionCount = SettingsManager.getInstance().getSessionCount();
                CoreUtils.logVerbose("AnnouncementValidator",
                        "checkSessionCountCondition(condition: " + condition + "). actualSessionCount: " + sessionCount);
                String value = condition.c_3;
                if (value == null || condition.b == null) {
                    return false;
                }
                int expectedCount = Integer.parseInt(value);
                switch (condition.b) {
                    case "greater_than":
                        return sessionCount > expectedCount;
                    case "equal":
                        return sessionCount == expectedCount;
                    case "less_than":
                        return sessionCount < expectedCount;
                    case "not_equal":
                        return sessionCount != expectedCount;
                    default:
                        return false;
                }
            }
            case "last_seen": {
                if (condition.b == null) {
                    return false;
                }
                String value = condition.c_3;
                if (value == null) {
                    return false;
                }
                long expectedDays = Long.parseLong(value);
                long lastSeen = FeatureFlags.getLastSeenTimestamp();
                long currentTime = TimeUtils.currentTimeMillis();
                // TimeUnit.DAYS.convert truncates: 36 hours since last seen gives 1 day, so equal
                // 1 matches from 24 hours up to just under 48.
                long daysSinceLastSeen = (int) TimeUnit.DAYS.convert(currentTime - lastSeen, TimeUnit.MILLISECONDS);
                CoreUtils.logVerbose("AnnouncementValidator",
                        "checkLastSeenTimestamp(condition: " + condition + "). daysSinceLastSeen: " + daysSinceLastSeen);
                switch (condition.b) {
                    case "greater_than":
                        return daysSinceLastSeen > expectedDays;
                    case "equal":
                        return daysSinceLastSeen == expectedDays;
                    case "less_than":
                        return daysSinceLastSeen < expectedDays;
                    case "not_equal":
                        return daysSinceLastSeen != expectedDays;
                    default:
                        return false;
                }
            }
            default:
                return false;
        }
    }

    /**
     * Returns the first condition keyed app_version_v2, or null for a null announcement or when
     * there is none.
     */
    private c getTargetVersionCondition(Announcement announcement) {
        if (announcement != null) {
            CoreUtils.logVerbose("AnnouncementValidator", "getTargetVersionCondition(announcementId: " + announcement.id + ")");
            for (Object item : announcement.h.c.d()) {
                c condition = (c) item;
                String key = condition.a_4;
                if (key != null && key.equals("app_version_v2")) {
                    CoreUtils.logVerbose("AnnouncementValidator", "condition: " + condition);
                    return condition;
                }
            }
            return null;
        }
        CoreUtils.logVerbose("AnnouncementValidator", "getTargetVersionCondition(announcement: null)");
        return null;
    }

    /**
     * Calls showFirstValidAnnouncement at most once: when some priority announcement's j() returns
     * true, or else when at least one type 100 announcement is stored. With neither, nothing is
     * evaluated. That method re-reads both types itself, so this only decides whether to run it.
     */
    public final void checkAndShow() {
        List<Announcement> announcements = AnnouncementRepository.getByType(101);
        List<Announcement> localAnnouncements = AnnouncementRepository.getByType(100);

        boolean isFinishedAssets = false;
        if (announcements.size() > 0) {
            for (Announcement priorityAnnouncement : announcements) {
                // The break stops at the first priority announcement whose j() is true.
                if (priorityAnnouncement.j()) {
                    isFinishedAssets = true;
                    showFirstValidAnnouncement();
                    break;
                }
            }
        }

        if (!isFinishedAssets && localAnnouncements.size() > 0) {
            showFirstValidAnnouncement();
        }
    }

    /**
     * Logs the cause and still evaluates stored announcements; throwable must be non-null since
     * its message is read.
     */
    public final void onFetchFailed(Throwable throwable) {
        CoreUtils.logError("IBG-Surveys", "Announcement Fetching Failed due to " + throwable.getMessage());
        checkAndShow();
    }

}
