/*
 * Application base that owns the app-wide dependency component. A Hilt ApplicationComponentManager
 * wraps a supplier that builds the application context module and 42 other modules, then passes
 * them all to a new AppComponent. generatedComponent() hands out whatever the manager holds.
 * onCreate fetches that component, casts it to ApplicationInjector and injects into this
 * application before the superclass setup runs. The concrete subclass must be an ApplicationState,
 * because onCreate casts this to that type.
 */
package app.di2;

import android.app.Application;

import app.core.chat.modules.MetricModule;
import app.core.chat.modules.NavigationModule;
import app.core.features.modules.audio.LogModule;
import app.core.features.modules.badge.ScrollModule;
import app.core.features.modules.ban.ThreadModule;
import app.video.capture.CaptureModule;
import app.core.features.modules.chat.AnimationModule;
import app.core.features.modules.chat.LayoutModule;
import app.core.features.modules.chat.ViewModule;
import app.video.editor.EditorModule;
import app.core.features.modules.emote.EngineModule;
import app.core.features.modules.feed.AuditModule;
import app.core.features.modules.feed.CacheModule;
import app.core.features.modules.feed.CryptoModule;
import app.core.features.modules.feed.DashboardModule;
import app.core.features.modules.feed.FeedModule;
import app.core.features.modules.feed.NetworkModule;
import app.core.features.modules.feed.ResourceModule;
import app.core.features.modules.feed.StorageModule;
import app.core.features.modules.feed.TelemetryModule;
import app.core.features.modules.gift.GestureModule;
import app.core.features.modules.image.AlertModule;
import app.core.features.modules.layout.ObservabilityModule;
import app.core.features.modules.model.ManagerModule;
import app.core.features.modules.mute.CaptchaModule;
import app.core.features.modules.poll.RenderModule;
import app.core.features.modules.report.DebugModule;
import app.core.features.modules.reward.MediaModule;
import app.core.features.modules.share.AnalyticsModule;
import app.core.features.modules.sticker.DevOptionsModule;
import app.core.features.modules.store.ExportModule;
import app.core.features.modules.store.HttpModule;
import app.core.features.modules.store.MonitoringModule;
import app.core.features.modules.store.ServiceModule;
import app.core.features.modules.store.SettingModule;
import app.core.features.modules.store.ShareModule;
import app.core.features.modules.store.SocketModule;
import app.core.features.modules.store.cache.AssetModule;
import app.core.features.modules.text.ReportingModule;
import app.core.features.modules.theme.ComplianceModule;
import app.core.features.modules.video.TraceModule;
import app.core.features.modules.vote.PreferenceModule;

import com.selrevel.ui.base.ApplicationState;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Preconditions;

/**
 * Because it implements GeneratedComponentManager<Object>, callers get the component as a plain
 * Object and must cast it to the interface they need, as onCreate does with ApplicationInjector.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * Each call to get() builds every module and a new AppComponent. The factory keeps no result
     * itself, so any reuse of the component depends on componentManager.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                // The manager calls this supplier when it needs a component. Hilt's
                // ApplicationComponentManager does so on the first generatedComponent() call and
                // returns that same instance afterwards.
                @Override
                public Object get() {
                    // The context module is the only one built with an argument.
                    // BaseApplication.this is the enclosing application that owns
                    // componentManager, so the module wraps the very application being set up.
                    ApplicationContextModule contextModule = new ApplicationContextModule(BaseApplication.this);
                    CaptureModule captureModule = new CaptureModule();
                    EditorModule editorModule = new EditorModule();
                    FeedModule feedModule = new FeedModule();
                    // checkBuilderRequirement throws IllegalStateException when the module is
                    // null. contextModule was just created with new, so here the check always
                    // passes.
                    Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);

                    // The remaining modules are built with no-argument constructors, so none of
                    // them needs a value from another module or from the application.
                    ResourceModule resourceModule = new ResourceModule();
                    AssetModule assetModule = new AssetModule();
                    NavigationModule navigationModule = new NavigationModule();
                    ManagerModule managerModule = new ManagerModule();
                    CacheModule cacheModule = new CacheModule();
                    LayoutModule layoutModule = new LayoutModule();
                    NetworkModule networkModule = new NetworkModule();
                    ViewModule viewModule = new ViewModule();
                    AnimationModule animationModule = new AnimationModule();
                    ScrollModule scrollModule = new ScrollModule();
                    GestureModule gestureModule = new GestureModule();
                    RenderModule renderModule = new RenderModule();
                    PreferenceModule preferenceModule = new PreferenceModule();
                    StorageModule storageModule = new StorageModule();
                    SocketModule socketModule = new SocketModule();
                    HttpModule httpModule = new HttpModule();
                    ThreadModule threadModule = new ThreadModule();
                    SettingModule settingModule = new SettingModule();
                    CaptchaModule captchaModule = new CaptchaModule();
                    ShareModule shareModule = new ShareModule();
                    DebugModule debugModule = new DebugModule();
                    CryptoModule cryptoModule = new CryptoModule();
                    AnalyticsModule analyticsModule = new AnalyticsModule();
                    ServiceModule serviceModule = new ServiceModule();
                    MediaModule mediaModule = new MediaModule();
                    EngineModule engineModule = new EngineModule();
                    DevOptionsModule devOptionsModule = new DevOptionsModule();
                    MonitoringModule monitoringModule = new MonitoringModule();
                    AuditModule auditModule = new AuditModule();
                    ComplianceModule complianceModule = new ComplianceModule();
                    TelemetryModule telemetryModule = new TelemetryModule();
                    ObservabilityModule observabilityModule = new ObservabilityModule();
                    LogModule logModule = new LogModule();
                    TraceModule traceModule = new TraceModule();
                    MetricModule metricModule = new MetricModule();
                    AlertModule alertModule = new AlertModule();
                    DashboardModule dashboardModule = new DashboardModule();
                    ReportingModule reportingModule = new ReportingModule();
                    ExportModule exportModule = new ExportModule();

                    // The arguments are positional, so their order must follow the AppComponent
                    // constructor, not the order of construction above. contextModule, for
                    // example, is the fourth of the 43 module arguments, and a final null follows
                    // the last module.
                    return new AppComponent(
                            captureModule, editorModule, feedModule,
                            contextModule, resourceModule, assetModule,
                            navigationModule, managerModule, cacheModule,
                            layoutModule, networkModule, viewModule,
                            animationModule, scrollModule, gestureModule,
                            renderModule, preferenceModule, storageModule,
                            socketModule, httpModule, threadModule,
                            settingModule, captchaModule, shareModule,
                            debugModule, cryptoModule, analyticsModule,
                            serviceModule, mediaModule, engineModule,
                            devOptionsModule, monitoringModule, auditModule,
                            complianceModule, telemetryModule, observabilityModule,
                            logModule, traceModule, metricModule,
                            alertModule, dashboardModule, reportingModule,
                            exportModule, null
                    );
                }
            });

    /**
     * Delegates to the manager, so every caller gets the component the manager holds. The cast in
     * onCreate depends on that object implementing ApplicationInjector.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Fetching the component here builds it if the manager has none yet. If the component is not
     * an ApplicationInjector, or this application is not an ApplicationState, a cast throws
     * ClassCastException before any setup runs.
     */
    @Override
    public void onCreate() {
        ((ApplicationInjector) componentManager.generatedComponent()).inject((ApplicationState) this);
        // Injection comes first, so code that runs after this call returns, such as a subclass
        // onCreate body after its super call, already sees the injected fields.
        super.onCreate();
    }
}
