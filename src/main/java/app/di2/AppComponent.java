/*
 * Creates and owns the app-wide objects: the application context, one token store, one preferences
 * object and five Room databases. Each of these is built lazily on first request and then reused.
 * Repository and use-case methods cache nothing; each call builds a new object around API
 * interfaces taken from the ApiService that ApplicationState holds at that moment, adding a shared
 * database where one is needed. inject() hands the shared preferences to the application. The two
 * builder methods start the retained-activity and service components with this object as their
 * parent, so everything below them shares these singletons.
 */
package app.di2;

import app.data.post.PostRepositoryImpl;
import api.endpoints.BlockApi;
import com.selrevel.refactor.model.repository.selrevel.blockedusers.BlockedUsersRepositoryImpl;
import api.endpoints.LivestreamApi;
import app.suggestions.data.SuggestionsApi;
import app.suggestions.data.SuggestionsRepository;
import app.data.live.LiveRepositoryImpl;
import app.stream.api.StreamApi;
import com.selrevel.refactor.stream.data.StreamRepositoryImp;
import api.endpoints.ShareApi;
import com.selrevel.refactor.model.repository.share.ShareRepositoryImp;
import api.endpoints.OnboardingApi;
import app.repo.onboarding.OnboardingRepository;
import android.content.Context;

import api.endpoints.EpisodeApi;
import api.endpoints.EpisodeLikeApi;
import app.di.EpisodesGalreBexProvider;
import app.di.GalreBexCreationProvider;
import app.data.subscribers.UserSubscribersRepositoryImpl;
import com.selrevel.refactor.model.repository.galrebex.CreationRepositoryImpl;
import com.selrevel.refactor.model.repository.misabex.MisabexRepository;
import com.selrevel.refactor.model.repository.feed.FeedRepository;
import api.endpoints.FeedApi;
import api.endpoints.UploadApi;
import api.endpoints.EpisodeApi2;
import api.endpoints.MisabexApi;
import api.endpoints.SubscribersApi;
import com.selrevel.refactor.model.repository.galrebex.EpisodesRepositoryImpl;
import com.selrevel.refactor.model.repository.galrebex.GalreBexRepositoryImpl;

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

import androidx.room.Room;

import api.endpoints.AuthApi;
import api.endpoints.EpisodeApi;
import api.endpoints.MisabexApi;
import api.endpoints.PostApi;
import api.endpoints.PostApi2;
import api.endpoints.PostCommentApi;
import api.endpoints.SentinelMarker;
import api.endpoints.NotificationsApi;
import api.endpoints.DiscoverApi;
import api.endpoints.FollowApi2;
import api.endpoints.InteractionsApi;
import api.endpoints.PostApi;
import api.endpoints.PurchaseApi;
import api.endpoints.UserProfileApi;
import app.data.purchases.PurchasesRepositoryImpl;
import app.di.PurchasesUseCase;
import app.repo.discover.DiscoverRepository;
import app.repo.selrevel.notifications.NotificationsRepository;
import app.repo.user.UserRepository;
import api.endpoints.CampApi;
import api.endpoints.LantaRenApi;
import com.selrevel.refactor.chatroom.data.ChatroomDatabase;
import com.selrevel.refactor.model.repository.chatroom.ChatroomRepository;
import api.endpoints.RoomApi;
import api.endpoints.RoomLoveApi;
import api.endpoints.RoomUsersApi;
import app.ixnenor.VoiceRepository;
import app.repo.room.RoomRepository;
import api.endpoints.InterestsApi;
import com.selrevel.refactor.model.repository.ixnenor.interests.InterestRepositoryImpl;
import app.repo.room.guest.GuestRepository;
import app.repo.room.options.OptionsRoomRepository;
import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl;
import app.di.AccountVerifyViewModelFactory;
import app.di.PaymentAccountViewModelFactory;
import app.data.payment.PaymentAccountRepositoryImpl;
import api.endpoints.StripeApi;
import api.endpoints.FollowApi;
import app.repo.friends.FriendsRepository;
import app.repo.explore.ExploreRepository;
import com.selrevel.refactor.model.repository.profile.ProfileRepositoryImpl;
import api.endpoints.ReportApi;
import api.endpoints.TermsApi;
import api.endpoints.StoriesApi;
import api.endpoints.UserApi;
import app.data.stories.StoriesRepositoryImpl;
import app.chat.dao.ChatApi;
import app.chat.dao.IdsApi;
import app.repo.comments.CommentsRepository;
import app.repo.searchpost.SearchPostRepository;
import app.messaging.AppPreferences;
import app.network.prefs.TokenStore;

