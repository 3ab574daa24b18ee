package app.di2;

import com.selrevel.refactor.selrevel.report.ReportActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.chat.DirectMessageInjector;
import app.norveza.ui.CategoriesActivityInjector;
import app.accountverify.ui.AccountVerifyInjector;
import app.blockedusers.BlockedUsersInjector;
import app.interactions.InteractionsInjector;
import app.login.callbacks.LoginActivityInjector;
import app.password.view.PasswordActivityComponent;
import app.settings.ui.NotificationSettingsComponent;
import app.settings.ui.SettingsComponent;
import app.share.ui.ShareActivityInjector;
import app.share.ui.ShareContentActivityInjectorComponent;
import app.share.ui.ShareContentCallback;
import app.splash.listeners.SplashActivityInjector;
import app.username.listeners.UpdateUsernameInjector;
import ageverification.ui.ActivityInjector;
import app.chatroom.PostActivityInjector;
import app.comments.CommentsActivityInjector;
import app.ixnenor.IxneNorActivityInjector;
import camp.CampActivityInjector;
import app.emailedit.listeners.EmailEditInjector;
import emailverification.listeners.EmailVerificationComponent;
import app.episodes.EpisodesActivityInjector;
import app.misabex.edit.listeners.EditMisabexInjector;
import misabex.soundclip.audio.FlicksAudioActivityInjector;
import app.hashtag.HashtagInjector;
import app.loves.LovesInjector;
import app.payment.PaymentAccountActivityInjector;
import app.ui.payment.paypal.PaypalActivityInjector;
import app.plus.detail.listeners.DetailActivityComponent;
import app.revenue.payout.ui.RevenuePayoutInjector;
import app.stories.display.ActivityComponent;
import app.stories.edit.VideoTrimmerActivityInjector;
import app.stories.publish.StoriesPublishInjector;
import app.stories.stats.listeners.StoryStatsInjector;
import app.stream.listeners.ActivityBinder;
import app.stream.listeners.CameraStreamComponent;
import app.stream.listeners.LandingStreamComponent;
import app.stream.listeners.ScrollStreamsListener;
import app.subscribe.SubscribeToUserComponent;
import app.terms.AcceptTermsInjector;
import app.usersuggestions.UserSuggestionsComponent;
import app.ui.creation.fragment.GalreBexCreationInjector;
import app.landing.navigation.ContainerCallback;
import ui.aldatro.listeners.AldaTroInjector;
import ui.aldatro.editpost.listeners.EditPostInjector;
import app.postdetails.inject.PostDetailContainerComponent;

/**
 * Combines every interface listed here into one type. The class is abstract, so it compiles
 * without implementing anything, and a concrete subclass must provide every method these
 * interfaces declare. If two interfaces declare a method with the same name and parameters, one
 * implementation serves both. Their return types must then be compatible, or the code will not
 * compile. The order of the list has no meaning in Java, so entries can be reordered freely.
 * Adding an interface here adds its methods to what the subclass must implement.
 * ViewComponentManager.ViewComponentBuilderEntryPoint comes from Dagger Hilt, and GeneratedComponent is shared with the other abstract
 * bases in this package.
 */
public abstract class AppComponentBase implements
    DirectMessageInjector,
    AcceptTermsInjector,
    CategoriesActivityInjector,
    AccountVerifyInjector,
    ActivityInjector,
    CommentsActivityInjector,
    PaypalActivityInjector,
    IxneNorActivityInjector,
    CampActivityInjector,
    EmailEditInjector,
    EmailVerificationComponent,
    EpisodesActivityInjector,
    BlockedUsersInjector,
    InteractionsInjector,
    LoginActivityInjector,
    PasswordActivityComponent,
    ReportActivity_GeneratedInjector,
    NotificationSettingsComponent,
    SettingsComponent,
    ShareActivityInjector,
    ShareContentActivityInjectorComponent,
    ShareContentCallback,
    SplashActivityInjector,
    UpdateUsernameInjector,
    DetailActivityComponent,
    EditMisabexInjector,
    FlicksAudioActivityInjector,
    HashtagInjector,
    LovesInjector,
    PaymentAccountActivityInjector,
    PostActivityInjector,
    app.revenue.ui.ActivityInjector,
    RevenuePayoutInjector,
    VideoTrimmerActivityInjector,
    StoriesPublishInjector,
    StoryStatsInjector,
    ActivityComponent,
    CameraStreamComponent,
    LandingStreamComponent,
    ScrollStreamsListener,
    ActivityBinder,
    SubscribeToUserComponent,
    UserSuggestionsComponent,
    GalreBexCreationInjector,
    ContainerCallback,
    AldaTroInjector,
    EditPostInjector,
    PostDetailContainerComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent {
}
