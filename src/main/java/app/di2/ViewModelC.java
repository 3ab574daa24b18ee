/*
 * Supplies the view models that a factory asks for by class name. getHiltViewModelMap returns a
 * new map from each class's binary name to a provider. Each provider builds a new view model,
 * together with new use-case wrappers, from repositories it reads from the app-wide component at
 * the moment get() runs. viewModelKeys reports the classes in VIEW_MODELS using the same getName()
 * call, so a key there and a map key for the same class compare equal. The assisted map is empty,
 * and the Builder will not build until both a SavedStateHandle and a ViewModelLifecycle are set.
 */
package app.di2;

import com.selrevel.refactor.welcome.login.LogInViewModel;
import com.selrevel.refactor.welcome.signup.SignUpViewModel;
import app.di.LiveCommentsProvider;
import app.stream.repository.StreamRepositoryWrapper;
import com.selrevel.refactor.stream.viewmodels.StreamsFeedViewModel;
import com.selrevel.refactor.stream.viewmodels.StreamUserProfileViewModel;
import app.di.LantaRenFollowAction;
import app.di.LantaRenFacade;
import app.di.LantaRenMediator;
import app.di.LantaRenBinder;
import app.di.CampsUseCase;
import app.repo.room.guest.GuestRepository;
import com.selrevel.refactor.ixnenor.campsfromcreateroom.CampsFromCreateRoomViewModel;
import com.selrevel.ui.landing.viewmodel.LandingViewModel;
import com.selrevel.refactor.stories.view.StoriesViewerViewModel;
import com.selrevel.refactor.stories.view.StoriesDisplayViewModel;
import com.selrevel.refactor.stories.stats.StoryStatsViewModel;
import com.selrevel.refactor.stories.publish.StoriesPublishViewModel;
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel;
import com.selrevel.refactor.selrevel.share.ShareViewModel;
import app.di.ShareUseCase;
import app.di.GalreBexUserProvider;
import app.di.MisabexLikeUseCase;
import app.di.MisabexRoomAggregator;
import app.di.ProfileWrapper;
import com.selrevel.ui.aldatro.editpost.viewmodel.EditPostViewModel;
import app.di.MisabexUserProvider;
import app.suggestions.data.HashtagSuggestionsFetcher;
import app.suggestions.data.UserSuggestionsFetcher;
import com.selrevel.utils.suggestions.SuggestionViewModel;
import com.selrevel.refactor.misabex.edit.EditMisabexViewModel;
import com.selrevel.refactor.misabex.publish.MisabexPublishViewModel;
import com.selrevel.refactor.mainfeed.MainFeedViewModel;
import com.selrevel.refactor.model.usecase.FeedUseCase;
import app.di.UserSubscribersViewModelFactory;
import com.selrevel.refactor.model.repository.galrebex.GalreBexRepositoryImpl;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;
import com.selrevel.refactor.fanbaseplusdetail.GalreBexDetailViewModel;
import com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel;
import com.selrevel.ui.fanbasepluscreation.ytlink.YTLinkViewModel;
import app.di.StoriesUserProvider;
import app.di.UserUseCase;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.selrevel.refactor.profile.ProfileViewModel;
import com.selrevel.refactor.selrevel.profile.userpost.UserPostViewModel;
import com.selrevel.ui.syvovia.viewmodel.SyvoViaViewModel;
import com.selrevel.refactor.selrevel.profile.userflickz.UserMisabexViewModel;
import com.selrevel.refactor.model.usecase.GetUserCategoriesUseCase;
import app.di.UserPostViewModelFactory;
import app.di.ProfilePostViewModelFactory;
import app.di.ProfileFetcher;
import app.di.ProfileSource;
import app.di.ProfileMediator;
import app.di.ChatroomMuteProvider;
import app.chatroom.operations.ChatroomOperations;
import com.selrevel.refactor.model.repository.chatroom.ChatroomRepository;
import com.selrevel.refactor.post.ChatroomViewModel;
import app.di.ProfileHolder;
import app.di.ProfileGateway;
import app.di.ProfileRepositoryHolder;
import app.di.ProfileBinder;
import app.di.ProfileUseCase;
import app.di.ProfileStore;
import app.di.ProfileFacade;
import app.di.ProfileObserver;
import app.di.ProfileProvider;
import com.selrevel.refactor.model.repository.profile.ProfileRepositoryImpl;
import app.di.BlockedUsersUseCase;
import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

import app.chat.usecase.ChatRepositoryActions;
import app.chat.usecase.SubscribersUseCase;
import app.chat.usecase.SubscriptionsUseCase;
import app.core.feature.domain.usecase.AcceptTermsAndCondUseCase;
import app.core.feature.domain.usecase.GetStatusTermsAndCondUseCase;
import app.di.DiscoverHashtagProvider;
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentViewModel;
import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel;
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsViewModel;
import com.selrevel.refactor.discover.tagstab.TagsTabViewModel;
import com.selrevel.refactor.discover.hashtagcategoryfeed.HashtagCategoryViewModel;
import com.selrevel.refactor.discover.usertab.UserTabViewModel;
import app.di.LoveFollowProvider;
import app.di.LoveInteractionsUseCase;
import app.di.PostLikeInteractionsUseCase;
import app.di.PostLoveInteractionsUseCase;
import app.di.PostViewInteractionsUseCase;
import com.selrevel.refactor.selrevel.interactions.viewmodels.LikeInteractionsViewModel;
import com.selrevel.refactor.selrevel.interactions.viewmodels.LoveInteractionsViewModel;
import com.selrevel.refactor.selrevel.interactions.viewmodels.ViewInteractionsViewModel;
import app.di.LoveUnfollowProvider;
import app.di.ProfileViewModelFactory;
import app.di.ReportUseCase;
import app.repo.hashtag.HashtagRepository;
import api.endpoints.PlaceholderMarker;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubsViewModel;
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesTabViewModel;
import com.selrevel.refactor.lovesandsubscriptions.subscriptionstab.SubscriptionTabViewModel;
import com.selrevel.refactor.subscriptions.SubscribeToUserViewModel;
import app.di.NotificationsProvider;
import app.di.CommentsUserUseCase;
import app.di.InteractionsUseCase;
import app.di.RecommendationsUseCase;
import app.di.UserProvider;
import app.main.ui.splash.view.SplashViewModel;

