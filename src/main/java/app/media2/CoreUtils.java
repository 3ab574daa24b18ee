/*
 * Static helpers for several concerns: custom UI text overrides, device state (memory, storage,
 * battery, network, display), storing, loading and showing announcements, typed column reads from
 * a DecodingCursor, view, keyboard and system-bar adjustments, and logging. The error, warning,
 * info, debug and verbose log methods gate Logcat output on FeatureFlags.shouldLog and then pass
 * the message to the shared logger dispatcher, which writes it on its own executor. The logger
 * field is the only mutable state the class holds. The announcement helpers share the
 * announcement_table rows through DatabaseManager. Many device queries catch failures and return a
 * sentinel such as -1, false or "Unknown" instead of throwing.
 */
package app.media2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.selrevel.R;

import app.core.ContextProvider2;
import app.core.settings.SettingsManager;
import app.core.settings.ConfigurationHolder;
import app.core.FeatureFlags;
import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.db.statement.DecodingCursor;
import app.tracking.steps.activity.ActivityTracker;
import app.capture.util.SdkUtils;
import app.events.dispatch.EventDispatcher;
import app.events.dispatch.LogTask;
import app.events.dispatch.VerboseLogTask;
import app.survey.announcement.task.AssetFetcher;
import app.survey.announcement.task.AnnouncementAssetsConsumer;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public class CoreUtils {
    /**
     * Dispatcher that receives each message bound for the log file. While it is null, logToFile
     * and logVerbose skip the file write and only Logcat output remains. Being volatile, a value
     * set on one thread is seen by logging threads without locking.
     */
    public static volatile EventDispatcher logger;

    /**
     * Returns null when no context is available, and the storage helpers below then answer -1.
     */
    public static File getExternalCacheDirectory() {
        Context context = ContextProvider2.getContext();
        return context != null ? context.getExternalCacheDir() : null;
    }

    /**
     * Lookup order: a non-blank override from the configured placeholder for key wins. Otherwise
     * resource resId is loaded in the SDK locale from SettingsManager. Whitespace-only override
     * text such as "   " counts as missing and falls through to the resource. A null context
     * yields "" rather than throwing.
     */
    public static String getCustomTextOrDefault(Context context, InstabugCustomTextPlaceHolder.Key key, int resId) {
        String customText;
        // Throws NullPointerException if the settings singleton is unavailable; the instance is
        // not otherwise used here.
        Objects.requireNonNull(SettingsManager.getInstance());
        InstabugCustomTextPlaceHolder instabugCustomTextPlaceHolder = ConfigurationHolder.getInstance().customTextPlaceHolder;
        if (instabugCustomTextPlaceHolder != null && (customText = instabugCustomTextPlaceHolder.get(key)) != null && !customText.trim().isEmpty()) {
            return customText;
        }
        return context == null ? "" : AppUtils.getLocalizedString(SettingsManager.getInstance().getInstabugLocale(context), resId, context);
    }

    /**
     * Same override rule as getCustomTextOrDefault, but the fallback is the caller's defaultText
     * instead of a localized resource, so no Context is needed.
     */
    public static String getCustomTextOverride(InstabugCustomTextPlaceHolder.Key key, String defaultText) {
        Objects.requireNonNull(SettingsManager.getInstance());
        InstabugCustomTextPlaceHolder instabugCustomTextPlaceHolder = ConfigurationHolder.getInstance().customTextPlaceHolder;
        if (instabugCustomTextPlaceHolder == null) {
            return defaultText;
        }
        String customText = instabugCustomTextPlaceHolder.get(key);
        return (customText == null || customText.trim().equals("")) ? defaultText : customText;
    }

    /**
     * Divides total RAM in bytes by 1048576 (1024 × 1024), truncating; for example 3221225472
     * bytes gives 3072. A reported total of 0 is treated as a failed read, logged, and answered
     * with -1.
     */
    public static long getTotalMemoryMb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long totalMem = memoryInfo.totalMem;
        if (totalMem == 0) {
            logError("IBG-Core", "Got error while calculating total memory");
            return -1L;
        }
        return totalMem / 1048576;
    }

    /**
     * Total RAM minus currently available RAM, in whole mebibytes; for example 4096 MiB total with
     * 1024 MiB available gives 3072.
     */
    public static long getUsedMemoryMb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        ActivityManager activityManager2 = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo2 = new ActivityManager.MemoryInfo();
        activityManager2.getMemoryInfo(memoryInfo2);
        return (memoryInfo2.totalMem - memoryInfo.availMem) / 1048576;
    }

    /**
     * Returns the vusf subfolder of the SDK directory, creating it on first use. The .nomedia
     * marker tells the Android media scanner to skip the folder's files. It is made only when the
     * folder itself was just created, so an existing folder is returned as is. A failure to create
     * the marker is printed and ignored, and the directory is still returned.
     */
    public static File getHiddenStorageDir(Context context) {
        File file = new File(SdkUtils.getInstabugDirectory(context) + "/vusf/");
        if (!file.exists()) {
            file.mkdirs();
            File noMediaFile = new File(file, ".nomedia");
            try {
                noMediaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Writes assetsStatus into announceAssetsStatus for each row whose announcement_id matches.
     * When no row matches, nothing is inserted.
     */
    public static void updateAnnouncementAssetsStatus(long announcementId, int assetsStatus) {
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        String[] whereArgs = {String.valueOf(announcementId)};
        ContentValues contentValues = new ContentValues();
        contentValues.put("announceAssetsStatus", Integer.valueOf(assetsStatus));
        databaseManager.openDatabase().update("announcement_table", contentValues, "announcement_id=? ", whereArgs);
    }

    /**
     * Moves the service to the foreground with an auto-cancelling notification whose text is
     * resource textResId resolved in the SDK locale.
     */
    public static void startForegroundNotification(Service service, int textResId, int notificationId) {
        NotificationCompat.Builder notificationBuilder;
        // From Android O a notification must name a channel. The channel is looked up first, so it
        // is created once with importance 2 (low) and reused on later calls. Older releases have
        // no channels, so the builder gets a null channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) service.getSystemService("notification");
            if (notificationManager != null && notificationManager.getNotificationChannel("ibg-screen-recording") == null) {
                notificationManager.createNotificationChannel(new NotificationChannel("ibg-screen-recording", "Screen Recording Service", 2));
            }
            notificationBuilder = new NotificationCompat.Builder(service, "ibg-screen-recording");
        } else {
            notificationBuilder = new NotificationCompat.Builder(service, (String) null);
        }
        notificationBuilder.setOngoing(false);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.drawable.ibg_core_ic_instabug_logo);
        notificationBuilder.setContentText(AppUtils.getLocalizedString(SettingsManager.getInstance().getInstabugLocale(service.getApplicationContext()), textResId, service.getApplicationContext()));
        service.startForeground(notificationId, notificationBuilder.build());
    }

    /**
     * Replaces whatever sits in instabug_fragment_container with fragment and commits. The pop
     * animations are 0, so going back is not animated. commit schedules the transaction, so the
     * fragment is not yet attached when this returns.
     */
    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, int enterAnim, int exitAnim) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim, 0, 0)
                .replace(R.id.instabug_fragment_container, fragment, null)
                .commit();
    }

    /**
     * Picks the screen by the announcement's c_3 value. 100 opens the class from the whatsnew
     * package with fly-in and fly-out animations. 101 opens the class from the versionupdate
     * package without animation. Any other value does nothing. In both cases the first element of
     * the announcement's d list is passed as the announcement_item argument, and nothing is shown
     * when that list is null.
     */
    public static void showAnnouncement(FragmentManager fragmentManager, com.instabug.survey.announcements.models.Announcement announcement) {
        int type = announcement.c_3;
        if (type == 100) {
            int enterAnim = R.anim.instabug_anim_flyin_from_bottom;
            int exitAnim = R.anim.instabug_anim_flyout_to_bottom;
            ArrayList items = announcement.d;
            if (items != null) {
                com.instabug.survey.announcements.models.c announcementItem = (com.instabug.survey.announcements.models.c) items.get(0);
                int ignored = com.instabug.survey.announcements.ui.fragment.whatsnew.d.l;
                Bundle bundle = new Bundle();
                bundle.putSerializable("announcement_item", announcementItem);
                Fragment whatsNewFragment = new com.instabug.survey.announcements.ui.fragment.whatsnew.d();
                whatsNewFragment.setArguments(bundle);
                showFragment(fragmentManager, whatsNewFragment, enterAnim, exitAnim);
                return;
            }
            return;
        }
        if (type != 101) {
            return;
        }
        ArrayList items2 = announcement.d;
        if (items2 != null) {
            com.instabug.survey.announcements.models.c announcementItem2 = (com.instabug.survey.announcements.models.c) items2.get(0);
            int ignored = com.instabug.survey.announcements.ui.fragment.versionupdate.e.k;
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("announcement_item", announcementItem2);
            Fragment versionUpdateFragment = new com.instabug.survey.announcements.ui.fragment.versionupdate.e();
            versionUpdateFragment.setArguments(bundle2);
            showFragment(fragmentManager, versionUpdateFragment, 0, 0);
        }
    }

    /**
     * Checks RECORD_AUDIO against the activity currently tracked as foreground; 0 is
     * PackageManager.PERMISSION_GRANTED. With no current activity the answer is false even if the
     * permission was granted.
     */
    public static boolean hasRecordAudioPermission() {
        Activity activity = ActivityTracker.getCurrentActivity();
        return activity != null && ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0;
    }

    /**
     * Reads an integer column by name and treats only 1 as true; 0, 2 or any other value is false.
     * The cursor must be a DecodingCursor, or the cast throws ClassCastException. A missing column
     * makes getColumnIndexOrThrow throw IllegalArgumentException. The index is resolved on the
     * wrapped cursor, while the value is read through the wrapper.
     */
    public static final boolean getBooleanFromCursor(Cursor cursor, String key) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        DecodingCursor decodingCursor = (DecodingCursor) cursor;
        return decodingCursor.getInt(decodingCursor.cursor.getColumnIndexOrThrow(key)) == 1;
    }

    /**
     * Builds one fetch per asset of the first element in the announcement's d list, skipping
     * assets whose d value is null or empty. merge runs the fetches together, so they may finish
     * in any order, and the single AnnouncementAssetsConsumer receives every result. When d or the
     * item's e list is null, nothing is subscribed.
     */
    public static void downloadAnnouncementAssets(com.instabug.survey.announcements.models.Announcement announcement) {
        ArrayList observables = null;
        logDebug("IBG-Surveys", "downloading announcement assets for: " + announcement.id);
        ArrayList items = announcement.d;
        if (items != null) {
            com.instabug.survey.announcements.models.c announcementItem = (com.instabug.survey.announcements.models.c) items.get(0);
            if (announcementItem.e != null) {
                observables = new ArrayList<>(announcementItem.e.size());
                for (int i = 0; i < announcementItem.e.size(); i++) {
                    com.instabug.survey.announcements.models.e asset = (com.instabug.survey.announcements.models.e) announcementItem.e.get(i);
                    String assetUrl = asset.d;
                    if (assetUrl != null && !assetUrl.equals("")) {
                        long announcementItemId = announcementItem.d;
                        AssetFetcher assetFetcher = new AssetFetcher(asset, announcementItemId);
                        // onAssembly passes the new ObservableCreate through any RxJava assembly
                        // hooks, the same as Observable.create(assetFetcher).
                        observables.add(RxJavaPlugins.onAssembly(new ObservableCreate(assetFetcher)));
                    }
                }
            }
        }
        // A list that exists but holds no usable assets still reaches merge, which then completes
        // at once without emitting.
        if (observables == null) {
            return;
        }
        Observable.merge(observables).subscribe(new AnnouncementAssetsConsumer(announcement));
    }

    /**
     * Same lookup and failure rules as getBooleanFromCursor, returning the raw long.
     */
    public static final long getLongFromCursor(Cursor cursor, String key) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        DecodingCursor decodingCursor = (DecodingCursor) cursor;
        return decodingCursor.getLong(decodingCursor.cursor.getColumnIndexOrThrow(key));
    }

    /**
     * Loads every announcement_table row whose surveyState equals the READY_TO_SEND name and
     * rebuilds an Announcement from each. Any exception or OutOfMemoryError during the query or
     * conversion, such as malformed JSON in one row, is reported as a non-fatal and the call
     * returns an empty list. So one bad row drops all rows. The result is never null.
     */
    public static List getAnnouncementsReadyToSend() {
        SqlDatabase sqlDatabase = null;
        Cursor cursor = null;
        try {
            sqlDatabase = DatabaseManager.getInstance().openDatabase();
            cursor = sqlDatabase.query("announcement_table", null, "surveyState=? ", new String[]{com.instabug.survey.common.models.f.READY_TO_SEND.toString()}, null, null, null);
            if (cursor == null) {
                return new ArrayList();
            }
            // getColumnIndex returns -1 for a missing column. Reading index -1 then throws inside
            // the loop and lands in the catch below.
            int idIndex = cursor.getColumnIndex("announcement_id");
            int typeIndex = cursor.getColumnIndex("announcement_type");
            int titleIndex = cursor.getColumnIndex("announcement_title");
            int conditionsOperatorIndex = cursor.getColumnIndex("conditions_operator");
            int answeredIndex = cursor.getColumnIndex("answered");
            int dismissedAtIndex = cursor.getColumnIndex("dismissed_at");
            int shownAtIndex = cursor.getColumnIndex("shown_at");
            int isCancelledIndex = cursor.getColumnIndex("isCancelled");
            int eventIndexIndex = cursor.getColumnIndex("eventIndex");
            int isAlreadyShownIndex = cursor.getColumnIndex("isAlreadyShown");
            int pausedIndex = cursor.getColumnIndex("paused");
            int targetAudiencesIndex = cursor.getColumnIndex("targetAudiences");
            int announcementIndex = cursor.getColumnIndex("announcement");
            int assetsStatusIndex = cursor.getColumnIndex("announceAssetsStatus");
            int supportedLocalesIndex = cursor.getColumnIndex("supportedLocales");
            int isLocalizedIndex = cursor.getColumnIndex("isLocalized");
            int currentLocaleIndex = cursor.getColumnIndex("currentLocale");
            // moveToFirst is false for an empty result, which skips the loop and returns an empty
            // list.
            if (cursor.moveToFirst()) {
                ArrayList arrayList = new ArrayList();
                do {
                    long announcementId = cursor.getLong(idIndex);
                    String title = cursor.getString(titleIndex);
                    int type = cursor.getInt(typeIndex);
                    String conditionsOperator = cursor.getString(conditionsOperatorIndex);
                    int answered = cursor.getInt(answeredIndex);
                    int dismissedAt = cursor.getInt(dismissedAtIndex);
                    int shownAt = cursor.getInt(shownAtIndex);
                    int isCancelled = cursor.getInt(isCancelledIndex);
                    int eventIndex = cursor.getInt(eventIndexIndex);
                    int isAlreadyShown = cursor.getInt(isAlreadyShownIndex);
                    int paused = cursor.getInt(pausedIndex);
                    String targetAudiences = cursor.getString(targetAudiencesIndex);
                    String announcementJson = cursor.getString(announcementIndex);
                    int assetsStatus = cursor.getInt(assetsStatusIndex);
                    String supportedLocales = cursor.getString(supportedLocalesIndex);
                    int isLocalized = cursor.getInt(isLocalizedIndex);
                    String currentLocale = cursor.getString(currentLocaleIndex);
                    com.instabug.survey.announcements.models.Announcement announcement = new com.instabug.survey.announcements.models.Announcement();
                    announcement.id = announcementId;
                    announcement.c_3 = type;
                    announcement.b = title;
                    announcement.e(conditionsOperator);
                    com.instabug.survey.common.models.i announcementState = announcement.h;
                    // Flags are stored as integers, and only the value 1 becomes true.
                    announcementState.e = answered == 1;
                    announcementState.f_3 = dismissedAt;
                    announcementState.g = shownAt;
                    announcementState.h = isCancelled == 1;
                    announcementState.j = eventIndex;
                    announcementState.k = isAlreadyShown == 1;
                    announcement.e = paused == 1;
                    // The announcement and supportedLocales columns must hold JSON array text. new
                    // JSONArray throws JSONException otherwise, which aborts the whole load.
                    announcement.d = com.instabug.survey.announcements.models.c.a(new JSONArray(announcementJson));
                    announcement.f_3 = assetsStatus;
                    announcement.g.a(new JSONArray(supportedLocales));
                    com.instabug.survey.common.models.b localization = announcement.g;
                    localization.c = currentLocale;
                    localization.a = isLocalized == 1;
                    com.instabug.survey.common.models.g_2 targetAudience = new com.instabug.survey.common.models.g_2();
                    targetAudience.b(targetAudiences);
                    announcement.h.c = targetAudience;
                    arrayList.add(announcement);
                } while (cursor.moveToNext());
                logDebug("IBG-Surveys", arrayList.size() + " announcements have been retrieved from DB");
                return arrayList;
            }
            cursor.close();
            return new ArrayList();
        } catch (Exception | OutOfMemoryError e) {
            SdkUtils.reportNonFatalError(e, "announcement conversion failed due to " + e.getMessage(), 0);
            return new ArrayList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqlDatabase != null) {
                synchronized (sqlDatabase) {
                }
            }
        }
    }

    /**
     * With a context, the answer follows the configuration's layout direction. Without one, it
     * falls back to the first character of the default locale's display name. A right-to-left or
     * Arabic right-to-left directionality class gives true; anything else gives false.
     */
    public static boolean isRtl(Context context) {
        boolean rtl = false;
        if (context != null) {
            return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
        byte directionality = Character.getDirectionality(Locale.getDefault().getDisplayName().charAt(0));
        if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
            rtl = true;
        }
        return rtl;
    }

    /**
     * Queues the message on the shared dispatcher's executor as a LogTask. The task carries the
     * calling thread's name and the current time, so the write happens off the caller's thread but
     * records the thread that logged. Null messages are dropped, and nothing is queued while
     * logger is null. No level check happens here; the callers gate Logcat output themselves.
     */
    public static void logToFile(String tag, String message) {
        if (message == null) {
            return;
        }
        if (logger != null) {
            // Held in a local, so the same dispatcher is both passed to the task and used for its
            // executor.
            EventDispatcher eventDispatcher = logger;
            String name = Thread.currentThread().getName();
            long currentTimeMillis = System.currentTimeMillis();
            eventDispatcher.executor.execute(new LogTask(eventDispatcher, tag, message, name, currentTimeMillis));
        }
    }

    /**
     * Streams file into outputStream in 2048-byte blocks until read returns -1. The output stream
     * is neither flushed nor closed; the caller owns it. A missing file is only logged, so the
     * caller sees a normal return with nothing written. Other IOExceptions from reading or writing
     * propagate after the input is closed.
     */
    public static void copyFile(File file, OutputStream outputStream) throws IOException {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[2048];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read < 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (FileNotFoundException unused) {
            logError("IBG-Core", "FileNotFoundException: can not copy file to another stream");
        } finally {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        }
    }

    /**
     * Reports the OOM as a non-fatal with a message naming the current thread. If that report
     * throws, the failure is logged through reportNonFatalWithDefault with flag 2. The outer catch
     * also covers a failure of that fallback, so nothing caught here is rethrown.
     */
    public static final void reportOomError(OutOfMemoryError outOfMemoryError) {
        Intrinsics.checkNotNullParameter(outOfMemoryError, "oom");
        try {
            Intrinsics.checkNotNullParameter(outOfMemoryError, "oom");
            Throwable failure = null;
            try {
                SdkUtils.reportNonFatalError(outOfMemoryError, getOomMessage(outOfMemoryError), 0);
            } catch (Throwable th) {
                failure = th;
            }
            if (failure != null) {
                reportNonFatalWithDefault(failure, null, 2);
            }
        } catch (Throwable th) {
            reportNonFatal(th, "Failed to report non-fatal in Single Thread Executor(" + ((Object) Thread.currentThread().getName()) + "), cause: " + th);
        }
    }

    /**
     * Same lookup and failure rules as getBooleanFromCursor, returning the column as text with no
     * null check.
     */
    public static final String getStringFromCursor(Cursor cursor, String key) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        DecodingCursor decodingCursor = (DecodingCursor) cursor;
        return decodingCursor.getString(decodingCursor.cursor.getColumnIndexOrThrow(key));
    }

    /**
     * Scales by the horizontal physical dpi relative to the 160-dpi baseline and rounds to the
     * nearest integer; for example xdpi 320 and dimen 10 give 20. xdpi is the measured density
     * rather than the density bucket, so results can differ from dpToPx.
     */
    public static int scaleDimenToDensity(Resources resources, int dimen) {
        return Math.round((resources.getDisplayMetrics().xdpi / 160.0f) * dimen);
    }

    /**
     * Like getStringFromCursor, but checkNotNullExpressionValue throws NullPointerException when
     * the value read is null, so callers never receive null.
     */
    public static final String getNonNullStringFromCursor(Cursor cursor, String key) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        DecodingCursor decodingCursor = (DecodingCursor) cursor;
        String string = decodingCursor.getString(decodingCursor.cursor.getColumnIndexOrThrow(key));
        Intrinsics.checkNotNullExpressionValue(string, "getString(getColumnIndexOrThrow(key))");
        return string;
    }

    /**
     * Logcat output is gated by shouldLog(3). Messages over 4000 characters are split because
     * Logcat cuts long entries short. The file copy goes straight to a VerboseLogTask on the
     * dispatcher rather than through logToFile, and is written whole, not in chunks.
     */
    public static void logVerbose(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            int chunk = 0;
            if (FeatureFlags.shouldLog(3)) {
                // The chunk count is length / 4000 + 1. For a 9000-character message lastChunk is
                // 2, so three entries cover 0–4000, 4000–8000 and 8000–9000, each headed "chunk n
                // of 3".
                if (message.length() > 4000) {
                    int lastChunk = message.length() / 4000;
                    Log.v(tag, "logMessage length = " + message.length() + " divided to " + (lastChunk + 1) + " chunks");
                    while (chunk <= lastChunk) {
                        int chunkNumber = chunk + 1;
                        int chunkEnd = chunkNumber * 4000;
                        // The last chunk takes the remainder with substring(start), so the end
                        // index never passes the string length.
                        Log.v(tag, "chunk " + chunkNumber + " of " + (lastChunk + 1) + ":\n" + (chunkEnd >= message.length() ? message.substring(chunk * 4000) : message.substring(chunk * 4000, chunkEnd)));
                        chunk = chunkNumber;
                    }
                } else {
                    Log.v(tag, message);
                }
            }
            if (logger != null) {
                EventDispatcher eventDispatcher = logger;
                String name = Thread.currentThread().getName();
                long currentTimeMillis = System.currentTimeMillis();
                eventDispatcher.executor.execute(new VerboseLogTask(eventDispatcher, tag, message, name, currentTimeMillis));
            }
        } catch (Exception e) {
            // Failures go to logErrorWithThrowable, whose own catch uses Log.e directly, so a
            // broken logger does not loop back here.
            logErrorWithThrowable("IB-InstabugSDKLogger", e.getMessage(), e);
        }
    }

    /**
     * The Logcat entry includes the throwable's stack trace, but the file copy gets only tag and
     * message. A null message drops the call entirely, even when a throwable is supplied.
     */
    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        if (message == null) {
            return;
        }
        try {
            if (FeatureFlags.shouldLog(1)) {
                Log.e(tag, message, throwable);
            }
            logToFile(tag, message);
        } catch (Exception e) {
            // Falls back to plain Log.e rather than another helper, so a failure here cannot
            // recurse.
            Log.e("IBG-Core", e.getMessage(), e);
        }
    }

    /**
     * When the trimmed text fits within maxLength, the original untrimmed text is returned.
     * Otherwise the trimmed text is cut to maxLength characters and "…" is appended, giving
     * maxLength + 1 characters. For example "  hello world " with maxLength 5 gives "hello…",
     * while "  hi " with 5 comes back unchanged. Null stays null.
     */
    public static String truncateWithEllipsis(String text, int maxLength) {
        String trimmed;
        return (text == null || (trimmed = text.trim()) == null || trimmed.length() <= maxLength) ? text : trimmed.substring(0, maxLength) + "…";
    }

    /**
     * Builds the OOM report text from the current thread's name and the throwable's toString.
     */
    public static final String getOomMessage(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        return "OOM in Single Thread Executor(" + ((Object) Thread.currentThread().getName()) + "). cause: " + th;
    }

    /**
     * True only when the primary external storage state is "mounted". Read-only media or any
     * failure count as unavailable.
     */
    public static boolean isExternalStorageAvailable() {
        try {
            return Environment.getExternalStorageState().equals("mounted");
        } catch (OutOfMemoryError | Exception e) {
            logErrorWithThrowable("IBG-Core", "Couldn't get external Memory Available", e);
            return false;
        }
    }

    /**
     * Matches a substring of the fully qualified class name, so any class whose package or name
     * contains lower-case "instabug" counts, while other casings do not.
     */
    public static boolean isInstabugView(View view) {
        return view.getClass().getName().contains("instabug");
    }

    /**
     * timestampSeconds is in seconds and is multiplied by 1000 before formatting. The pattern
     * follows the device's 12/24-hour setting: day, short month name and time, with an AM/PM
     * marker only in 12-hour mode.
     */
    public static String formatDate(Context context, long timestampSeconds) {
        String pattern = DateFormat.is24HourFormat(context) ? "dd-MMM HH:mm" : "dd-MMM hh:mm a";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = new Date();
        date.setTime(timestampSeconds * 1000);
        return simpleDateFormat.format(date);
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 lower-case hex characters. Null or empty
     * input returns "" without hashing, and the caught checked exceptions produce null.
     */
    public static String md5Hash(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 turns the signed byte into 0–255. Values under 16 get a leading
                // zero so every byte yields exactly two digits; for example 10 becomes "0a" rather
                // than "a".
                int value = b & 255;
                if (value < 16) {
                    sb.append("0");
                    sb.append(Integer.toHexString(value));
                } else {
                    sb.append(Integer.toHexString(value));
                }
            }
            return sb.toString();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the last sticky battery broadcast. registerReceiver with a null receiver returns that
     * intent without registering anything, so nothing needs unregistering. The percentage is level
     * / scale × 100, truncated; for example level 45 of scale 50 gives 90. A missing intent or any
     * exception gives -1.
     */
    public static int getBatteryLevel(Context context) {
        try {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (batteryIntent != null) {
                return (int) ((float) batteryIntent.getIntExtra("level", -1) / batteryIntent.getIntExtra("scale", -1) * 100.0f);
            }
            logDebug("IBG-Core", "Could't obtain battery level");
            return -1;
        } catch (Exception e) {
            logErrorWithThrowable("IBG-Core", "Got error while get battery level", e);
            return -1;
        }
    }

    /**
     * Status 2 (charging) or 5 (full) counts as charging. Plugged value 1 adds the AC text and 2
     * the USB text; any other plugged value leaves plain "Charging". Every other status is
     * "Unplugged", and a missing intent or an exception gives "Unknown".
     */
    public static String getBatteryState(Context context) {
        try {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (batteryIntent == null) {
                logDebug("IBG-Core", "Could't obtain battery state");
                return "Unknown";
            }
            int status = batteryIntent.getIntExtra("status", -1);
            boolean isCharging = status == 2 || status == 5;
            int plugged = batteryIntent.getIntExtra("plugged", -1);
            return isCharging ? "Charging".concat(plugged == 1 ? " through AC Charger" : plugged == 2 ? " through USB cable" : "") : "Unplugged";
        } catch (Exception e) {
            logErrorWithThrowable("IBG-Core", "Got error while get battery state", e);
            return "Unknown";
        }
    }

    /**
     * Any failure, including a null TelephonyManager, returns "Unknown".
     */
    public static String getCarrierName(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService("phone")).getNetworkOperatorName();
        } catch (Exception e) {
            logErrorWithThrowable("IBG-Core", "Got error while get Carrier", e);
            return "Unknown";
        }
    }

    /**
     * Integer division truncates, dropping the milliseconds.
     */
    public static long getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Expects text shaped exactly as yyyy-MM-dd'T'HH:mm:ss.SSS followed by a literal Z, read as
     * UTC. Text that does not match, such as text without the millisecond part, is printed and
     * yields null. A formatter is built per call, so concurrent callers share no SimpleDateFormat
     * state.
     */
    public static Date parseUtcDate(String text) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return simpleDateFormat.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the real metrics of display 0, the default display. Unlike getMetrics, real metrics
     * include the areas covered by system bars.
     */
    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((DisplayManager) context.getSystemService("display")).getDisplay(0).getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Available RAM in whole mebibytes, truncated.
     */
    public static long getAvailableMemoryMb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem / 1048576;
    }

    /**
     * Usable bytes on the volume holding the external cache directory, in mebibytes. Returns -1
     * when storage is not mounted, no cache directory exists, or the call throws, and logs the
     * same message in each case.
     */
    public static long getFreeStorageMb() {
        try {
            File externalCacheDirectory = getExternalCacheDirectory();
            if (isExternalStorageAvailable() && externalCacheDirectory != null) {
                return externalCacheDirectory.getUsableSpace() / 1048576;
            }
            logError("IBG-Core", "Got error while calculate free storage");
            return -1L;
        } catch (Exception unused) {
            logError("IBG-Core", "Got error while calculate free storage");
            return -1L;
        }
    }

    /**
     * Reads the framework's navigation_bar_height dimension. getIdentifier returns 0 when that
     * resource does not exist, which is answered with 0 pixels. The value is the configured size
     * and does not tell whether a bar is shown.
     */
    public static int getNavigationBarHeight(Resources resources) {
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
    }

    /**
     * Same lookup as getNavigationBarHeight, for navigation_bar_width.
     */
    public static int getNavigationBarWidth(Resources resources) {
        int identifier = resources.getIdentifier("navigation_bar_width", "dimen", "android");
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
    }

    public static String getOsLevel() {
        return "OS Level " + Build.VERSION.SDK_INT;
    }

    /**
     * Wraps drawable in a RotatingDrawable built from a one-element layer array, passing factor
     * and the drawable itself to its constructor.
     */
    public static Drawable wrapDrawableWithPadding(Drawable drawable, float factor) {
        return new RotatingDrawable(new Drawable[]{drawable}, factor, drawable);
    }

    /**
     * Pixel height from the context's resource display metrics; 0 for a null context.
     */
    public static int getScreenHeight(Context context) {
        if (context != null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        return 0;
    }

    /**
     * Configuration orientation 2 is landscape; portrait, square and undefined all report
     * "portrait".
     */
    public static String getOrientationName(Context context) {
        if (context.getResources().getConfiguration().orientation == 2) {
            return "landscape";
        }
        return "portrait";
    }

    /**
     * Total size of the volume holding the external cache directory, in mebibytes. Returns -1
     * under the same conditions as getFreeStorageMb.
     */
    public static long getTotalStorageMb() {
        try {
            File externalCacheDirectory = getExternalCacheDirectory();
            if (isExternalStorageAvailable() && externalCacheDirectory != null) {
                return (int) (externalCacheDirectory.getTotalSpace() / 1048576);
            }
            logError("IBG-Core", "Got error while calculate total storage");
            return -1L;
        } catch (Exception unused) {
            logError("IBG-Core", "Got error while calculate total storage");
            return -1L;
        }
    }

    /**
     * Maps Boolean.TRUE to 1, Boolean.FALSE to 0 and null to -1. The final throw cannot be reached
     * for a Boolean argument.
     */
    public static final int toTriState(Boolean bool) {
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            return 1;
        }
        if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
            return 0;
        }
        if (bool == null) {
            return -1;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Maps indices 0 through 26 to fixed single-character strings, one per index. Negative or
     * larger indices return "".
     */
    public static String indexToSymbol(int index) {
        switch (index) {
            case 0:
                return "P";
            case 1:
                return "\u0100";
            case 2:
                return "\u0101";
            case 3:
                return "\u0102";
            case 4:
                return "\u0103";
            case 5:
                return "\u0104";
            case 6:
                return "\u0105";
            case 7:
                return "\u0106";
            case 8:
                return "\u0107";
            case 9:
                return "\u0108";
            case 10:
                return "\u0109";
            case 11:
                return "\u010a";
            case 12:
                return "\u010b";
            case 13:
                return "\u010c";
            case 14:
                return "\u010d";
            case 15:
                return "\u010e";
            case 16:
                return "\u010f";
            case 17:
                return "\u0110";
            case 18:
                return "\u0111";
            case 19:
                return "\u0112";
            case 20:
                return "\u0113";
            case 21:
                return "\u0114";
            case 22:
                return "\u0115";
            case 23:
                return "\u0116";
            case 24:
                return "\u0117";
            case 25:
                return "\u0118";
            case 26:
                return "\u0119";
            default:
                return "";
        }
    }

    /**
     * Used space is total minus free space of the external cache volume, in mebibytes; for example
     * 64000 MiB total and 16000 MiB free gives 48000. getFreeSpace can exceed the getUsableSpace
     * read by getFreeStorageMb, so the two figures need not add up. Returns -1 under the same
     * conditions as the other storage helpers.
     */
    public static long getUsedStorageMb() {
        try {
            File externalCacheDirectory = getExternalCacheDirectory();
            if (isExternalStorageAvailable() && externalCacheDirectory != null) {
                return (externalCacheDirectory.getTotalSpace() - externalCacheDirectory.getFreeSpace()) / 1048576;
            }
            logError("IBG-Core", "Got error while calculate used storage");
            return -1L;
        } catch (Exception unused) {
            logError("IBG-Core", "Got error while calculate used storage");
            return -1L;
        }
    }

    /**
     * Asks the package manager which package installed this app; a null context returns null.
     */
    public static String getInstallerPackageName2(Context context) {
        if (context != null) {
            return context.getPackageManager().getInstallerPackageName(context.getApplicationContext().getPackageName());
        }
        return null;
    }

    /**
     * Uses network type 1 (Wi-Fi) from the legacy NetworkInfo API. No Wi-Fi entry, a disconnected
     * one, or any exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(1);
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            logErrorWithThrowable("IBG-Core", "Got error while get wifi state", e);
            return false;
        }
    }

    /**
     * True unless the device has both a permanent menu key and a hardware back key (key code 4); a
     * null context gives false.
     */
    public static boolean isSoftNavigationNeeded(Context context) {
        if (context == null) {
            return false;
        }
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(4);
        return !hasPermanentMenuKey || !hasBackKey;
    }

    /**
     * Resets the audio mode to 0 (normal) first, then mutes only when not already muted, so
     * repeated calls change nothing further.
     */
    public static void muteMicrophone(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        audioManager.setMode(0);
        if (!audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(true);
        }
    }

    /**
     * With no focused view, a new detached View stands in, so hideSoftInputFromWindow is still
     * called. A null activity does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * Unlike hideKeyboard, does nothing when no view has focus or the input method service is
     * missing.
     */
    public static void hideKeyboardIfFocused(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Logcat output is gated by shouldLog(2); the message is then copied to the log file.
     */
    public static void logInfo(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            if (FeatureFlags.shouldLog(2)) {
                Log.i(tag, message);
            }
            logToFile(tag, message);
        } catch (Exception e) {
            logErrorWithThrowable("IB-InstabugSDKLogger", e.getMessage(), e);
        }
    }

    /**
     * Walks up the parent chain recursively and returns true once an ancestor is the same instance
     * as parentView; view itself being parentView does not count. The walk returns false at the
     * first parent that is not a View, such as the root of a window hierarchy, or when view is
     * null.
     */
    public static boolean isViewChildOf(View view, View parentView) {
        if (view == null) {
            return false;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            if (parent == parentView) {
                return true;
            }
            return isViewChildOf((View) parent, parentView);
        }
        return false;
    }

    /**
     * Compares the default display's width and height in pixels; a square display reports false.
     */
    public static boolean isLandscape(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels > displayMetrics.heightPixels;
    }

    /**
     * Returns the system low-memory flag. A null context, a missing ActivityManager or any error
     * are treated as low memory and give true.
     */
    public static boolean isLowMemory(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
                return memoryInfo.lowMemory;
            }
            return true;
        } catch (OutOfMemoryError | Exception e) {
            logError("IBG-Core", "Error: " + e.getMessage() + "while trying to evaluate isLowMemory");
            return true;
        }
    }

    /**
     * Mirror of muteMicrophone: sets normal mode, then unmutes only when muted.
     */
    public static void unmuteMicrophone(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        audioManager.setMode(0);
        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
    }

    /**
     * Matches one or more digits with an optional single decimal part. "12" and "3.5" match, while
     * "-1", ".5", "1." and "1,5" do not. A null argument throws NullPointerException.
     */
    public static boolean isNumeric(String text) {
        return text.matches("\\d+(?:\\.\\d+)?");
    }

    /**
     * True when view is one of the views registered in SettingsManager or sits anywhere below one.
     * Null entries fail the equality test, and isViewChildOf returns false for them.
     */
    public static boolean isViewInInstabugViews(View view) {
        for (View instabugView : SettingsManager.getInstance().getInstabugViews()) {
            if ((instabugView != null && instabugView.equals(view)) || isViewChildOf(view, instabugView)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares dot-separated numeric versions part by part, as integers. Missing trailing parts
     * count as zero, so "1.2" equals "1.2.0". "1.2.1" is greater than "1.2", and "1.10" is greater
     * than "1.9". A non-numeric part throws NumberFormatException.
     */
    public static int compareVersions(String version, String otherVersion) throws NumberFormatException {
        String[] split = version.split("\\.");
        String[] split2 = otherVersion.split("\\.");
        int i = 0;
        while (i < split.length || i < split2.length) {
            // Past the end of the shorter version, only a non-zero extra part decides. A non-zero
            // extra part in version gives 1, one in otherVersion gives -1, and zeros keep the loop
            // going.
            if (i >= split.length || i >= split2.length) {
                if (i < split.length ? Integer.parseInt(split[i]) != 0 : i < split2.length && Integer.parseInt(split2[i]) != 0) {
                    return i < split.length ? 1 : -1;
                }
            } else if (Integer.parseInt(split[i]) < Integer.parseInt(split2[i])) {
                return -1;
            } else {
                if (Integer.parseInt(split[i]) > Integer.parseInt(split2[i])) {
                    return 1;
                }
            }
            i++;
        }
        return 0;
    }

    /**
     * listFiles returns null when file is not a directory or cannot be read, which becomes an
     * empty list. The result is always a new mutable ArrayList.
     */
    public static ArrayList<File> listFilesAsList(File file) {
        File[] listFiles = file.listFiles();
        List emptyList = new ArrayList<>();
        List files = listFiles != null ? Arrays.asList(listFiles) : emptyList;
        return new ArrayList<>(files);
    }

    /**
     * Converts using the display density and truncates; 10 dp at density 2.75 gives 27.5, returned
     * as 27. A null context returns dp truncated, as if the density were 1.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * A null list or an out-of-range index returns null instead of throwing. A stored null element
     * also returns null, so the two cases look alike.
     */
    public static <T> T getItemOrNull(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * Same chunking as logVerbose, but gated by shouldLog(2) and written with Log.d. The whole
     * message then goes to the file through logToFile even when Logcat output is off.
     */
    public static void logDebug(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            if (FeatureFlags.shouldLog(2)) {
                int chunk = 0;
                if (message.length() > 4000) {
                    int lastChunk = message.length() / 4000;
                    Log.d(tag, "logMessage length = " + message.length() + " divided to " + (lastChunk + 1) + " chunks");
                    while (chunk <= lastChunk) {
                        int chunkNumber = chunk + 1;
                        int chunkEnd = chunkNumber * 4000;
                        Log.d(tag, "chunk " + chunkNumber + " of " + (lastChunk + 1) + ":\n" + (chunkEnd >= message.length() ? message.substring(chunk * 4000) : message.substring(chunk * 4000, chunkEnd)));
                        chunk = chunkNumber;
                    }
                } else {
                    Log.d(tag, message);
                }
            }
            logToFile(tag, message);
        } catch (Exception e) {
            logErrorWithThrowable("IB-InstabugSDKLogger", e.getMessage(), e);
        }
    }

    /**
     * Recolors the background in place for shape, gradient and solid-color drawables. Any other
     * background type, or no background, is left unchanged.
     */
    public static void setBackgroundTint(View view, int color) {
        Drawable background = view.getBackground();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(color);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(color);
        }
    }

    /**
     * Scales the HSV value to 80%, keeping hue and saturation; for example value 0.5 becomes 0.4.
     * HSVToColor without an alpha argument returns an opaque color, so any transparency in color
     * is lost.
     */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = hsv[2] * 0.8f;
        return Color.HSVToColor(hsv);
    }

    /**
     * SRC_ATOP paints color only over the image's non-transparent pixels, keeping its
     * transparency; a null view is ignored.
     */
    public static void tintImageView(ImageView imageView, int color) {
        if (imageView != null) {
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * The status bar gets a 20% darker shade of color. The system-bar background flag is what lets
     * setStatusBarColor take effect. Setting visibility to SYSTEM_UI_FLAG_VISIBLE clears any
     * earlier system UI flags.
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        int darkenColor = darkenColor(color);
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darkenColor);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Makes the status bar fully transparent and the navigation bar translucent; skipped when the
     * activity has no window.
     */
    public static void setStatusBarTransparentFullscreen(Activity activity) {
        if (activity.getWindow() != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Logs message and the throwable's toString at error level through logError. If that throws, a
     * plain Log.e line carries both. The stack trace is not logged, and null arguments are
     * rejected with NullPointerException.
     */
    public static final void reportNonFatal(Throwable th, String message) {
        Intrinsics.checkNotNullParameter(th, "error");
        Intrinsics.checkNotNullParameter(message, "msg");
        try {
            logError("IBG-Core", message + ". cause: " + th);
        } catch (Throwable th2) {
            Log.e("IBG-Core", "Failed to log Throwable: " + th + ". Log msg: " + message);
        }
    }

    /**
     * Transparent status bar, with immersive sticky added to the existing system UI flags so those
     * already set are kept.
     */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * When bit 2 of defaultsMask is set, message is replaced by "Error in Single Thread
     * Executor(<thread name>)". When the bit is clear, message must be non-null, because
     * reportNonFatal rejects null.
     */
    public static void reportNonFatalWithDefault(Throwable th, String message, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Error in ");
            sb.append("Single Thread Executor(").append((Object) Thread.currentThread().getName()).append(')');
            message = sb.toString();
        }
        reportNonFatal(th, message);
    }

    /**
     * Appends consecutive slices of at most chunkSize elements to chunks and returns it; for
     * example 5 items with chunkSize 2 give [a,b], [c,d], [e]. Slices are subList views backed by
     * the original list, so structural changes to that list invalidate them. An empty list adds
     * one empty chunk. chunkSize must be positive so the remaining list shrinks on each call.
     */
    public static <T> List<List<T>> splitIntoChunks(List<T> list, int chunkSize, List<List<T>> chunks) {
        if (list.size() <= chunkSize) {
            chunks.add(list);
            return chunks;
        }
        chunks.add(list.subList(0, chunkSize));
        return splitIntoChunks(list.subList(chunkSize, list.size()), chunkSize, chunks);
    }

    /**
     * Cuts to the first maxLength characters with no ellipsis and no trimming. Null becomes the
     * four-character text "null".
     */
    public static String truncateString(String text, int maxLength) {
        return text == null ? "null" : text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    /**
     * Logcat output is gated by shouldLog(1); the message is then copied to the file. A failure
     * falls back to Log.e directly rather than to logErrorWithThrowable.
     */
    public static void logError(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            if (FeatureFlags.shouldLog(1)) {
                Log.e(tag, message);
            }
            logToFile(tag, message);
        } catch (Exception e) {
            Log.e("IBG-Core", e.getMessage(), e);
        }
    }

    /**
     * Shares the shouldLog(1) gate with errors, and failures are reported through
     * logErrorWithThrowable.
     */
    public static void logWarning(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            if (FeatureFlags.shouldLog(1)) {
                Log.w(tag, message);
            }
            logToFile(tag, message);
        } catch (Exception e) {
            logErrorWithThrowable("IB-InstabugSDKLogger", e.getMessage(), e);
        }
    }
}
