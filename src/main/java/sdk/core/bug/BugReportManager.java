/*
 * A process-wide singleton that holds one report at a time. startReport either creates the report
 * with a State from captureState or only changes its type, loadAttachments adds the app's attached
 * files, sendReport posts it, and clear drops it so the next startReport captures fresh state.
 * startReport, loadAttachments and clear are synchronized on the instance, while sendReport reads
 * the field once into a local and builds from that. The context field is set from outside and is
 * not read by these methods.
 */
package sdk.core.bug;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.instabug.library.model.Attachment;
import com.instabug.library.model.BaseReport;
import com.instabug.library.model.State;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.user.DeviceInfo;

import org.json.JSONArray;

import java.util.Map;

import app.capture.util.SdkUtils;
import app.core.settings.SettingsManager;
import app.media2.AppUtils;
import app.media2.CoreUtils;
import app.sdk.core.network.request.Request2;
import app.tracking.steps.IxneNorState;
import app.usersteps.AnalyticsLogger;

/**
 * Holds the report the user is writing: starts it with the state captured at that moment and sends
 * it to the SDK's server.
 */
public class BugReportManager {

    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls get the
     * same instance.
     */
    private static BugReportManager instance;
    public final NetworkManager networkManager = new NetworkManager();
    /**
     * Null when no report is being written. It is public, so other classes, such as the invocation
     * handlers, change its tags directly.
     */
    public BaseReport report;
    /** The app's context, given by the bug plugin when the prompt invokes a report. */
    public Context context;

    public static synchronized BugReportManager getInstance() {
        if (instance == null) {
            instance = new BugReportManager();
        }
        return instance;
    }

    /** Starts a report of the given type, unless one is being written already. */
    public synchronized BaseReport startReport(Context context, String type) {
        // An existing report keeps its state, attachments and tags, and only its type changes. For
        // example, starting "question" over an open "bug" report returns the same object, now
        // typed "question".
        if (report == null) {
            report = new BaseReport(type, captureState(context));
            report.inspectionEnabled = true;
        } else {
            report.type = type;
        }
        return report;
    }

    /** Puts the files the app attached (Instabug.addFileAttachment) into the current report. */
    public synchronized void loadAttachments() {
        if (report == null) {
            return;
        }
        Map<Uri, String> files = SettingsManager.getInstance().getAttachmentsMap();
        if (files == null) {
            return;
        }
        // A file counts as already present when its uri path equals an attachment's localPath.
        // Otherwise it is added, with the map's value as the attachment's name.
        for (Map.Entry<Uri, String> file : files.entrySet()) {
            boolean present = false;
            for (Attachment attachment : report.attachments) {
                if (file.getKey().getPath() != null && file.getKey().getPath().equals(attachment.localPath)) {
                    present = true;
                }
            }
            if (!present) {
                Attachment attachment = new Attachment();
                attachment.name = file.getValue();
                attachment.localPath = file.getKey().getPath();
                attachment.type = Attachment.Type.ATTACHMENT_FILE;
                report.attachments.add(attachment);
            }
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized void clear() {
        report = null;
    }

    /** The device and app facts at this moment, with the logs and attributes the SDK keeps. */
    public static State captureState(Context context) {
        // Each call builds a new State from the platform and the SDK's singletons; nothing is
        // cached between calls.
        State state = new State();
        state.appPackageName = context.getPackageName();
        state.appVersion = SdkUtils.getAppVersionName(context);
        state.batteryLevel = CoreUtils.getBatteryLevel(context);
        state.batteryState = CoreUtils.getBatteryState(context);
        state.carrier = CoreUtils.getCarrierName(context);
        DisplayMetrics metrics = CoreUtils.getRealDisplayMetrics(context);
        state.screenDensity = String.valueOf(metrics.densityDpi);
        state.screenSize = metrics.widthPixels + "x" + metrics.heightPixels;
        state.screenOrientation = CoreUtils.getOrientationName(context);
        state.device = Build.MANUFACTURER + " " + Build.MODEL;
        state.os = "OS Level " + Build.VERSION.SDK_INT;
        // duration is the time since boot in milliseconds from the elapsed-realtime clock, while
        // reportedAt below is wall-clock epoch milliseconds.
        state.duration = SystemClock.elapsedRealtime();
        state.userEmail = DeviceInfo.getUserEmail();
        state.locale = SettingsManager.getInstance().getInstabugLocale(context).toString();
        state.usedMemory = CoreUtils.getUsedMemoryMb(context);
        state.totalMemory = CoreUtils.getTotalMemoryMb(context);
        state.usedStorage = CoreUtils.getUsedStorageMb();
        state.totalStorage = CoreUtils.getTotalStorageMb();
        state.wifiState = CoreUtils.isWifiConnected(context);
        state.reportedAt = System.currentTimeMillis();
        state.userSteps = IxneNorState.getInstance().getStepNames();
        state.reproSteps = AnalyticsLogger.getInstance().getReproSteps();
        AppUtils.applyReportData(state, AppUtils.createReportData(null));
        return state;
    }

    /** Sends the current report; the callback hears back on the network thread. */
    public void sendReport(Request2.RequestCallback<RequestResponse, Throwable> callback) {
        // The field is read once, so a later clear cannot null the report while the request is
        // being built. With no report, the callback gets an IllegalStateException and no request
        // is made.
        BaseReport current = report;
        if (current == null) {
            callback.onError(new IllegalStateException("No report to send"));
            return;
        }
        Request2.Builder builder = new Request2.Builder();
        builder.method = "POST";
        builder.endpoint = "/bugs";
        builder.addParameter(new RequestParameter<>("type", current.type));
        // Null email, title and message are sent as empty strings, and the report's message goes
        // out under the name comment.
        builder.addParameter(new RequestParameter<>("email", current.email == null ? "" : current.email));
        builder.addParameter(new RequestParameter<>("title", current.title == null ? "" : current.title));
        builder.addParameter(new RequestParameter<>("comment", current.message == null ? "" : current.message));
        JSONArray attachments = new JSONArray();
        // Only the attachment names are sent, not file paths or contents.
        for (Attachment attachment : current.attachments) {
            attachments.put(attachment.name);
        }
        builder.addParameter(new RequestParameter<>("attachments", attachments));
        builder.addParameter(new RequestParameter<>("tags", new JSONArray(current.tags)));
        if (current.viewHierarchy != null) {
            builder.addParameter(new RequestParameter<>("view_hierarchy", current.viewHierarchy));
        }
        State state = current.state;
        // Without a state, the request carries no app or device fields.
        if (state != null) {
            builder.addParameter(new RequestParameter<>("app_package_name", state.appPackageName));
            builder.addParameter(new RequestParameter<>("app_version", state.appVersion));
            builder.addParameter(new RequestParameter<>("device", state.device));
            builder.addParameter(new RequestParameter<>("os", state.os));
            builder.addParameter(new RequestParameter<>("reported_at", state.reportedAt));
        }
        networkManager.doRequest("BUGS", 1, new Request2(builder), callback);
    }
}
