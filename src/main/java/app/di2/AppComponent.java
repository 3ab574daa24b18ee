package app.di2;

import android.content.Context;

import app.core.chat.modules.MetricModule;
import app.core.chat.modules.NavigationModule;
import app.core.features.modules.audio.LogModule;
import app.core.features.modules.badge.ScrollModule;
import app.core.features.modules.ban.ThreadModule;
import app.core.features.modules.chat.AnimationModule;
import app.core.features.modules.chat.LayoutModule;
import app.core.features.modules.chat.ViewModule;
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
import app.video.capture.CaptureModule;
import app.video.editor.EditorModule;

import app.messaging.AppPreferences;
import app.network.prefs.TokenStore;

import com.selrevel.ui.base.ApplicationState;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The application-level (singleton) component, written by hand as Hilt's generator would write
 * it. It owns the app-wide objects and builds the retained-activity and service components.
 * The modules hold no bindings; the objects they would provide are created here.
 */
public final class AppComponent extends IxneNorState {

    private final ApplicationContextModule applicationContextModule;

    private final Provider<TokenStore> tokenStoreProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    AppComponent(
            CaptureModule captureModule,
            EditorModule editorModule,
            FeedModule feedModule,
            ApplicationContextModule contextModule,
            ResourceModule resourceModule,
            AssetModule assetModule,
            NavigationModule navigationModule,
            ManagerModule managerModule,
            CacheModule cacheModule,
            LayoutModule layoutModule,
            NetworkModule networkModule,
            ViewModule viewModule,
            AnimationModule animationModule,
            ScrollModule scrollModule,
            GestureModule gestureModule,
            RenderModule renderModule,
            PreferenceModule preferenceModule,
            StorageModule storageModule,
            SocketModule socketModule,
            HttpModule httpModule,
            ThreadModule threadModule,
            SettingModule settingModule,
            CaptchaModule captchaModule,
            ShareModule shareModule,
            DebugModule debugModule,
            CryptoModule cryptoModule,
            AnalyticsModule analyticsModule,
            ServiceModule serviceModule,
            MediaModule mediaModule,
            EngineModule engineModule,
            DevOptionsModule devOptionsModule,
            MonitoringModule monitoringModule,
            AuditModule auditModule,
            ComplianceModule complianceModule,
            TelemetryModule telemetryModule,
            ObservabilityModule observabilityModule,
            LogModule logModule,
            TraceModule traceModule,
            MetricModule metricModule,
            AlertModule alertModule,
            DashboardModule dashboardModule,
            ReportingModule reportingModule,
            ExportModule exportModule,
            Object unused) {
        this.applicationContextModule = contextModule;
        this.tokenStoreProvider = DoubleCheck.provider(() -> new TokenStore(context()));
        this.appPreferencesProvider = DoubleCheck.provider(() -> new AppPreferences(context()));
    }

    private Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    TokenStore tokenStore() {
        return tokenStoreProvider.get();
    }

    AppPreferences appPreferences() {
        return appPreferencesProvider.get();
    }

    @Override
    public void inject(ApplicationState application) {
        application.setPreferences(appPreferences());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedC.Builder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceC.Builder(this);
    }
}
