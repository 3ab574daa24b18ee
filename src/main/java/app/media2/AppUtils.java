/*
 * Static helpers for the media code: looking up strings in a chosen locale and switching an
 * activity's locale, checking and requesting runtime permissions, reading a video's duration and
 * loading a frame in the background, parsing JSON models by reflection, and copying session data
 * into a report State. The methods keep no state of their own. They read and write the Android
 * Resources configuration, SettingsManager and FeatureFlags. getLocalizedString falls back to
 * getStringForLocale, requestPermission relies on hasPermission, and getVideoDuration passes
 * unexpected throwables through rethrowUnchecked. Several methods catch failures, log them through
 * CoreUtils and return null, -1 or "" instead of throwing.
 */
package app.media2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.instabug.library.Feature;
import com.instabug.library.logging.InstabugLog;
import com.instabug.library.model.State;

import java.io.Closeable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

import app.sdk.core.ValueTask;
import app.sdk.common.utils.ShapeTemplates;
import app.core.AddFileAttachmentTask;
import app.session.model.SessionAttachments;
import app.capture.util.SdkUtils;
import app.core.FeatureFlags;
import app.core.settings.SettingsManager;
import app.sdk.core.storage.models.json.JsonModel;
import app.database.storage.meta.ReportMetadataProvider;
import threading.BackgroundExecutor;
import androidx.core.content.ContextCompat;