import com.selrevel.chat.data.ChatDatabase;
import com.selrevel.chat.data.ChatRepository;
import com.selrevel.chat.data.SubscribersAndSubscriptionsRepository;
import com.selrevel.chat.data.SubscribersDatabase;
import com.selrevel.chat.data.SubscriptionsDatabase;
import com.selrevel.datasource.api.base.ApiService;
import com.selrevel.refactor.model.repository.accepttermsandcond.AcceptTermsAndCondRepositoryImpl;
import com.selrevel.refactor.model.repository.interactions.InteractionsDatabase;
import com.selrevel.refactor.model.repository.interactions.InteractionsRepository;
import com.selrevel.refactor.model.repository.selrevel.report.ReportRepositoryImpl;
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl;
import com.selrevel.refactor.model.usecase.SettingsUseCase;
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

    /**
     * The only constructor argument the body keeps; context() reads it whenever a lazy provider or
     * repository method needs a context.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Each DoubleCheck provider below runs its lambda once, on the first get(), and returns that
     * same instance afterwards. DoubleCheck locks around that first creation, so concurrent first
     * calls still yield one object.
     */
    private final Provider<TokenStore> tokenStoreProvider;

    /**
     * Shared by userRepository(), and through it by settingsUseCase() and purchasesUseCase(), and
     * by inject().
     */
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Databases are reached through these providers so that every repository using a given
     * database shares one RoomDatabase instance instead of building its own.
     */
    private final Provider<ChatDatabase> chatDatabaseProvider;

    /**
     * Kept as two providers because SubscribersAndSubscriptionsRepository takes both databases.
     */
    private final Provider<SubscribersDatabase> subscribersDatabaseProvider;

    private final Provider<SubscriptionsDatabase> subscriptionsDatabaseProvider;

    /**
     * Only interactionsRepository() reads this one, and chatroomDatabaseProvider likewise serves
     * only chatroomRepository().
     */
    private final Provider<InteractionsDatabase> interactionsDatabaseProvider;
    private final Provider<ChatroomDatabase> chatroomDatabaseProvider;

    /**
     * Of the arguments, the body keeps only contextModule. The providers are only wrapped here, so
     * construction itself creates no token store, preferences object or database.
     */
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
        // The lambdas below capture this component, not a context, and call context() only when
        // first asked, so they read this field at that later time.
        this.applicationContextModule = contextModule;
        // Created on the first tokenStore() call, not when the component is built.
        this.tokenStoreProvider = DoubleCheck.provider(() -> new TokenStore(context()));
        this.appPreferencesProvider = DoubleCheck.provider(() -> new AppPreferences(context()));
        // The third argument is the database file name. Each of the five databases uses a
        // different name, so they are stored in separate files; two providers given one name would
        // share a file.
        this.chatDatabaseProvider = DoubleCheck.provider(() ->
                Room.databaseBuilder(context(), ChatDatabase.class, "chat-database").build());
        this.subscribersDatabaseProvider = DoubleCheck.provider(() ->
                Room.databaseBuilder(context(), SubscribersDatabase.class, "subscribers-database").build());
        this.subscriptionsDatabaseProvider = DoubleCheck.provider(() ->
                Room.databaseBuilder(context(), SubscriptionsDatabase.class, "subscriptions-database").build());
        this.interactionsDatabaseProvider = DoubleCheck.provider(() ->
                Room.databaseBuilder(context(), InteractionsDatabase.class, "interactions-database").build());
        this.chatroomDatabaseProvider = DoubleCheck.provider(() ->
                Room.databaseBuilder(context(), ChatroomDatabase.class, "chatroom-database").build());
    }

    /**
     * Reads the context from the module through Hilt's static factory on every call rather than
     * caching it in a field.
     */
    private Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /**
     * Returns the one TokenStore held by its provider; FragmentC uses this to hand scroll-stream
     * fragments the shared store.
     */
    TokenStore tokenStore() {
        return tokenStoreProvider.get();
    }

    /**
     * Returns the same instance on every call, and inject() gives that instance to the application
     * as well.
     */
    AppPreferences appPreferences() {
        return appPreferencesProvider.get();
    }

    /** The REST services; ApplicationState builds them anew after a log-in, so each repository asks for them. */
    private ApiService apiService() {
        // Not stored in a field: each call reads ApplicationState anew, while a repository that
        // was already built keeps the API objects it was constructed with.
        return ApplicationState.getInstance().getApiService();
    }

    /**
     * Like every repository method below, this builds a fresh object per call; callers that need
     * one shared repository must keep the instance themselves.
     */
    StoriesRepositoryImpl storiesRepository() {
        return new StoriesRepositoryImpl(apiService().createApi(StoriesApi.class));
    }

    UserRepositoryImpl userRepository() {
        // One lookup serves both APIs, so the user and auth interfaces come from the same
        // ApiService. The repository also gets the context and the shared preferences.
        ApiService api = apiService();
        return new UserRepositoryImpl(context(), api.createApi(UserApi.class), api.createApi(AuthApi.class), appPreferences());
    }

    SettingsUseCase settingsUseCase() {
        // Builds a new UserRepositoryImpl, and so looks up the ApiService again, each time a use
        // case is made.
        return new SettingsUseCase(userRepository());
    }

    app.di.RevenueUseCase revenueUseCase() {
        // Two layers are built per call: a new revenue repository over RevenueApi, wrapped in a
        // new use case.
        return new app.di.RevenueUseCase(new com.selrevel.refactor.model.repository.revenue.RevenueRepositoryImpl(
                apiService().createApi(api.endpoints.RevenueApi.class)));
    }

    FriendsRepository friendsRepository() {
        return new FriendsRepository(apiService().createApi(FollowApi.class));
    }

    PaymentAccountViewModelFactory paymentAccountUseCase() {
        // Wraps a new PaymentAccountRepositoryImpl over StripeApi; nothing here is shared with
        // other calls.
        return new PaymentAccountViewModelFactory(new PaymentAccountRepositoryImpl(apiService().createApi(StripeApi.class)));
    }

    AccountVerifyViewModelFactory accountVerifyUseCase() {
        // Builds a plain UserRepository over UserApi, not the UserRepositoryImpl that
        // userRepository() returns, so it gets no context or preferences.
        return new AccountVerifyViewModelFactory(new UserRepository(apiService().createApi(UserApi.class)));
    }

    NotificationsRepository notificationsRepository() {
        return new NotificationsRepository(apiService().createApi(NotificationsApi.class));
    }

    PurchasesUseCase purchasesUseCase() {
        // Two service lookups happen here: one for PurchaseApi and another inside
        // userRepository(), which also adds the context and the shared preferences.
        return new PurchasesUseCase(new PurchasesRepositoryImpl(apiService().createApi(PurchaseApi.class)), userRepository());
    }

    SuggestionsRepository suggestionsRepository() {
        return new SuggestionsRepository(apiService().createApi(SuggestionsApi.class));
    }

    DiscoverRepository discoverRepository() {
        return new DiscoverRepository(apiService().createApi(DiscoverApi.class));
    }

    ExploreRepository exploreRepository() {
        return new ExploreRepository(apiService().createApi(InteractionsApi.class));
    }

    ProfileRepositoryImpl profileRepository() {
        // A single lookup supplies the profile, follow and post APIs, so all three share one
        // ApiService.
        ApiService api = apiService();
        return new ProfileRepositoryImpl(api.createApi(UserProfileApi.class), api.createApi(FollowApi2.class), api.createApi(PostApi.class));
    }

    AcceptTermsAndCondRepositoryImpl termsRepository() {
        return new AcceptTermsAndCondRepositoryImpl(apiService().createApi(TermsApi.class));
    }

    ChatRepository chatRepository() {
        // The API is new per call, but the ChatDatabase comes from its memoized provider, so every
        // ChatRepository works on the same database instance.
        return new ChatRepository(apiService().createApi(ChatApi.class), chatDatabaseProvider.get());
    }

    SubscribersAndSubscriptionsRepository subscribersRepository() {
        // Needs both the subscribers and the subscriptions databases. Each comes from its own
        // provider, so they stay two separate Room instances and files.
        return new SubscribersAndSubscriptionsRepository(apiService().createApi(IdsApi.class),
                subscribersDatabaseProvider.get(), subscriptionsDatabaseProvider.get());
    }

    OnboardingRepository onboardingRepository() {
        return new OnboardingRepository(apiService().createApi(OnboardingApi.class));
    }

    StreamRepositoryImp streamRepository() {
        // The single-API repositories from here on follow one pattern: one lookup, one createApi
        // call for their interface and one new repository.
        return new StreamRepositoryImp(apiService().createApi(StreamApi.class));
    }

    LiveRepositoryImpl liveRepository() {
        return new LiveRepositoryImpl(apiService().createApi(LivestreamApi.class));
    }

    ShareRepositoryImp shareRepository() {
        return new ShareRepositoryImp(apiService().createApi(ShareApi.class));
    }

    BlockedUsersRepositoryImpl blockedUsersRepository() {
        return new BlockedUsersRepositoryImpl(apiService().createApi(BlockApi.class));
    }

    PostRepositoryImpl postRepository() {
        return new PostRepositoryImpl(apiService().createApi(PostApi.class));
    }

    ReportRepositoryImpl reportRepository() {
        return new ReportRepositoryImpl(apiService().createApi(ReportApi.class));
    }

    GalreBexCreationProvider creationUseCase() {
        ApiService api = apiService();
        // The upload and episode APIs both come from one lookup and feed a new
        // CreationRepositoryImpl inside the returned provider object.
        return new GalreBexCreationProvider(new CreationRepositoryImpl(api.createApi(UploadApi.class), api.createApi(EpisodeApi2.class)));
    }

    GalreBexRepositoryImpl galreBexRepository() {
        // Uses EpisodeLikeApi; episodesUseCase() builds its own GalreBexRepositoryImpl from the
        // same API rather than calling this method.
        return new GalreBexRepositoryImpl(apiService().createApi(EpisodeLikeApi.class));
    }

    FeedRepository feedRepository() {
        return new FeedRepository(apiService().createApi(FeedApi.class));
    }

    MisabexRepository misabexRepository() {
        return new MisabexRepository(apiService().createApi(MisabexApi.class));
    }

    UserSubscribersRepositoryImpl userSubscribersRepository() {
        return new UserSubscribersRepositoryImpl(apiService().createApi(SubscribersApi.class));
    }

    com.selrevel.refactor.model.repository.followers.FollowersRepositoryImpl followersRepository() {
        // Fully qualified names are used because these types are not imported.
        return new com.selrevel.refactor.model.repository.followers.FollowersRepositoryImpl(apiService().createApi(api.endpoints.FollowersApi.class));
    }

    com.selrevel.refactor.model.repository.following.FollowingRepositoryImpl followingRepository() {
        return new com.selrevel.refactor.model.repository.following.FollowingRepositoryImpl(apiService().createApi(api.endpoints.FollowingApi.class));
    }

    EpisodesGalreBexProvider episodesUseCase() {
        // One lookup serves both repositories, so the episode and episode-like APIs come from the
        // same ApiService.
        ApiService api = apiService();
        return new EpisodesGalreBexProvider(new EpisodesRepositoryImpl(api.createApi(EpisodeApi.class)),
                new GalreBexRepositoryImpl(api.createApi(EpisodeLikeApi.class)));
    }

    SearchPostRepository searchPostRepository() {
        // Search uses PostApi2, a separate interface from the PostApi given to postRepository()
        // and profileRepository().
        return new SearchPostRepository(apiService().createApi(PostApi2.class));
    }

    InteractionsRepository interactionsRepository() {
        ApiService api = apiService();
        // Four APIs from a single lookup are combined with the one interactions database, so every
        // InteractionsRepository works on the same Room instance.
        return new InteractionsRepository(api.createApi(MisabexApi.class), api.createApi(EpisodeApi.class),
                api.createApi(PostApi.class), api.createApi(SentinelMarker.class), interactionsDatabaseProvider.get());
    }

    ChatroomRepository chatroomRepository() {
        // The chatroom database is shared in the same way as the chat database.
        return new ChatroomRepository(apiService().createApi(api.endpoints.ChatroomApi.class), chatroomDatabaseProvider.get());
    }

    LantaRenRepositoryImpl lantaRenRepository() {
        return new LantaRenRepositoryImpl(apiService().createApi(LantaRenApi.class));
    }

    RoomRepository roomRepository() {
        // Built over RoomLoveApi; optionsRoomRepository() is the method that uses RoomApi.
        return new RoomRepository(apiService().createApi(RoomLoveApi.class));
    }

    InterestRepositoryImpl interestRepository() {
        return new InterestRepositoryImpl(apiService().createApi(InterestsApi.class));
    }

    OptionsRoomRepository optionsRoomRepository() {
        return new OptionsRoomRepository(apiService().createApi(RoomApi.class));
    }

    GuestRepository guestRepository() {
        return new GuestRepository(apiService().createApi(CampApi.class));
    }

    /** The notifications API as the notifications screen's read-all use case reaches it. */
    app.repo.profile.ProfileRepository notificationsProfileRepository() {
        // Hands NotificationsApi, not a profile API, to the profile repository type.
        return new app.repo.profile.ProfileRepository(apiService().createApi(NotificationsApi.class));
    }

    app.repo.room.invite.InviteFriendsRepository inviteFriendsRepository() {
        return new app.repo.room.invite.InviteFriendsRepository(apiService().createApi(api.endpoints.IxneNorSearchApi.class));
    }

    VoiceRepository voiceRepository() {
        return new VoiceRepository(apiService().createApi(RoomUsersApi.class));
    }

    CommentsRepository commentsRepository() {
        return new CommentsRepository(apiService().createApi(PostCommentApi.class));
    }

    @Override
    public void inject(ApplicationState application) {
        // The application receives the same AppPreferences object that appPreferences() returns
        // everywhere else. The object is created here if nothing has asked for it yet.
        application.setPreferences(appPreferences());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder with this component as its parent. The retained
        // component it builds then passes this same parent on to activity components.
        return new ActivityRetainedC.Builder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Services get their own builder with this component as parent, so they share the same
        // singletons as activities.
        return new ServiceC.Builder(this);
    }
}
