/*
 * Builds trees of prompt options from report categories and prepares the shared report state when
 * an option is invoked. Subclasses call getRemoteCategoryOptions with a type keyword. It reads a
 * JSON array of categories from preferences, picks the matching category slug, and hands the list
 * to createOptions. createOptions calls createPromptOption once per entry, and createPromptOption
 * recurses back through createOptions for the entry's subCategories, so the tree is as deep as the
 * category data. Because createPromptOption is overridable, a subclass override applies at every
 * level. The static helpers act on the BugReportManager singleton and on the inspector task held
 * by AttachmentProcessor; the feedback handler calls them in declaration order.
 */
package reporting.prompt;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.bug.BugPlugin;
import com.instabug.library.core.plugin.PluginPromptOption;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.core.settings.ConfigurationHolder;
import app.core.settings.SettingsManager;
import sdk.core.app.features.plugins.PluginRegistry;
import app.media2.CoreUtils;
import threading.BackgroundExecutor;
import app.tracking.steps.activity.ActivityTracker;
import app.sdk.bug.AttachmentProcessor;
import sdk.core.bug.BugReportManager;
import sdk.core.reporting.model.ReportCategory;
import app.settings.BugPreferences;
import app.settings.BugReportingSettings;
import app.settings.SettingsStore;
import app.viewhierarchy.task.ClearContextCacheTask;
import app.viewhierarchy.task.ViewHierarchyInspector;

/**
 * Reporting prompt option handler base class.
 */
public abstract class BasePromptProvider {

    /**
     * Both getInstance results are discarded, so the only effect is that each settings singleton
     * has been obtained before the invocation path goes on.
     */
    public static void initializeCore() {
        SettingsManager.getInstance();
        ConfigurationHolder.getInstance();
    }

    public static void handleInvocationUri(Uri reportPath) {
        // The report manager gets the plugin's application context only when the plugin is
        // registered and has one; otherwise the manager keeps whatever context it had.
        BugPlugin bugPlugin = (BugPlugin) PluginRegistry.getPlugin(BugPlugin.class);
        if (bugPlugin != null && bugPlugin.getAppContext() != null) {
            BugReportManager.getInstance().setContext(bugPlugin.getAppContext());
        }

        // A null URI leaves the report path unchanged; otherwise only the URI's path component is
        // copied, and only if a report already exists.
        if (reportPath != null) {
            BugReportingSettings bugReportingSettings = BugReportingSettings.getInstance();
            bugReportingSettings.getSettings();
            if (BugReportManager.getInstance().report != null) {
                BugReportManager.getInstance().report.reportPath = reportPath.getPath();
            }
        }
    }

    // Cancel any running view inspection and start a new one on the current activity.
    public static void restartViewInspection() {
        // With no current activity there is nothing to inspect, so no task is cancelled or
        // started.
        Activity sourceActivity = ActivityTracker.getCurrentActivity();
        if (sourceActivity == null) {
            return;
        }
        // Inspection restarts only if a report exists, its inspectionEnabled flag is set and the
        // device is not low on memory; otherwise any earlier task keeps running untouched.
        if (BugReportManager.getInstance().report != null && BugReportManager.getInstance().report.inspectionEnabled && !CoreUtils.isLowMemory(sourceActivity)) {
            // Holding the lock on AttachmentProcessor.class makes read, cancel and replace of the
            // shared static task one step for every caller that locks on the same class.
            synchronized (AttachmentProcessor.class) {
                ViewHierarchyInspector previousTask = AttachmentProcessor.viewHierarchyTask;
                if (previousTask != null) {
                    Context applicationContext = sourceActivity.getApplicationContext();
                    // A finished previous task is simply replaced. One that is still inspecting is
                    // marked cancelled, and a ClearContextCacheTask with the application context,
                    // not the activity, is queued on the background executor.
                    if (previousTask.inspecting) {
                        CoreUtils.logDebug("IBG-BR", "CancelViewInspection called");
                        previousTask.cancelled = true;
                        BackgroundExecutor.execute(new ClearContextCacheTask(applicationContext));
                    }
                }
                // The new inspector is stored before start, so the next call sees it as
                // previousTask while it is still running.
                AttachmentProcessor.viewHierarchyTask = new ViewHierarchyInspector();
                AttachmentProcessor.viewHierarchyTask.start(sourceActivity);
            }
        }
    }

