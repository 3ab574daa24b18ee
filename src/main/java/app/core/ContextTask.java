package app.core;

import com.instabug.apm.APMPlugin;
import com.instabug.bug.BugPlugin;
import com.instabug.chat.ChatPlugin;
import com.instabug.library.InstabugState;
import com.instabug.featuresrequest.FeaturesRequestPlugin;
import com.instabug.terminations.TerminationsPlugin;

import sdk.core.app.features.plugins.PluginRegistry;

import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import app.announcements.AnnouncementManager;
import app.cache.files.ExpiredFilesSource;
import app.cache.sync.NonFatalsSyncListener;
import app.core.events.FloatingButtonConfigHolder;
import app.features.FeaturesFetchedCallback;
import app.features.FeaturesScheduler;
import app.features.NetworkHolder;
import app.core.settings.SettingsManager;
import app.sdk.core.diagnostics.cache.locator.ValraLinProvider;
import app.tasks.DisposeAllTask;
import app.tasks.TaskManager;
import sdk.broadcast.SdkInvocationReceiver;
import survey.SurveysManager;
import survey.network.SurveyFetcher;

/**
 * Loads features for the given context on whichever thread runs this task.
 */
public class ContextTask implements Runnable {

    public final Context context;
    @Override
    public void run() {
        FeatureFlags.loadFeatures(this.context);
        // The features whose options the invocation prompt lists.
        PluginRegistry.register(new BugPlugin(), this.context);
        PluginRegistry.register(new ChatPlugin(), this.context);
        PluginRegistry.register(new FeaturesRequestPlugin(), this.context);
        // Records the app's terminations by the user and reports them on the next launch.
        PluginRegistry.register(new TerminationsPlugin(), this.context);
        // An APM session runs alongside each core session.
        PluginRegistry.register(new APMPlugin(), this.context);
        // The non-fatals module: the non-fatals the SDK reports are uploaded as diagnostics.
        ValraLinProvider.syncListener = NonFatalsSyncListener.create(this.context);
        // The SDK's log files past their retention go (ScheduleTaskRunnable's clean-up, queued on the task manager).
        TaskManager taskManager = TaskManager.getInstance();
        taskManager.tasks.add(new DisposeAllTask(ExpiredFilesSource.create()));
        taskManager.execute();
        // The features the server enables for the app: stored, then told to the SDK's modules.
        new FeaturesScheduler(new NetworkHolder(), new FeaturesFetchedCallback()).run();
        // The surveys and announcements published for the app are fetched in the SDK's locale.
        String locale = SettingsManager.getInstance().getInstabugLocale(this.context).toString();
        new SurveyFetcher(new SurveysManager()).fetchSurveys(this.context, locale);
        AnnouncementManager.getInstance(this.context).fetchAnnouncements(locale);
        // The invokers hear when the SDK's screens open and close.
        ContextCompat.registerReceiver(this.context.getApplicationContext(),
                new SdkInvocationReceiver(FloatingButtonConfigHolder.getInstance()),
                new IntentFilter(SdkInvocationReceiver.ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Started: the SDK is enabled, so its invokers may show.
        StateManager.getInstance().setState(InstabugState.ENABLED);
    }

    public ContextTask(Context context)
    {
        this.context = context;
    }
}
