/*
 * Builder collects the activity next to the app and retained components, build() creates the
 * component, and each inject method then copies objects from the app component into public fields
 * of that activity. Most of those objects come from tokenStore(); AldaTroActivity gets
 * appPreferences() and CameraStreamActivity gets streamRepository(). The view-model factory and
 * the fragment builder get the app and retained components, the view builder only the app
 * component, so each child level takes its objects from the components passed to it.
 */
package app.di2;

import app.stream.listeners.LandingStreamComponent;
import com.selrevel.refactor.stream.activities.LandingStreamActivity;
import com.selrevel.ui.aldatro.AldaTroActivity;
import ui.aldatro.listeners.AldaTroInjector;
import ui.aldatro.editpost.listeners.EditPostInjector;
import app.interactions.InteractionsInjector;
import app.comments.CommentsActivityInjector;
import com.selrevel.refactor.comments.CommentsActivity;
import com.selrevel.refactor.selrevel.interactions.InteractionsActivity;
import com.selrevel.ui.aldatro.editpost.view.EditPostActivity;

import app.stream.listeners.CameraStreamComponent;
import app.stream.listeners.ActivityBinder;
import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.activities.CameraStreamActivity;
import app.hashtag.HashtagInjector;
import app.landing.navigation.ContainerCallback;
import com.selrevel.refactor.hashtag.HashtagExplorerActivity;
import com.selrevel.ui.landing.view.LandingContainer;
import android.app.Activity;
import app.blockedusers.BlockedUsersInjector;
import com.selrevel.refactor.selrevel.blockedusers.BlockedUsersActivity;

import ageverification.ui.ActivityInjector;
import app.chat.DirectMessageInjector;
import app.chatroom.PostActivityInjector;
import app.episodes.EpisodesActivityInjector;
import app.ixnenor.IxneNorActivityInjector;
import app.postdetails.inject.PostDetailContainerComponent;
import com.selrevel.ui.postdetails.view.PostDetailContainer;
import com.selrevel.refactor.ixnenor.IxneNorActivity;
import app.share.ui.ShareContentActivityInjectorComponent;
import app.share.ui.ShareActivityInjector;
import com.selrevel.refactor.selrevel.share.ShareActivity;
import app.share.ui.ShareContentCallback;
import app.emailedit.listeners.EmailEditInjector;
import app.login.callbacks.LoginActivityInjector;
import app.loves.LovesInjector;
import app.settings.ui.NotificationSettingsComponent;
import app.settings.ui.SettingsComponent;
import app.accountverify.ui.AccountVerifyInjector;
import app.payment.PaymentAccountActivityInjector;
import app.norveza.ui.CategoriesActivityInjector;
import com.selrevel.refactor.norveza.CategoriesActivity;
import app.usersuggestions.UserSuggestionsComponent;
import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity;
import app.password.view.PasswordActivityComponent;
import app.username.listeners.UpdateUsernameInjector;
import app.ui.payment.paypal.PaypalActivityInjector;
import app.splash.listeners.SplashActivityInjector;
import app.subscribe.SubscribeToUserComponent;
import app.misabex.edit.listeners.EditMisabexInjector;
import com.selrevel.refactor.misabex.edit.EditMisabexActivity;
import app.terms.AcceptTermsInjector;
import emailverification.listeners.EmailVerificationComponent;

import com.selrevel.refactor.selrevel.settings.NotificationSettingsActivity;
import com.selrevel.refactor.selrevel.settings.SettingsActivity;
import com.selrevel.refactor.accountverify.AccountVerifyActivity;
import com.selrevel.refactor.payment.PaymentAccountActivity;
import com.selrevel.refactor.selrevel.password.UpdatePasswordActivity;
import com.selrevel.refactor.selrevel.username.UpdateUsernameActivity;
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalActivity;
import com.selrevel.chat.DirectMessageActivity;
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity;
import com.selrevel.refactor.ageverification.AgeVerificationActivity;
import com.selrevel.refactor.emailedit.EmailEditActivity;
import com.selrevel.refactor.emailverification.EmailVerificationActivity;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;
import com.selrevel.refactor.post.PostActivity;
import com.selrevel.refactor.episodes.EpisodesActivity;
import com.selrevel.refactor.selrevel.share.ShareContentActivity;
import com.selrevel.refactor.selrevel.share.ShareContentUserActivity;
import com.selrevel.refactor.selrevel.report.ReportActivity;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import app.plus.detail.listeners.DetailActivityComponent;
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;
import app.ui.creation.fragment.GalreBexCreationInjector;
import com.selrevel.refactor.selrevel.report.ReportActivity_GeneratedInjector;
import com.selrevel.refactor.selrevel.login.LoginActivity;
import com.selrevel.refactor.selrevel.splash.SplashActivity;
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;