    /**
     * Create prompt option from the given {@link ReportCategory}.
     *
     * @param category    - A report category entry.
     * @param parent      - Parent {@link PluginPromptOption}.
     * @param defaultType - Keyword representing the default report type.
     * @param index       - Prompt option order index.
     * @return PluginPromptOption in the proper report type variation.
     */
    @NonNull
    public PluginPromptOption createPromptOption(@NonNull ReportCategory category, @Nullable PluginPromptOption parent,
                                                  String defaultType, int index) {
        // The index is stored in a, and i is always true. The parent argument is not read here;
        // instead the new option is passed as parent to its children. For example, a category with
        // two subcategories yields an option whose h holds two options with indexes 0 and 1, each
        // built through this same, possibly overridden, method.
        PluginPromptOption option = new PluginPromptOption();
        option.a = index;
        option.b = category.title;
        option.c = category.description;
        option.i = true;
        option.h = createOptions(category.subCategories, option, defaultType);
        return option;
    }

    /**
     * Load additional options from remote categories and add them to the handler sub-options if defined.
     *
     * @param defaultType - Keyword representing the default report type.
     */
    @NonNull
    public ArrayList<PluginPromptOption> getRemoteCategoryOptions(String defaultType) {
        BugReportingSettings.getInstance();
        BugPreferences bugPreferences = BugPreferences.getInstance();
        String data;
        // If the preferences object or the stored value is missing, data stays null and the method
        // returns an empty list.
        data = bugPreferences != null && bugPreferences.preferences != null ?
                bugPreferences.preferences.getString("ib_remote_report_categories", null) : null;

        List<ReportCategory> categories = null;
        if (data != null) {
            try {
                JSONArray jsonArray = new JSONArray(data);
                // defaultType must not be null, because a switch on a null String throws
                // NullPointerException, which the catch below does not handle. Any keyword other
                // than the three cases leaves categories null.
                switch (defaultType) {
                    case "bug":
                        categories = ReportCategory.findCategories(jsonArray, "report-a-problem");
                        break;
                    case "feedback":
                        categories = ReportCategory.findCategories(jsonArray, "suggest-an-improvement");
                        if (categories != null && categories.size() <= 0) {
                            categories = null;
                        }
                        break;
                    case "ask a question":
                        categories = ReportCategory.findCategories(jsonArray, "ask-a-question");
                        break;
                    default:
                        break;
                }
                // An empty match is turned into null, so an empty category list and a missing one
                // give the same result.
                if (categories != null && categories.size() <= 0) {
                    categories = null;
                }
            } catch (JSONException je) {
                CoreUtils.logErrorWithThrowable("IBG-BR", "error while getRemoteSubReportCategories", je);
                categories = null;
            }
        }
        if (categories == null) {
            BugReportingSettings.getInstance();
            SettingsStore.getInstance();
            categories = null;
        }
        // Top-level options are built with a null parent; null categories produce an empty list.
        return createOptions(categories, null, defaultType);
    }

    /**
     * Create option collection to use as category sub-options.
     *
     * @param categories  - The remote/config category list exported to be used as prompt option hierarchy.
     * @param parent      - Parent {@link PluginPromptOption}.
     * @param defaultType - Keyword representing the default report type.
     */
    @NonNull
    public ArrayList<PluginPromptOption> createOptions(List<ReportCategory> categories, PluginPromptOption parent, String defaultType) {
        ArrayList<PluginPromptOption> options = new ArrayList<>();
        // A null list counts as size zero, so the returned list is never null.
        int size = categories != null ? categories.size() : 0;
        for (int i = 0; i < size; i++) {
            // The loop position becomes the index, so indexes start again at 0 within each list of
            // siblings.
            options.add(createPromptOption(categories.get(i), parent, defaultType, i));
        }
        return options;
    }
}