import com.selrevel.chat.newmessage.NewMessageViewModel;
import com.selrevel.chat.inbox.ChatInboxViewModel;
import com.selrevel.chat.request.ChatRequestViewModel;
import com.selrevel.chat.details.DetailsViewModel;
import com.selrevel.chat.conversation.ConversationViewModel;
import com.selrevel.chat.conversation.ChatUploadMediaViewModel;
import app.chat.mediaselector.MediaSelectorViewModel;
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondViewModel;
import com.selrevel.refactor.comments.CommentsViewModel;
import com.selrevel.refactor.post.PostViewModel;
import com.selrevel.refactor.episodes.EpisodesViewModel;
import app.di.CampJoinUseCase;
import app.di.LantaRenHolder2;
import app.di.OptionsRoomProvider;
import app.di.OptionsRoomHolder;
import app.di.LantaRenUseCase;
import app.di.LantaRenRepositoryContainer;
import app.di.LantaRenSpeakerUseCase;
import app.di.LantaRenGateway;
import app.di.VoiceServiceUseCase;
import app.di.LantaRenHostUseCase;
import app.di.LantaRenStore;
import app.di.LantaRenModerationUseCase;
import app.di.LantaRenGuestUseCase;
import app.di.LantaRenObserver;
import app.di.ModeratorRemovalUseCase;
import app.di.LantaRenRepositoryFactory;
import app.di.LantaRenViewModelFactory;
import app.di.LantaRenWrapper;
import app.di.LantaRenRepositoryHolder;
import app.di.LantaRenSource;
import app.di.LantaRenHolder;
import app.di.LantaRenRepositoryWrapper;
import app.di.RoomMembershipUseCase;
import app.di.RoomUnlockProvider;
import app.di.LantaRenChatUseCase;
import com.selrevel.refactor.ixnenor.preview.PreviewRoomViewModel;
import app.di.RoomUseCase;
import app.repo.room.RoomRepository;
import app.repo.room.options.OptionsRoomRepository;
import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl;
import com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.domain.GetUpcomingRoomUseCase;
import com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.ui.UpcomingRoomViewModel;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel;
import com.selrevel.refactor.ixnenor.interests.InterestsViewModel;
import com.selrevel.refactor.model.usecase.InterestsUseCase;
import com.selrevel.refactor.ageverification.AgeVerificationViewModel;
import com.selrevel.refactor.emailedit.EmailEditViewModel;
import com.selrevel.refactor.emailverification.EmailVerificationViewModel;
import com.selrevel.refactor.selrevel.login.LoginViewModel;
import com.selrevel.refactor.selrevel.report.ReportViewModel;
import com.selrevel.refactor.selrevel.settings.NotificationSettingsViewModel;
import com.selrevel.refactor.selrevel.settings.SettingsViewModel;
import com.selrevel.refactor.accountverify.AccountVerifyViewModel;
import com.selrevel.refactor.payment.PaymentAccountViewModel;
import com.selrevel.refactor.norveza.CategoriesViewModel;
import com.selrevel.refactor.usersuggestions.UserSuggestionsViewModel;
import app.di.AddFriendsViewModelFactory;
import com.selrevel.refactor.selrevel.password.UpdatePasswordViewModel;
import com.selrevel.refactor.selrevel.username.UpdateUsernameViewModel;
import app.di.UserStore;
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The view-model component, one per Hilt view model, as Hilt's generator writes it. Its map
 * creates the view models that activities and fragments ask their Hilt factory for, keyed by the
 * view model's class name; viewModelKeys() names the same classes.
 */
public final class ViewModelC extends FragmentViewTracker implements ViewModelComponent {

    /**
     * App-wide component from which every provider in the map draws its repositories and shared
     * use cases.
     */
    private final AppComponent singletonC;

    /**
     * Parent activity-retained component, passed in by the Builder.
     */
    private final ActivityRetainedC activityRetainedC;