import dagger.hilt.android.components.ActivityComponent;
import app.stories.stats.listeners.StoryStatsInjector;
import app.stories.edit.VideoTrimmerActivityInjector;
import app.stories.publish.StoriesPublishInjector;
import com.selrevel.refactor.stories.publish.StoriesPublishActivity;
import com.selrevel.refactor.stories.edit.VideoTrimmerActivity;
import com.selrevel.refactor.stories.stats.StoryStatsActivity;
import com.selrevel.refactor.stories.view.StoriesViewerActivity;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * The activity-level component, one per activity, as Hilt's generator writes it: it fills each
 * activity's injected fields and builds the fragment and view components under it.
 */
// Extends AppComponentBase again once every screen that AppComponentBase names compiles.
public final class ActivityC implements
        ActivityComponent,
        ActivityBinder,
        BlockedUsersInjector,
        app.stories.display.ActivityComponent,
        StoryStatsInjector,
        VideoTrimmerActivityInjector,
        StoriesPublishInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent,
        DetailActivityComponent,
        GalreBexCreationInjector,
        SplashActivityInjector,
        LoginActivityInjector,
        AcceptTermsInjector,
        EmailVerificationComponent,
        ActivityInjector,
        EmailEditInjector,
        DirectMessageInjector,
        SettingsComponent,
        NotificationSettingsComponent,
        PaypalActivityInjector,
        AccountVerifyInjector,
        PaymentAccountActivityInjector,
        CategoriesActivityInjector,
        UserSuggestionsComponent,
        PasswordActivityComponent,
        UpdateUsernameInjector,
        ReportActivity_GeneratedInjector,
        PostActivityInjector,
        LovesInjector,
        SubscribeToUserComponent,
        EditMisabexInjector,
        EpisodesActivityInjector,
        IxneNorActivityInjector,
        camp.CampActivityInjector,
        PostDetailContainerComponent,
        ShareContentActivityInjectorComponent,
        ShareActivityInjector,
        ShareContentCallback,
        ContainerCallback,
        HashtagInjector,
        CameraStreamComponent,
        LandingStreamComponent,
        app.stream.listeners.ScrollStreamsListener,
        AldaTroInjector,
        EditPostInjector,
        InteractionsInjector,
        CommentsActivityInjector,
        app.revenue.payout.ui.RevenuePayoutInjector,
        app.revenue.ui.ActivityInjector {

    // Source of every object the inject methods assign; it is also passed on to the view-model,
    // fragment and view builders.
    private final AppComponent singletonC;

    // Not read by this class itself; it is only handed to the view-model factory and the fragment
    // builder.
    private final ActivityRetainedC activityRetainedC;

    // The activity from Builder.activity, which has already been checked not to be null.
    private final Activity activity;

    // Reached through Builder.build, which runs both null checks before this constructor is
    // called.
    ActivityC(AppComponent singletonC, ActivityRetainedC activityRetainedC, Activity activity) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.activity = activity;
    }

    // Like the other empty inject methods, this one writes no field, so the activity receives
    // nothing from this component when it is injected.
    @Override
    public void inject(com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity activity) {
    }

    @Override
    public void inject(com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity activity) {
    }

    // The method names (inject, injectX, injectActivity, bind, onUserActivity, onStreamsScrolled)
    // come from the injector interfaces listed above; each must match its interface exactly, or
    // the override no longer compiles.
    @Override
    public void injectInteractionsActivity(InteractionsActivity activity) {
    }

    @Override
    public void inject(CommentsActivity activity) {
    }

    @Override
    public void inject(EditPostActivity activity) {
    }

    @Override
    public void inject(AldaTroActivity activity) {
        // The only activity here given appPreferences(), and in a field named sessionManager, not
        // the token store.
        activity.sessionManager = singletonC.appPreferences();
    }

    @Override
    public void inject(StoriesViewerActivity activity) {
        // The token store goes into fields with different names across activities
        // (tokenAuthHandler, tracker, tokenHandler); renaming such a field on an activity means
        // changing its assignment here.
        activity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void inject(StoryStatsActivity activity) {
    }

    @Override
    public void injectVideoTrimmerActivity(VideoTrimmerActivity activity) {
    }

    @Override
    public void inject(StoriesPublishActivity activity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The factory pairs the keys from ViewModelC.viewModelKeys() with a ViewModelC.Builder
        // that gets the app and retained components but not this one, so view models for this
        // activity take their dependencies from those two.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelC.viewModelKeys(), new ViewModelC.Builder(singletonC, activityRetainedC));
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
        // Splash, login, terms, IxneNor, settings and the two container screens all take the token
        // store in a field named tokenAuthHandler.
        activity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void injectNotificationSettings(NotificationSettingsActivity activity) {
    }

    @Override
    public void inject(UserSuggestionsActivity activity) {
    }

    @Override
    public void inject(CategoriesActivity activity) {
    }

    @Override
    public void inject(CreatePaymentPaypalActivity activity) {
    }

    @Override
    public void inject(AccountVerifyActivity activity) {
    }

    @Override
    public void injectPaymentAccountActivity(PaymentAccountActivity activity) {
    }

    @Override
    public void inject(UpdatePasswordActivity activity) {
    }

    @Override
    public void injectUpdateUsernameActivity(UpdateUsernameActivity activity) {
    }

    @Override
    public void inject(LoginActivity activity) {
        activity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void injectActivity(AcceptTermsAndCondActivity activity) {
        // Injected through injectActivity, a name shared with the LovesAndSubscriptionsActivity
        // overload; Java picks the one whose parameter type matches.
        activity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void inject(EmailVerificationActivity activity) {
        // EmailVerificationActivity keeps the token store in a field named tracker.
        activity.tracker = singletonC.tokenStore();
    }

    @Override
    public void inject(AgeVerificationActivity activity) {
        // AgeVerificationActivity keeps the token store in tokenHandler.
        activity.tokenHandler = singletonC.tokenStore();
    }

    @Override
    public void inject(EmailEditActivity activity) {
    }

    @Override
    public void injectDirectMessageActivity(DirectMessageActivity activity) {
    }

    @Override
    public void injectReportActivity(ReportActivity activity) {
    }

    @Override
    public void injectBlockedUsersActivity(BlockedUsersActivity activity) {
    }

    @Override
    public void injectPostActivity(PostActivity activity) {
    }

    @Override
    public void injectActivity(LovesAndSubscriptionsActivity activity) {
    }

    @Override
    public void inject(SubscribeToUserActivity activity) {
    }

    @Override
    public void inject(EditMisabexActivity activity) {
    }

    @Override
    public void injectEpisodesActivity(EpisodesActivity activity) {
    }

    @Override
    public void inject(IxneNorActivity activity) {
        activity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void injectCampActivity(com.selrevel.refactor.ixnenor.camp.CampActivity activity) {
    }

    @Override
    public void injectPostDetailContainer(PostDetailContainer activity) {
        // PostDetailContainer is injected through its own component interface and still gets the
        // token store in tokenAuthHandler.
        activity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void inject(ShareContentActivity activity) {
    }

    @Override
    public void inject(ShareActivity activity) {
    }

    // A callback-style name, but this is the injection hook ShareContentCallback declares for
    // ShareContentUserActivity; the body is empty.
    @Override
    public void onUserActivity(ShareContentUserActivity activity) {
    }

    @Override
    public void injectSettings(SettingsActivity activity) {
        activity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void injectLandingContainer(LandingContainer activity) {
        // LandingContainer is reached through ContainerCallback, the injection hook declared
        // there, and gets the token store like the other screens.
        activity.tokenAuthHandler = singletonC.tokenStore();
    }

    @Override
    public void injectHashtagExplorer(HashtagExplorerActivity activity) {
    }

    @Override
    public void inject(CameraStreamActivity activity) {
        // The only activity here that gets streamRepository() from the app component.
        activity.streamRepository = singletonC.streamRepository();
    }

    @Override
    public void inject(LandingStreamActivity activity) {
    }

    // Declared by ActivityBinder, and like the empty inject methods it writes nothing to
    // StreamingActivity.
    @Override
    public void bind(StreamingActivity activity) {
    }

    // Declared by ScrollStreamsListener; despite the listener name it is an injection hook, with
    // an empty body.
    @Override
    public void onStreamsScrolled(com.selrevel.refactor.stream.activities.ScrollStreamsActivity activity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment components get this activity component as well as both parents, so each
        // fragment component is tied to the activity that created it.
        return new FragmentC.Builder(singletonC, activityRetainedC, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // View components are given only the app component, unlike fragments; neither this
        // component nor the retained one reaches them.
        return new ViewC.Builder(singletonC);
    }

    @Override
    public void inject(GalreBexCreationActivity activity) {
    }

    @Override
    public void inject(GalreBexDetailActivity activity) {
        // GalreBexDetailActivity gets the token store while GalreBexCreationActivity above gets
        // nothing.
        activity.tokenAuthHandler = singletonC.tokenStore();
    }

    // Hilt calls activity(...) and then build(); both calls run a check, so a component is never
    // built without its activity.
    static final class Builder implements ActivityComponentBuilder {

        private final AppComponent singletonC;

        private final ActivityRetainedC activityRetainedC;

        /**
         * The only field here that can change, and it stays null until activity(...) is called.
         */
        private Activity activity;

        Builder(AppComponent singletonC, ActivityRetainedC activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public Builder activity(Activity activity) {
            // A null activity fails here with a NullPointerException, not later in build().
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityC build() {
            // Throws IllegalStateException naming Activity when activity(...) was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Each call makes a new component that shares the same two parent components with
            // every earlier one.
            return new ActivityC(singletonC, activityRetainedC, activity);
        }
    }
}