public class AppUtils {
    // Rethrows any throwable without the compiler requiring it to be declared
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(t) so the
        // compiler sees the path end.
        throw (T)exception;
    }

    /**
     * Returns whatever LocaleResolver.resolveLocale produces from the locale that SettingsManager
     * holds for this context.
     */
    public static String getDeviceId(Context context) {
        return new LocaleResolver(context).resolveLocale(SettingsManager.getInstance().getInstabugLocale(context));
    }

    public static String getLocalizedString(Locale locale, int resId, Context context) {
        // Passes an explicitly null array rather than an empty varargs array, so the String.format
        // steps are skipped and the resource text comes back verbatim.
        return getLocalizedString(locale, resId, context, (Object[])null);
    }

    /**
     * Tries three lookups in order: a configuration context built for the locale, then
     * getStringForLocale, then the context's own locale. With a null context the result is the
     * empty string. Each result goes through String.format only when args is non-null.
     */
    public static String getLocalizedString(Locale locale, int id, Context context, Object ... args) {
        String str = null;
        if (context != null) {
            try {
                // Copying the configuration leaves the context's own Resources unchanged; only the
                // derived context sees the new locale.
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(locale);
                Context localizedContext = context.createConfigurationContext(configuration);
                String text;
                if (localizedContext == null) {
                    text = null;
                } else {
                    text = localizedContext.getText(id).toString();
                }
                if (args != null && text != null) {
                    str = String.format(text, args);
                } else {
                    str = text;
                }
            }
            catch (Exception exception) {
                // Any exception here, such as a missing resource, is logged and leaves str null so
                // the fallbacks below run.
                CoreUtils.logError("IBG-Core", "Error: " + exception.getMessage() + " while getting localized string");
            }

        }

        if (str == null) {
            str = getStringForLocale(context, id, locale, args);
            if (str == null) {
                // A null context ends here with the empty string, since getStringForLocale returns
                // null for it.
                if (context == null) {
                    return "";
                }
                str = context.getString(id);

                if (args != null) {
                    str = String.format(str, args);
                }
            }
        }

        return str;
    }

    /**
     * Runs isGranted at once when the permission is already held; otherwise asks the system, which
     * delivers the answer to the fragment's onRequestPermissionsResult with requestCode. A
     * fragment without a context only logs and runs neither runnable.
     */
    public static void requestPermission(Fragment fragment, String permission, int requestCode, Runnable onDenied, Runnable isGranted) {
        Context context = fragment.getContext();

        if (context == null) {
            CoreUtils.logError("IBG-Core", "couldn't request permission/s {" + permission + "} due to null context reference.");
            return;
        }

        if (hasPermission(context, permission)) {
            CoreUtils.logDebug("IBG-Core", "Permission " + permission + " already granted, running after permission granted runnable");

            isGranted.run();
        } else {
            fragment.shouldShowRequestPermissionRationale(permission);

            CoreUtils.logDebug("IBG-Core", "Permission " + permission + " not granted, requesting it");
            fragment.requestPermissions(new String[] {permission}, requestCode);
        }
    }

    /**
     * Copies session data into the report State and the SDK in this order: tags, state info,
     * attachment list, file attachments, user attributes, metadata and logs. A null state returns
     * before any of it runs, and reportData must be non-null.
     */
    public static void applyReportData(State state, SessionAttachments reportData) {
        if (state == null) {
            return;
        }
        ArrayList<com.instabug.library.model.a> localAttachmentList = reportData.attachments;
        ArrayList<String> localChatTags = reportData.tags;
        // Tags are added only when the getTags call yields a list, and the list returned by the
        // second call is the one extended.
        if (ShapeTemplates.callApi("Instabug.getTags", new ValueTask(), null) != null) {
            ShapeTemplates.callApi("Instabug.getTags", new ValueTask(), null).addAll(localChatTags);
        }
        state.G = FeatureFlags.getStateInfo();
        ArrayList<com.instabug.library.model.a> attachments = state.e0;
        // The result of State.Builder.c on e0, extended with the session's attachments, is stored
        // in x; e0 itself is not reassigned.
        ArrayList<com.instabug.library.model.a> ii_mixed = State.Builder.c(attachments);
        ii_mixed.addAll(localAttachmentList);
        state.x = ii_mixed;
        // Each Uri in fileNames is queued as its own file attachment under its mapped name.
        for (Map.Entry<Uri, String> fileEntry : reportData.fileNames.entrySet()) {
            Uri uri_attach = fileEntry.getKey();
            String file_name = fileEntry.getValue();
            ShapeTemplates.runApi("Instabug.addFileAttachment", new AddFileAttachmentTask(uri_attach, file_name));
        }
        Feature.State featureUserData = FeatureFlags.getFeatureState(Feature.USER_DATA);

        // Each property becomes one request, sent only while USER_DATA is enabled; otherwise the
        // properties are not sent.
        if (featureUserData == Feature.State.ENABLED) {
            for (Map.Entry<String, String> propertyEntry : reportData.properties.entrySet()) {
                String attributeName = propertyEntry.getKey();
                String attributeValue = propertyEntry.getValue();
                SdkUtils.submitRequest(attributeName,attributeValue);
            }
        }

        state.W = ReportMetadataProvider.getMetadata();

        // Instabug logs are attached only while that feature is enabled
        boolean isInstabugLogs = false;
        Feature.State featureInstabugLogs = FeatureFlags.getFeatureState(Feature.INSTABUG_LOGS);
        if (featureInstabugLogs == Feature.State.ENABLED) {
            isInstabugLogs = true;
        }
        if (isInstabugLogs) {
            state.w = InstabugLog.getLogs();
        }
    }

    /**
     * Null is ignored, and any Throwable from close, even an Error, is logged with the class name
     * and not rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable throwable) {
                CoreUtils.logErrorWithThrowable("IBG-Core", "Failed to close " + closeable.getClass().getSimpleName(), throwable);
            }
        }
    }

    /**
     * Swaps the locale in the context's shared Resources configuration, reads the string, then
     * puts the original locale back so later lookups use it again. Returns null only for a null
     * context, and applies formatArgs when they are non-null.
     */
    public static String getStringForLocale(Context context, int resId, Locale locale, Object ... formatArgs) {
        if (context != null) {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            Locale originalLocale = configuration.locale;
            configuration.locale = locale;
            resources.updateConfiguration(configuration, null);
            String string = resources.getString(resId);
            configuration.locale = originalLocale;
            resources.updateConfiguration(configuration, null);
            if (formatArgs != null) {
                string = String.format(string, formatArgs);
            }
            return string;
        }
        return null;
    }

    /**
     * Returns whether checkSelfPermission reports PERMISSION_GRANTED and logs the state. If the
     * check itself throws any Exception or Error, the permission is reported as granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        try {
            int checkSelfPermission = ContextCompat.checkSelfPermission(context, permission);
            boolean isGranted = checkSelfPermission == PackageManager.PERMISSION_GRANTED;

            CoreUtils.logVerbose("IBG-Core", "Permission " + permission + " state is " + (isGranted ? "" : "NOT ") + "granted");

            return isGranted;
        } catch (Exception | Error exception) {
            return true;
        }
    }

    /**
     * Wraps the path and listener in a VideoFrameTask, hands it to BackgroundExecutor and returns
     * at once; this method never calls the listener itself.
     */
    public static void loadBitmap(String videoPath, BitmapListener listener) {
        BackgroundExecutor.execute(new VideoFrameTask(videoPath, listener));
    }

    /**
     * True when the locale's text runs right to left, for example Arabic or Hebrew.
     */
    public static boolean isRtlLocale(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * On API 24 and later, a null locale leaves the configuration as it was, and a non-null one
     * also becomes the process default Locale. Below API 24, setLocale is called even with null.
     * Both paths then push the configuration into the activity's Resources.
     */
    public static void setLocale(Activity activity, Locale locale) {
        Configuration configuration = activity.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (locale != null) {
                configuration.setLocales(new LocaleList(locale));
                Locale.setDefault(locale);
                Configuration config = activity.getResources().getConfiguration();
                config.setLocale(locale);
                config.setLayoutDirection(locale);
                activity.createConfigurationContext(config);
            }
        } else {
            configuration.setLocale(locale);
        }
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    /**
     * Returns the duration metadata, in milliseconds, or -1 when the value is empty or missing or
     * when extraction throws. For example, a stored "12345" gives 12345, while a non-numeric value
     * makes parseLong throw, which is caught and gives -1.
     */
    public static long getVideoDuration(String fileNamePath) throws IllegalArgumentException {
        try {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();

            try {
                metaRetriever.setDataSource(fileNamePath);
                String metaDurationStr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (!TextUtils.isEmpty(metaDurationStr)) {
                    return Long.parseLong(metaDurationStr);
                }
            } catch (Exception e) {
                CoreUtils.logErrorWithThrowable("IBG-Core", "Error while extracting video duration", e);
            } finally {
                // Runs on every path, including the early return, so the retriever's native
                // resources are freed.
                metaRetriever.release();
            }

            return -1;
        } catch (Throwable throwable) {
            // Anything thrown outside the inner catch, such as by the constructor or by release,
            // leaves unchanged through rethrowUnchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Builds an instance through the public no-argument constructor and fills it with fromJson.
     * Null input, reflection failures and JSON errors all give null, and a JSONException without a
     * message is not logged.
     */
    public static <T extends JsonModel> T parseJson(String jsonInput, Class<T> clazz) {
        JsonModel data;

        if (jsonInput == null) return null;

        try {
            data = clazz.getConstructor().newInstance();
            data.fromJson(jsonInput);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException exception) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "The object must have a public default constructor", exception);
            return null;
        } catch (JSONException e) {
            if (e.getMessage() == null) return null;

            CoreUtils.logErrorWithThrowable("IBG-Core", "Error while parsing json", e);
            return null;
        }

        // The unchecked cast holds because data was created from clazz.
        return (T) data;
    }

    /**
     * Returns a new, empty SessionAttachments on each call.
     */
    public static SessionAttachments createReportData(SessionAttachments.Listener listener) {
        return new SessionAttachments();
    }
}