    /**
     * Saved state of the view model this component serves, passed in by the Builder after its null
     * check.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Package-private; the Builder calls it only after both of its required values are set.
     */
    ViewModelC(AppComponent singletonC, ActivityRetainedC activityRetainedC, SavedStateHandle savedStateHandle) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.savedStateHandle = savedStateHandle;
    }

    /** The view models this component creates; each is also put in getHiltViewModelMap. */
    private static final Class<?>[] VIEW_MODELS = {
            ProfileViewModel.class, UserPostViewModel.class, SyvoViaViewModel.class, UserMisabexViewModel.class,
            com.selrevel.ui.allcontent.AllContentTabViewModel.class, com.selrevel.ui.usercamps.UserCampsTabViewModel.class,
            BlockedUsersViewModel.class,
            GalreBexCreationViewModel.class, YTLinkViewModel.class, GalreBexDetailViewModel.class, SubscribersAndSubscriptionsViewModel.class,
            LovesAndSubsViewModel.class, LovesTabViewModel.class, SubscriptionTabViewModel.class, SubscribeToUserViewModel.class,
            SplashViewModel.class, AcceptTermsAndCondViewModel.class, EmailVerificationViewModel.class,
            LoginViewModel.class, AgeVerificationViewModel.class, EmailEditViewModel.class,
            LogInViewModel.class, SignUpViewModel.class,
            com.selrevel.refactor.welcome.forgotpassword.ForgotPasswordViewModel.class,
            NewMessageViewModel.class, PostViewModel.class, com.selrevel.refactor.selrevel.searchpost.SearchPostViewModel.class, CommentsViewModel.class,
            SettingsViewModel.class, NotificationSettingsViewModel.class, CreatePaymentPaypalViewModel.class,
            UpdatePasswordViewModel.class, UpdateUsernameViewModel.class, AccountVerifyViewModel.class, PaymentAccountViewModel.class,
            UserSuggestionsViewModel.class, CategoriesViewModel.class,
            ReportViewModel.class, EpisodesViewModel.class,
            LantaRenViewModel.class, RoomViewModel.class, InterestsViewModel.class, PreviewRoomViewModel.class, ChatroomViewModel.class,
            LandingViewModel.class, StoriesViewerViewModel.class,
            StoriesDisplayViewModel.class, ShareContentViewModel.class, ShareViewModel.class, StoryStatsViewModel.class, StoriesPublishViewModel.class,
            CampsFromCreateRoomViewModel.class, MainFeedViewModel.class, StreamsFeedViewModel.class, StreamUserProfileViewModel.class,
            MisabexPublishViewModel.class, EditMisabexViewModel.class, EditPostViewModel.class, SuggestionViewModel.class,
            LikeInteractionsViewModel.class, LoveInteractionsViewModel.class, ViewInteractionsViewModel.class,
            DiscoverHomeContentViewModel.class, DiscoverViewModel.class, TagsTabViewModel.class, UserTabViewModel.class, HashtagCategoryViewModel.class,
            DiscoverInternalsViewModel.class,
            ChatInboxViewModel.class, ChatRequestViewModel.class, DetailsViewModel.class, ConversationViewModel.class,
            ChatUploadMediaViewModel.class, MediaSelectorViewModel.class,
            com.selrevel.refactor.followers.FollowersViewModel.class, com.selrevel.refactor.following.FollowingViewModel.class,
            UpcomingRoomViewModel.class,
            com.selrevel.refactor.ixnenor.camp.list.CampsViewModel.class, com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel.class,
            com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampViewModel.class,
            com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampViewModel.class,
            com.selrevel.refactor.ixnenor.camp.create.CreateCampViewModel.class, com.selrevel.refactor.ixnenor.camp.edit.EditCampViewModel.class,
            com.selrevel.refactor.ixnenor.camp.addadmin.AdminCampViewModel.class, com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsViewModel.class,
            com.selrevel.refactor.selrevel.notifications.NotificationsViewModel.class,
            com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabViewModel.class,
            com.selrevel.refactor.revenue.RevenueViewModel.class,
            com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsViewModel.class,
            com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutViewModel.class,
            com.selrevel.refactor.stream.viewmodels.ScrollStreamViewModel.class,
            com.selrevel.refactor.stream.viewmodels.StreamingViewModel.class,
            com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel.class,
            com.selrevel.refactor.misabex.feed.MisabexFeedViewModel.class,
            com.selrevel.refactor.misabex.item.MisabexItemViewModel.class,
            com.selrevel.refactor.ixnenor.lovehistory.LoveHistoryViewModel.class,
            com.selrevel.refactor.ixnenor.pingpeople.PingPeopleViewModel.class,
            com.selrevel.refactor.ixnenor.profile.DvProfileViewModel.class,
            com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandViewModel.class,
    };

    /** The sound clip repository over the REST services of the moment (they are rebuilt after a log-in). */
    private static app.repo.soundclip.SoundclipRepository soundclipRepository() {
        // Reads the ApiService on each call rather than once, so each caller gets a repository
        // over whatever service ApplicationState holds at that moment.
        com.selrevel.datasource.api.base.ApiService services = com.selrevel.ui.base.ApplicationState.getInstance().getApiService();
        // Both API interfaces are created from the same services object, so one repository's two
        // APIs come from one ApiService.
        return new app.repo.soundclip.SoundclipRepository(services.createApi(api.endpoints.TalvodorApi.class),
                services.createApi(api.endpoints.MisabexApi.class));
    }

    /**
     * Returns a new mutable HashSet on each call, and a class listed twice in VIEW_MODELS still
     * yields one key. For RevenueViewModel the key is
     * "com.selrevel.refactor.revenue.RevenueViewModel"; a nested class would appear with a dollar
     * sign, as in "Outer$Inner".
     */
    static Set<String> viewModelKeys() {
        Set<String> keys = new HashSet<>();
        for (Class<?> type : VIEW_MODELS) {
            keys.add(type.getName());
        }
        return keys;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A fresh HashMap on each call, so providers are never cached between calls. Putting the
        // same class name twice keeps only the later provider.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // Providers touch singletonC only when get() runs, so nothing is built while the map is
        // filled, and each get() returns a new view model. The three revenue screens all take
        // revenueUseCase() straight from the app-wide component, with no wrapper built here.
        map.put(com.selrevel.refactor.revenue.RevenueViewModel.class.getName(),
                () -> new com.selrevel.refactor.revenue.RevenueViewModel(singletonC.revenueUseCase()));
        map.put(com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsViewModel.class.getName(),
                () -> new com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsViewModel(singletonC.revenueUseCase()));
        map.put(com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutViewModel.class.getName(),
                () -> new com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutViewModel(singletonC.revenueUseCase()));
        // The three interaction view models differ only in their first use case. The follow,
        // unfollow and love-interaction helpers each get their own object over a separate
        // exploreRepository() call.
        map.put(LikeInteractionsViewModel.class.getName(), () -> new LikeInteractionsViewModel(new PostLikeInteractionsUseCase(singletonC.exploreRepository()),
                new LoveFollowProvider(singletonC.exploreRepository()), new LoveUnfollowProvider(singletonC.exploreRepository()), new LoveInteractionsUseCase(singletonC.exploreRepository())));
        map.put(LoveInteractionsViewModel.class.getName(), () -> new LoveInteractionsViewModel(new PostLoveInteractionsUseCase(singletonC.exploreRepository()),
                new LoveFollowProvider(singletonC.exploreRepository()), new LoveUnfollowProvider(singletonC.exploreRepository()), new LoveInteractionsUseCase(singletonC.exploreRepository())));
        map.put(ViewInteractionsViewModel.class.getName(), () -> new ViewInteractionsViewModel(new PostViewInteractionsUseCase(singletonC.exploreRepository()),
                new LoveFollowProvider(singletonC.exploreRepository()), new LoveUnfollowProvider(singletonC.exploreRepository()), new LoveInteractionsUseCase(singletonC.exploreRepository())));
        // Post editing goes through a new ProfileWrapper over the profile repository.
        map.put(EditPostViewModel.class.getName(), () -> new EditPostViewModel(new ProfileWrapper(singletonC.profileRepository())));
        // LovesAndSubsViewModel and LovesTabViewModel both take purchasesUseCase() unchanged from
        // the app-wide component.
        map.put(LovesAndSubsViewModel.class.getName(), () -> new LovesAndSubsViewModel(singletonC.purchasesUseCase()));
        // Each discover-family provider builds its own HashtagRepository around an anonymous
        // PlaceholderMarker whose body adds no members. As a result, no two view models share a
        // HashtagRepository object.
        map.put(DiscoverHomeContentViewModel.class.getName(), () -> new DiscoverHomeContentViewModel(
                new DiscoverHashtagProvider(singletonC.discoverRepository(), new HashtagRepository(new PlaceholderMarker() {})),
                new InteractionsUseCase(singletonC.interactionsRepository())));
        // The tag and user tabs each wrap suggestionsRepository() in a different fetcher;
        // SuggestionViewModel further down takes both fetchers.
        map.put(TagsTabViewModel.class.getName(), () -> new TagsTabViewModel(new HashtagSuggestionsFetcher(singletonC.suggestionsRepository())));
        map.put(UserTabViewModel.class.getName(), () -> new UserTabViewModel(new UserSuggestionsFetcher(singletonC.suggestionsRepository())));
        map.put(HashtagCategoryViewModel.class.getName(), () -> new HashtagCategoryViewModel(
                new DiscoverHashtagProvider(singletonC.discoverRepository(), new HashtagRepository(new PlaceholderMarker() {}))));
        map.put(DiscoverViewModel.class.getName(), () -> new DiscoverViewModel(
                new DiscoverHashtagProvider(singletonC.discoverRepository(), new HashtagRepository(new PlaceholderMarker() {}))));
        map.put(DiscoverInternalsViewModel.class.getName(), () -> new DiscoverInternalsViewModel(
                new DiscoverHashtagProvider(singletonC.discoverRepository(), new HashtagRepository(new PlaceholderMarker() {})),
                new InteractionsUseCase(singletonC.interactionsRepository())));
        map.put(LovesTabViewModel.class.getName(), () -> new LovesTabViewModel(singletonC.purchasesUseCase()));
        // Mixes purchases, settings, hashtag discovery, and follow and unfollow helpers. The
        // helpers read exploreRepository(), the same source the interaction view models use.
        map.put(SubscriptionTabViewModel.class.getName(), () -> new SubscriptionTabViewModel(singletonC.purchasesUseCase(),
                singletonC.settingsUseCase(),
                new DiscoverHashtagProvider(singletonC.discoverRepository(), new HashtagRepository(new PlaceholderMarker() {})),
                new LoveFollowProvider(singletonC.exploreRepository()), new LoveUnfollowProvider(singletonC.exploreRepository())));
        // Gets the same purchases and settings use cases as the subscription tab, plus a
        // ProfileViewModelFactory over profileRepository().
        map.put(SubscribeToUserViewModel.class.getName(), () -> new SubscribeToUserViewModel(singletonC.purchasesUseCase(),
                singletonC.settingsUseCase(), new ProfileViewModelFactory(singletonC.profileRepository())));
        // SplashViewModel, EmailVerificationViewModel, AgeVerificationViewModel,
        // EmailEditViewModel and CategoriesViewModel each take nothing but settingsUseCase().
        map.put(SplashViewModel.class.getName(), () -> new SplashViewModel(singletonC.settingsUseCase()));
        // Gets the token store plus two terms use cases, each built over its own termsRepository()
        // call.
        map.put(AcceptTermsAndCondViewModel.class.getName(), () -> new AcceptTermsAndCondViewModel(singletonC.tokenStore(),
                new AcceptTermsAndCondUseCase(singletonC.termsRepository()),
                new GetStatusTermsAndCondUseCase(singletonC.termsRepository())));
        map.put(EmailVerificationViewModel.class.getName(), () -> new EmailVerificationViewModel(singletonC.settingsUseCase()));
        // LogInViewModel reaches users through a UserProvider, while SignUpViewModel and
        // ForgotPasswordViewModel get userRepository() itself with no wrapper.
        map.put(LogInViewModel.class.getName(), () -> new LogInViewModel(new UserProvider(singletonC.userRepository())));
        map.put(SignUpViewModel.class.getName(), () -> new SignUpViewModel(singletonC.userRepository()));
        map.put(com.selrevel.refactor.welcome.forgotpassword.ForgotPasswordViewModel.class.getName(),
                () -> new com.selrevel.refactor.welcome.forgotpassword.ForgotPasswordViewModel(singletonC.userRepository()));
        // Adds chat, subscribers and subscriptions use cases to the user provider. The subscribers
        // and subscriptions use cases both wrap subscribersRepository(), each through its own
        // call.
        map.put(LoginViewModel.class.getName(), () -> new LoginViewModel(new UserProvider(singletonC.userRepository()),
                new ChatRepositoryActions(singletonC.chatRepository()),
                new SubscribersUseCase(singletonC.subscribersRepository()),
                new SubscriptionsUseCase(singletonC.subscribersRepository()),
                singletonC.settingsUseCase()));
        map.put(AgeVerificationViewModel.class.getName(), () -> new AgeVerificationViewModel(singletonC.settingsUseCase()));
        map.put(EmailEditViewModel.class.getName(), () -> new EmailEditViewModel(singletonC.settingsUseCase()));
        // Like the chat screens further down, this gets a new ChatRepositoryActions over
        // chatRepository().
        map.put(NewMessageViewModel.class.getName(), () -> new NewMessageViewModel(new ChatRepositoryActions(singletonC.chatRepository())));
        // Pairs recommendations over searchPostRepository() with a new InteractionsUseCase over
        // interactionsRepository().
        map.put(PostViewModel.class.getName(), () -> new PostViewModel(new RecommendationsUseCase(singletonC.searchPostRepository()),
                new InteractionsUseCase(singletonC.interactionsRepository())));
        // A block lambda, so that one profileRepository() result feeds both the
        // ProfileViewModelFactory and the MisabexLikeUseCase. The like use case also takes the
        // misabex and galreBex repositories.
        map.put(com.selrevel.refactor.selrevel.searchpost.SearchPostViewModel.class.getName(), () -> {
            ProfileRepositoryImpl profile = singletonC.profileRepository();
            return new com.selrevel.refactor.selrevel.searchpost.SearchPostViewModel(new RecommendationsUseCase(singletonC.searchPostRepository()),
                    new ProfileViewModelFactory(profile), new MisabexLikeUseCase(singletonC.misabexRepository(), profile, singletonC.galreBexRepository()),
                    new InteractionsUseCase(singletonC.interactionsRepository()));
        });
        // Comments are read through one use case that combines the comments and user repositories.
        map.put(CommentsViewModel.class.getName(), () -> new CommentsViewModel(
                new CommentsUserUseCase(singletonC.commentsRepository(), singletonC.userRepository())));
        // Settings combines the token store, the settings use case and chat actions; the chat
        // actions are new for each view model.
        map.put(SettingsViewModel.class.getName(), () -> new SettingsViewModel(singletonC.tokenStore(),
                singletonC.settingsUseCase(), new ChatRepositoryActions(singletonC.chatRepository())));
        map.put(BlockedUsersViewModel.class.getName(), () -> new BlockedUsersViewModel(
                new BlockedUsersUseCase(singletonC.blockedUsersRepository())));
        // One profile repository result backs every profile wrapper of this view model. The
        // interactions, misabex, galreBex, post, user and searchPost repositories each come from
        // separate singletonC calls.
        map.put(ProfileViewModel.class.getName(), () -> {
            ProfileRepositoryImpl profile = singletonC.profileRepository();
            return new ProfileViewModel(new ProfileFetcher(profile), new ProfileSource(profile), new GetUserCategoriesUseCase(profile),
                    new ProfileMediator(profile), new ProfileHolder(profile), new ProfileGateway(profile), new ProfileViewModelFactory(profile),
                    new ProfileRepositoryHolder(profile), new ProfileBinder(profile), new ProfileUseCase(profile),
                    new InteractionsUseCase(singletonC.interactionsRepository()), new ProfileStore(profile), new ProfileFacade(profile),
                    new ProfileObserver(profile), new MisabexLikeUseCase(singletonC.misabexRepository(), profile, singletonC.galreBexRepository()),
                    new ProfilePostViewModelFactory(profile, singletonC.postRepository()), new ProfileProvider(profile),
                    new UserPostViewModelFactory(singletonC.userRepository(), singletonC.searchPostRepository()));
        });
        // Takes a new UserPostViewModelFactory over the user and search-post repositories;
        // ProfileViewModel builds its own instance of the same factory type.
        map.put(UserPostViewModel.class.getName(), () -> new UserPostViewModel(
                new UserPostViewModelFactory(singletonC.userRepository(), singletonC.searchPostRepository())));
        // SyvoViaViewModel and EpisodesViewModel both take episodesUseCase() unchanged.
        map.put(SyvoViaViewModel.class.getName(), () -> new SyvoViaViewModel(singletonC.episodesUseCase()));
        // unnamed.UserRepositoryRef and unnamed.FanRepositoryRef both wrap userRepository(), each
        // through its own call.
        map.put(com.selrevel.ui.allcontent.AllContentTabViewModel.class.getName(), () -> new com.selrevel.ui.allcontent.AllContentTabViewModel(
                new unnamed.UserRepositoryRef(singletonC.userRepository()), new unnamed.FanRepositoryRef(singletonC.userRepository())));
        // A user's camps are read from guestRepository(), the source the camp screens further down
        // also use.
        map.put(com.selrevel.ui.usercamps.UserCampsTabViewModel.class.getName(), () -> new com.selrevel.ui.usercamps.UserCampsTabViewModel(
                new unnamed.GetUserCampsUseCase(singletonC.guestRepository())));
        // Wraps the misabex and user repositories in one MisabexUserProvider.
        map.put(UserMisabexViewModel.class.getName(), () -> new UserMisabexViewModel(
                new MisabexUserProvider(singletonC.misabexRepository(), singletonC.userRepository())));
        // Reports go through a new ReportUseCase over reportRepository().
        map.put(ReportViewModel.class.getName(), () -> new ReportViewModel(new ReportUseCase(singletonC.reportRepository())));
        map.put(EpisodesViewModel.class.getName(), () -> new EpisodesViewModel(singletonC.episodesUseCase()));
        // Upcoming rooms are read through lantaRenRepository().
        map.put(UpcomingRoomViewModel.class.getName(), () -> new UpcomingRoomViewModel(new GetUpcomingRoomUseCase(singletonC.lantaRenRepository())));
        // lantaRen is fetched once and shared by the follow action, facade, mediator and binder.
        // The profile fetcher and the settings use case come from other sources.
        map.put(StreamUserProfileViewModel.class.getName(), () -> {
            LantaRenRepositoryImpl lantaRen = singletonC.lantaRenRepository();
            return new StreamUserProfileViewModel(new ProfileFetcher(singletonC.profileRepository()), new LantaRenFollowAction(lantaRen),
                    singletonC.settingsUseCase(), new LantaRenFacade(lantaRen), new LantaRenMediator(lantaRen), new LantaRenBinder(lantaRen));
        });
        // One LantaRen result and one options-room result are each shared by all of their
        // wrappers. The camp-join and voice-service use cases read guestRepository() and
        // voiceRepository() instead.
        map.put(LantaRenViewModel.class.getName(), () -> {
            LantaRenRepositoryImpl lantaRen = singletonC.lantaRenRepository();
            OptionsRoomRepository options = singletonC.optionsRoomRepository();
            return new LantaRenViewModel(new CampJoinUseCase(singletonC.guestRepository()), new LantaRenHolder2(lantaRen),
                    new OptionsRoomProvider(options), new OptionsRoomHolder(options), new LantaRenUseCase(lantaRen),
                    new LantaRenRepositoryContainer(lantaRen), new LantaRenSpeakerUseCase(lantaRen), new LantaRenGateway(lantaRen),
                    new VoiceServiceUseCase(singletonC.voiceRepository()), new LantaRenHostUseCase(lantaRen), new LantaRenStore(lantaRen),
                    new LantaRenModerationUseCase(lantaRen), new LantaRenGuestUseCase(lantaRen), new LantaRenObserver(lantaRen),
                    new ModeratorRemovalUseCase(lantaRen), new LantaRenRepositoryFactory(lantaRen), new LantaRenViewModelFactory(lantaRen),
                    new LantaRenWrapper(lantaRen), new LantaRenRepositoryHolder(lantaRen), new LantaRenSource(lantaRen),
                    new LantaRenHolder(lantaRen), new LantaRenRepositoryWrapper(lantaRen));
        });
        // One chatroom result backs both the operations and the mute provider, matching ServiceC's
        // chat room injection. profileRepository() is called separately for the fetcher and for
        // the mediator.
        map.put(ChatroomViewModel.class.getName(), () -> {
            ChatroomRepository chatroom = singletonC.chatroomRepository();
            return new ChatroomViewModel(new ProfileFetcher(singletonC.profileRepository()), new ChatroomOperations(chatroom),
                    new ChatroomMuteProvider(chatroom), new ProfileMediator(singletonC.profileRepository()));
        });
        // Interests come from a new InterestsUseCase over interestRepository().
        map.put(InterestsViewModel.class.getName(), () -> new InterestsViewModel(new InterestsUseCase(singletonC.interestRepository())));
        // rooms is shared by the membership, unlock and room use cases, while the speaker use case
        // reads lantaRenRepository() instead.
        map.put(RoomViewModel.class.getName(), () -> {
            RoomRepository rooms = singletonC.roomRepository();
            return new RoomViewModel(new RoomMembershipUseCase(rooms), new LantaRenSpeakerUseCase(singletonC.lantaRenRepository()),
                    new RoomUnlockProvider(rooms), new RoomUseCase(rooms));
        });
        // The mutual-followers use case and the repository container share one lantaRen result.
        map.put(com.selrevel.refactor.ixnenor.pingpeople.PingPeopleViewModel.class.getName(), () -> {
            LantaRenRepositoryImpl lantaRen = singletonC.lantaRenRepository();
            return new com.selrevel.refactor.ixnenor.pingpeople.PingPeopleViewModel(new app.di.MutualFollowersUseCase(lantaRen),
                    new LantaRenRepositoryContainer(lantaRen));
        });
        // The four directvoice user use cases and the observer share one lantaRen result; the
        // profile fetcher reads profileRepository().
        map.put(com.selrevel.refactor.ixnenor.profile.DvProfileViewModel.class.getName(), () -> {
            LantaRenRepositoryImpl lantaRen = singletonC.lantaRenRepository();
            return new com.selrevel.refactor.ixnenor.profile.DvProfileViewModel(new app.domain.usecase.directvoice.user.GetUserMetricsUseCase(lantaRen),
                    new app.domain.usecase.directvoice.user.GetUserSubscribeUseCase(lantaRen), new app.domain.usecase.directvoice.user.GetUserFollowUseCase(lantaRen),
                    new app.domain.usecase.directvoice.user.FollowUserUseCase(lantaRen), new LantaRenObserver(lantaRen),
                    singletonC.settingsUseCase(), new ProfileFetcher(singletonC.profileRepository()));
        });
        // Builds RaisedHandApi and its repository straight from the ApiService that
        // ApplicationState holds when get() runs, not from the app-wide component. Each view model
        // therefore gets a new API object and a new repository.
        map.put(com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandViewModel.class.getName(), () ->
                new com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandViewModel(new app.di.RaisedHandUseCase(
                        new com.selrevel.refactor.model.repository.ixnenor.raisedhandusers.RaisedHandUsersRepositoryImpl(
                                com.selrevel.ui.base.ApplicationState.getInstance().getApiService().createApi(api.endpoints.RaisedHandApi.class))),
                        new app.di.LantaRenImplViewModelFactory(singletonC.lantaRenRepository())));
        // Follows the raised-hand pattern with LoveHistoryApi: a new API object and repository for
        // each view model, read from ApplicationState at get() time.
        map.put(com.selrevel.refactor.ixnenor.lovehistory.LoveHistoryViewModel.class.getName(), () ->
                new com.selrevel.refactor.ixnenor.lovehistory.LoveHistoryViewModel(new app.di.LoveHistoryUseCase(
                        new com.selrevel.refactor.model.repository.directvoice.lovehistory.LoveHistoryRepositoryImpl(
                                com.selrevel.ui.base.ApplicationState.getInstance().getApiService().createApi(api.endpoints.LoveHistoryApi.class)))));
        // The preview combines LantaRen chat with the room unlock provider, each over its own
        // repository.
        map.put(PreviewRoomViewModel.class.getName(), () -> new PreviewRoomViewModel(
                new LantaRenChatUseCase(singletonC.lantaRenRepository()), new RoomUnlockProvider(singletonC.roomRepository())));
        // Notification settings go through a new NotificationsProvider over
        // notificationsRepository().
        map.put(NotificationSettingsViewModel.class.getName(), () -> new NotificationSettingsViewModel(new NotificationsProvider(singletonC.notificationsRepository())));
        // The viewer takes storiesRepository() bare, while the display, stats and publish screens
        // get a StoriesUserProvider that pairs stories with users.
        map.put(StoriesViewerViewModel.class.getName(), () -> new StoriesViewerViewModel(singletonC.storiesRepository()));
        // The display screen also gets a ShareUseCase over shareRepository().
        map.put(StoriesDisplayViewModel.class.getName(), () -> new StoriesDisplayViewModel(
                new StoriesUserProvider(singletonC.storiesRepository(), singletonC.userRepository()), new ShareUseCase(singletonC.shareRepository())));
        map.put(StoryStatsViewModel.class.getName(), () -> new StoryStatsViewModel(
                new StoriesUserProvider(singletonC.storiesRepository(), singletonC.userRepository())));
        map.put(StoriesPublishViewModel.class.getName(), () -> new StoriesPublishViewModel(
                new StoriesUserProvider(singletonC.storiesRepository(), singletonC.userRepository())));
        // ShareViewModel and ShareContentViewModel get the same user and share use cases; the
        // content variant adds chat actions.
        map.put(ShareViewModel.class.getName(), () -> new ShareViewModel(new UserUseCase(singletonC.userRepository()),
                new ShareUseCase(singletonC.shareRepository())));
        map.put(ShareContentViewModel.class.getName(), () -> new ShareContentViewModel(new UserUseCase(singletonC.userRepository()),
                new ShareUseCase(singletonC.shareRepository()), new ChatRepositoryActions(singletonC.chatRepository())));
        // LandingViewModel takes three repositories bare, with no use-case wrapper.
        map.put(LandingViewModel.class.getName(), () -> new LandingViewModel(
                singletonC.onboardingRepository(), singletonC.chatRepository(), singletonC.subscribersRepository()));
        map.put(CreatePaymentPaypalViewModel.class.getName(), () -> new CreatePaymentPaypalViewModel(singletonC.settingsUseCase()));
        // Password and username updates each wrap userRepository() in a UserStore and also get
        // appPreferences().
        map.put(UpdatePasswordViewModel.class.getName(), () -> new UpdatePasswordViewModel(new UserStore(singletonC.userRepository()), singletonC.appPreferences()));
        map.put(UpdateUsernameViewModel.class.getName(), () -> new UpdateUsernameViewModel(new UserStore(singletonC.userRepository()), singletonC.appPreferences()));
        // Account verification and the payment account screen take their use cases unchanged from
        // the app-wide component.
        map.put(AccountVerifyViewModel.class.getName(), () -> new AccountVerifyViewModel(singletonC.accountVerifyUseCase()));
        map.put(PaymentAccountViewModel.class.getName(), () -> new PaymentAccountViewModel(singletonC.paymentAccountUseCase()));
        map.put(CategoriesViewModel.class.getName(), () -> new CategoriesViewModel(singletonC.settingsUseCase()));
        // Takes a new CampsUseCase over guestRepository().
        map.put(CampsFromCreateRoomViewModel.class.getName(), () -> new CampsFromCreateRoomViewModel(new CampsUseCase(singletonC.guestRepository())));
        // The camp list gets three camp use cases, each over its own guestRepository() call.
        map.put(com.selrevel.refactor.ixnenor.camp.list.CampsViewModel.class.getName(), () -> new com.selrevel.refactor.ixnenor.camp.list.CampsViewModel(
                new CampsUseCase(singletonC.guestRepository()), new CampJoinUseCase(singletonC.guestRepository()), new app.di.CampFeedUseCase(singletonC.guestRepository())));
        // camps is fetched once and shared by all six camp detail use cases.
        map.put(com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel.class.getName(), () -> {
            GuestRepository camps = singletonC.guestRepository();
            return new com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel(new app.di.CampDetailUseCase(camps), new app.di.CampInviteUseCase(camps),
                    new CampJoinUseCase(camps), new app.di.RepositoryObserver(camps), new app.di.CampStatusUseCase(camps), new app.di.RoomSettingsUseCase(camps));
        });
        // camps is shared by the five camp wrappers; the follow action reads lantaRenRepository()
        // instead.
        map.put(com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampViewModel.class.getName(), () -> {
            GuestRepository camps = singletonC.guestRepository();
            return new com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampViewModel(new app.di.CampViewModelFactory(camps), new app.di.CampUseCase(camps),
                    new app.di.CampStatusUseCase(camps), new app.di.CampListViewModelFactory(camps), new LantaRenFollowAction(singletonC.lantaRenRepository()));
        });
        // The rooms tab calls roomRepository() twice, once for the factory and once for the unlock
        // provider.
        map.put(com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampViewModel.class.getName(), () ->
                new com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampViewModel(new app.di.RoomViewModelFactory(singletonC.roomRepository()),
                        new RoomUnlockProvider(singletonC.roomRepository())));
        // Camp creation gets a new CampEventUseCase over guestRepository().
        map.put(com.selrevel.refactor.ixnenor.camp.create.CreateCampViewModel.class.getName(), () ->
                new com.selrevel.refactor.ixnenor.camp.create.CreateCampViewModel(new app.di.CampEventUseCase(singletonC.guestRepository())));
        // Camp editing gets a SimpleRepositoryHolder over guestRepository().
        map.put(com.selrevel.refactor.ixnenor.camp.edit.EditCampViewModel.class.getName(), () ->
                new com.selrevel.refactor.ixnenor.camp.edit.EditCampViewModel(new app.di.SimpleRepositoryHolder(singletonC.guestRepository())));
        // Adding an admin reads mutual followers through lantaRenRepository(), the same use case
        // type as the ping-people screen.
        map.put(com.selrevel.refactor.ixnenor.camp.addadmin.AdminCampViewModel.class.getName(), () ->
                new com.selrevel.refactor.ixnenor.camp.addadmin.AdminCampViewModel(new app.di.MutualFollowersUseCase(singletonC.lantaRenRepository())));
        // Reads notificationsProfileRepository(), a different source from the notifications tab
        // below, which uses notificationsRepository().
        map.put(com.selrevel.refactor.selrevel.notifications.NotificationsViewModel.class.getName(), () ->
                new com.selrevel.refactor.selrevel.notifications.NotificationsViewModel(new app.di.NotificationsViewModelFactory(singletonC.notificationsProfileRepository())));
        // Combines a NotificationsHolder (the type ServiceC gives the messaging service) with the
        // LantaRen speaker use case and the options-room provider.
        map.put(com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabViewModel.class.getName(), () ->
                new com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabViewModel(new app.di.NotificationsHolder(singletonC.notificationsRepository()),
                        new app.di.LantaRenSpeakerUseCase(singletonC.lantaRenRepository()), new app.di.OptionsRoomProvider(singletonC.optionsRoomRepository())));
        // Invitations go through a new factory over inviteFriendsRepository().
        map.put(com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsViewModel.class.getName(), () ->
                new com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsViewModel(new app.di.InviteFriendsViewModelFactory(singletonC.inviteFriendsRepository())));
        // Pairs a stream wrapper with live comments, which combine the live and user repositories.
        map.put(StreamsFeedViewModel.class.getName(), () -> new StreamsFeedViewModel(new StreamRepositoryWrapper(singletonC.streamRepository()),
                new LiveCommentsProvider(singletonC.liveRepository(), singletonC.userRepository())));
        // The only provider here that passes the ApplicationState singleton itself, alongside a
        // stream holder and live comments.
        map.put(com.selrevel.refactor.stream.viewmodels.StreamingViewModel.class.getName(), () -> new com.selrevel.refactor.stream.viewmodels.StreamingViewModel(
                com.selrevel.ui.base.ApplicationState.getInstance(), new app.stream.repository.StreamRepositoryHolder(singletonC.streamRepository()),
                new LiveCommentsProvider(singletonC.liveRepository(), singletonC.userRepository())));
        // Scrolling streams need only a new StreamRepositoryWrapper.
        map.put(com.selrevel.refactor.stream.viewmodels.ScrollStreamViewModel.class.getName(), () -> new com.selrevel.refactor.stream.viewmodels.ScrollStreamViewModel(
                new StreamRepositoryWrapper(singletonC.streamRepository())));
        // Two separate StreamRepositoryWrapper objects, each over its own streamRepository() call,
        // fill the last two parameters.
        map.put(com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel.class.getName(), () -> new com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel(
                new LiveCommentsProvider(singletonC.liveRepository(), singletonC.userRepository()),
                new StreamRepositoryWrapper(singletonC.streamRepository()), new StreamRepositoryWrapper(singletonC.streamRepository())));
        // User suggestions go through an AddFriendsViewModelFactory over friendsRepository().
        map.put(UserSuggestionsViewModel.class.getName(), () -> new UserSuggestionsViewModel(new AddFriendsViewModelFactory(singletonC.friendsRepository())));
        // GalreBexCreationViewModel and YTLinkViewModel both take creationUseCase() unchanged.
        map.put(GalreBexCreationViewModel.class.getName(), () -> new GalreBexCreationViewModel(singletonC.creationUseCase()));
        map.put(YTLinkViewModel.class.getName(), () -> new YTLinkViewModel(singletonC.creationUseCase()));
        // One galreBex result is shared by the user provider and the like use case; episodes and
        // interactions come from other sources.
        map.put(GalreBexDetailViewModel.class.getName(), () -> {
            GalreBexRepositoryImpl episodes = singletonC.galreBexRepository();
            return new GalreBexDetailViewModel(new GalreBexUserProvider(episodes, singletonC.userRepository()), singletonC.episodesUseCase(),
                    new InteractionsUseCase(singletonC.interactionsRepository()),
                    new MisabexLikeUseCase(singletonC.misabexRepository(), singletonC.profileRepository(), episodes));
        });
        // Draws on the most sources of any provider. The room aggregator takes the episodes
        // repository out of episodesUseCase() through getEpisodesRepositoryImpl() rather than
        // asking singletonC for it.
        map.put(MainFeedViewModel.class.getName(), () -> new MainFeedViewModel(new FeedUseCase(singletonC.feedRepository()),
                new MisabexLikeUseCase(singletonC.misabexRepository(), singletonC.profileRepository(), singletonC.galreBexRepository()),
                new MisabexRoomAggregator(singletonC.misabexRepository(), singletonC.profileRepository(),
                        singletonC.episodesUseCase().getEpisodesRepositoryImpl(), singletonC.roomRepository()),
                new CommentsUserUseCase(singletonC.commentsRepository(), singletonC.userRepository()),
                new InteractionsUseCase(singletonC.interactionsRepository()),
                new StoriesUserProvider(singletonC.storiesRepository(), singletonC.userRepository()),
                new MisabexUserProvider(singletonC.misabexRepository(), singletonC.userRepository())));
        // The misabex feed needs only a MisabexUserProvider.
        map.put(com.selrevel.refactor.misabex.feed.MisabexFeedViewModel.class.getName(), () -> new com.selrevel.refactor.misabex.feed.MisabexFeedViewModel(
                new MisabexUserProvider(singletonC.misabexRepository(), singletonC.userRepository())));
        // The sound clip provider gets its repository from soundclipRepository(), so each
        // MisabexItemViewModel causes new API objects to be built at get() time.
        map.put(com.selrevel.refactor.misabex.item.MisabexItemViewModel.class.getName(), () -> new com.selrevel.refactor.misabex.item.MisabexItemViewModel(
                new MisabexUserProvider(singletonC.misabexRepository(), singletonC.userRepository()),
                new app.di.SoundclipProvider(soundclipRepository()),
                new InteractionsUseCase(singletonC.interactionsRepository())));
        // Publishing and editing each get their own MisabexUserProvider.
        map.put(MisabexPublishViewModel.class.getName(), () -> new MisabexPublishViewModel(
                new MisabexUserProvider(singletonC.misabexRepository(), singletonC.userRepository())));
        map.put(EditMisabexViewModel.class.getName(), () -> new EditMisabexViewModel(
                new MisabexUserProvider(singletonC.misabexRepository(), singletonC.userRepository())));
        // Takes both suggestion fetchers, each over its own suggestionsRepository() call.
        map.put(SuggestionViewModel.class.getName(), () -> new SuggestionViewModel(
                new HashtagSuggestionsFetcher(singletonC.suggestionsRepository()), new UserSuggestionsFetcher(singletonC.suggestionsRepository())));
        // Followers and following each get a factory over their own repository.
        map.put(com.selrevel.refactor.followers.FollowersViewModel.class.getName(), () -> new com.selrevel.refactor.followers.FollowersViewModel(
                new app.di.FollowersViewModelFactory(singletonC.followersRepository())));
        map.put(com.selrevel.refactor.following.FollowingViewModel.class.getName(), () -> new com.selrevel.refactor.following.FollowingViewModel(
                new app.di.FollowingViewModelFactory(singletonC.followingRepository())));
        // Combines user subscribers with the subscribers and subscriptions use cases; the latter
        // two both wrap subscribersRepository().
        map.put(SubscribersAndSubscriptionsViewModel.class.getName(), () -> new SubscribersAndSubscriptionsViewModel(
                new UserSubscribersViewModelFactory(singletonC.userSubscribersRepository()),
                new SubscribersUseCase(singletonC.subscribersRepository()), new SubscriptionsUseCase(singletonC.subscribersRepository())));
        // The inbox adds subscriber and subscription use cases to the chat actions.
        map.put(ChatInboxViewModel.class.getName(), () -> new ChatInboxViewModel(new ChatRepositoryActions(singletonC.chatRepository()),
                new SubscribersUseCase(singletonC.subscribersRepository()), new SubscriptionsUseCase(singletonC.subscribersRepository())));
        // The request, details, conversation and upload-media screens each get only a new
        // ChatRepositoryActions.
        map.put(ChatRequestViewModel.class.getName(), () -> new ChatRequestViewModel(new ChatRepositoryActions(singletonC.chatRepository())));
        map.put(DetailsViewModel.class.getName(), () -> new DetailsViewModel(new ChatRepositoryActions(singletonC.chatRepository())));
        map.put(ConversationViewModel.class.getName(), () -> new ConversationViewModel(new ChatRepositoryActions(singletonC.chatRepository())));
        map.put(ChatUploadMediaViewModel.class.getName(), () -> new ChatUploadMediaViewModel(new ChatRepositoryActions(singletonC.chatRepository())));
        // MediaSelectorViewModel has a no-argument constructor, so a constructor reference serves
        // as its provider.
        map.put(MediaSelectorViewModel.class.getName(), MediaSelectorViewModel::new);
        // The map is mutable and belongs to the caller; later calls build new maps.
        return map;
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        // Returns the immutable shared map from Collections.emptyMap(), so this component offers
        // no assisted factories and any put throws UnsupportedOperationException.
        return Collections.emptyMap();
    }

    /**
     * Collects the per-view-model values; the app-wide and activity-retained components are fixed
     * when the builder is constructed.
     */
    static final class Builder implements ViewModelComponentBuilder {

        private final AppComponent singletonC;

        private final ActivityRetainedC activityRetainedC;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        Builder(AppComponent singletonC, ActivityRetainedC activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public Builder savedStateHandle(SavedStateHandle handle) {
            // Throws NullPointerException on null, so the handle is never null once set.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            // Same null check as for the handle.
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelC build() {
            // Throws IllegalStateException naming the missing type if savedStateHandle() or
            // viewModelLifecycle() was never called, so both setters must run before build().
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelC(singletonC, activityRetainedC, savedStateHandle);
        }
    }
}
